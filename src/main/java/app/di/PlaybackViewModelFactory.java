package app.di;

import app.ui.videos.VideoRepository;
import app.ui.videos.VideosViewModel;

import f.q.a.p;
import f.q.b.j;
import f.q.b.n;

/**
 * Builds a VideosViewModel on the shared VideoRepository, with one instance per request.
 */
public final class PlaybackViewModelFactory extends j implements p {
    public static final PlaybackViewModelFactory INSTANCE = new PlaybackViewModelFactory();

    public PlaybackViewModelFactory() {
        super(2);
    }

    @Override
    public Object h(Object receiver, Object parameters) {
        h.a.c.n.a scope = (h.a.c.n.a) receiver;
        h.a.c.k.a params = (h.a.c.k.a) parameters;
        f.q.b.i.e(scope, "$this$viewModel");
        f.q.b.i.e(params, "it");
        return new VideosViewModel((VideoRepository) scope.a(n.a(VideoRepository.class), null, null));
    }
}
