package app.di;

import app.data.VideoDao;
import app.ui.downloads.DownloadsViewModel;
import app.ui.videos.VideoRepository;

import f.q.a.p;
import f.q.b.j;
import f.q.b.n;

/**
 * DownloadsViewModel takes both the raw VideoDao and the repository, and both must be registered.
 */
public final class DownloadViewModelFactory extends j implements p {
    public static final DownloadViewModelFactory INSTANCE = new DownloadViewModelFactory();

    public DownloadViewModelFactory() {
        super(2);
    }

    @Override
    public Object h(Object receiver, Object parameters) {
        h.a.c.n.a scope = (h.a.c.n.a) receiver;
        h.a.c.k.a params = (h.a.c.k.a) parameters;
        f.q.b.i.e(scope, "$this$viewModel");
        f.q.b.i.e(params, "it");
        return new DownloadsViewModel((VideoDao) scope.a(n.a(VideoDao.class), null, null),
                (VideoRepository) scope.a(n.a(VideoRepository.class), null, null));
    }
}
