package app.di;

import app.data.VideoDao;
import app.ui.videos.VideoRepository;

import f.q.a.p;
import f.q.b.j;
import f.q.b.n;

/**
 * Builds the VideoRepository singleton from the VideoDao resolved in the same scope.
 */
public final class RepositorySingleFactory extends j implements p {
    public static final RepositorySingleFactory INSTANCE = new RepositorySingleFactory();

    public RepositorySingleFactory() {
        super(2);
    }

    @Override
    public Object h(Object receiver, Object parameters) {
        h.a.c.n.a scope = (h.a.c.n.a) receiver;
        h.a.c.k.a params = (h.a.c.k.a) parameters;
        f.q.b.i.e(scope, "$this$single");
        f.q.b.i.e(params, "it");
        // The VideoDao must already be registered, or this resolution fails when the repository is
        // first requested.
        return new VideoRepository((VideoDao) scope.a(n.a(VideoDao.class), null, null));
    }
}
