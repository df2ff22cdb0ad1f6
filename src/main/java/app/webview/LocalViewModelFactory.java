package app.webview;

import app.util.CoroutineUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Koin factory definition that builds a CustomWebView from the Android context.
public final class LocalViewModelFactory extends Lambda implements Function2 {
    public static final LocalViewModelFactory INSTANCE = new LocalViewModelFactory();

    @Override
    public Object invoke(Object scope, Object parameters) {
        h.a.c.n.a factoryScope = (h.a.c.n.a) scope;
        return new CustomWebView(CoroutineUtils.androidContext(factoryScope));
    }

    public LocalViewModelFactory() {
        super(2);
    }
}
