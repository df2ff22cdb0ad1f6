package app.webview;

import app.util.CoroutineUtils;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BrowserModuleDefinition extends Lambda implements Function1 {
    public static final BrowserModuleDefinition INSTANCE = new BrowserModuleDefinition();

    public BrowserModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        h.a.c.j.a module = (h.a.c.j.a) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        LocalViewModelFactory localViewModelFactory = LocalViewModelFactory.INSTANCE;
        h.a.c.f.c_2 options = module.a(false, false);
        h.a.c.l.a qualifier = module.a;
        EmptyList emptyList = EmptyList.INSTANCE;
        h.a.c.f.a definition = new h.a.c.f.a<>(qualifier, Reflection.getOrCreateKotlinClass(CustomWebView.class), null, localViewModelFactory, h.a.c.f.b_2.Factory, emptyList, options, null, 128);
        CoroutineUtils.addDefinition(module.d, definition);
        return Unit.INSTANCE;
    }
}
