package app.ui.downloads;

import app.util.CoroutineUtils;

import d.m.b.m;

import f.q.b.n;

/**
 * Resolves the DownloadsViewModel through CoroutineUtils, using the store from storeProducer. The
 * qualifier, parameters and extras arguments are accepted but ignored.
 */
public final class ViewModelFactoryProvider extends f.q.b.j implements f.q.a.a {
    public final m fragment;
    public final f.q.a.a storeProducer;

    public ViewModelFactoryProvider(m fragment, h.a.c.l.a qualifier, f.q.a.a parameters, f.q.a.a storeProducer, f.q.a.a extrasProducer) {
        super(0);
        this.fragment = fragment;
        this.storeProducer = storeProducer;
    }

    @Override
    public final Object b() { return CoroutineUtils.resolveViewModel(this.fragment, null, null, this.storeProducer, n.a(DownloadsViewModel.class), null); }
}
