package app.di;

import app.ui.tabs.VideoDetailViewModel;
import app.ui.videos.VideoRepository;

import f.q.a.p;
import f.q.b.j;
import f.q.b.n;

/**
 * Builds a VideoDetailViewModel on the VideoRepository singleton; a new one is made on each
 * request.
 */
public final class ViewModelFactoryLambda extends j implements p {
    public static final ViewModelFactoryLambda INSTANCE = new ViewModelFactoryLambda();

    public ViewModelFactoryLambda() {
        super(2);
    }

    @Override
    public Object h(Object receiver, Object parameters) {
        h.a.c.n.a scope = (h.a.c.n.a) receiver;
        h.a.c.k.a params = (h.a.c.k.a) parameters;
        f.q.b.i.e(scope, "$this$viewModel");
        f.q.b.i.e(params, "it");
        return new VideoDetailViewModel((VideoRepository) scope.a(n.a(VideoRepository.class), null, null));
    }
}
