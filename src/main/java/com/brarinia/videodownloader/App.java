/*
 * Sets up process-wide services when the application process starts. onCreate gives non-main
 * processes their own WebView data directory on Android 9 and later and starts Koin with an
 * Android-context module followed by the app modules. It also schedules ad SDK setup three seconds
 * later and activates AppMetrica with activity tracking. initMobileAds, reached through that
 * delayed post, moves the ad setup onto a new background thread and registers test devices. It
 * then runs a locked sequence that either queues the shared listener or performs the first-time
 * setup.
 */
package com.brarinia.videodownloader;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.webkit.WebView;

import app.video.downloader.AdsInitListener;
import app.di.AppModules;
import app.util.Extensions;
import b.d.b.d.a.p;
import b.d.b.d.b.h_2;
import b.d.b.d.e.a.fd;
import b.d.b.d.e.a.g3;
import b.d.b.d.e.a.in;
import b.d.b.d.e.a.jd;
import b.d.b.d.e.a.n1;
import b.d.b.d.e.a.o1;
import b.d.b.d.e.a.p1;
import b.d.b.d.e.a.q1;
import b.d.b.d.e.a.y2;

import com.google.android.gms.ads.MobileAds;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;
import org.koin.dsl.ModuleKt;

public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // Secondary processes need their own WebView data directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getProcessName exists only from API 28, hence the version guard. The main process
            // carries the package name, so only other processes get a suffix, and the suffix must
            // be set before that process creates any WebView.
            final String processName = Application.getProcessName();
            if (!Intrinsics.areEqual(getPackageName(), processName)) WebView.setDataDirectorySuffix(processName);
        }

        // Start Koin with the Android context and the app modules.
        GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, new Function1() {

            @Override
            public Object invoke(Object o) {
                final KoinApplication koinApp = (KoinApplication) o;
                Intrinsics.checkNotNullParameter(koinApp, "$this$startKoin");
                App app = App.this;
                Intrinsics.checkNotNullParameter(koinApp, "$this$androidContext");
                Intrinsics.checkNotNullParameter(app, "androidContext");
                Logger logger = koinApp.getKoin().getLogger();
                Level level = Level.INFO;
                // The context-declaration message is logged only when the Koin logger accepts
                // INFO.
                if (logger.isAt(level)) {
                    Logger contextLogger = koinApp.getKoin().getLogger();
                    Objects.requireNonNull(contextLogger);
                    Intrinsics.checkNotNullParameter("[init] declare Android Context", "msg");
                    contextLogger.log(level, "[init] declare Android Context");
                }
                // The module built around the app instance is loaded first, so AppModules load
                // into a Koin instance that already holds it.
                koinApp.getKoin().loadModules(CollectionsKt.listOf(ModuleKt.module(false, false, new h.a.a.b.a.b_2(app))), false);
                final List<Module> modules = AppModules.modules;
                Intrinsics.checkNotNullParameter(modules, "modules");
                // Both branches load the modules exactly once. The INFO branch also times the load
                // and logs the definition count summed over all scope definitions. For example,
                // scopes holding 12 and 3 definitions with a 4.5 duration log "loaded 15
                // definitions - 4.5 ms".
                if (koinApp.getKoin().getLogger().isAt(level)) {
                    double duration = Extensions.measureDuration(() -> {
                        koinApp.getKoin().loadModules(modules, false);
                        return Unit.INSTANCE;
                    });
                    Iterable iterable = koinApp.getKoin().getScopeRegistry().getScopeDefinitions().values();
                    Intrinsics.checkNotNullExpressionValue(iterable, "_scopeDefinitions.values");
                    // collectionSizeOrDefault presizes the list to the collection's size, or to 10
                    // if the values view is not a Collection.
                    ArrayList sizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator scopes = iterable.iterator();
                    while (scopes.hasNext()) {
                        sizes.add(Integer.valueOf(((ScopeDefinition) scopes.next()).getDefinitions().size()));
                    }
                    Intrinsics.checkNotNullParameter(sizes, "$this$sum");
                    Iterator counts = sizes.iterator();
                    int total = 0;
                    while (counts.hasNext()) {
                        total += ((Number) counts.next()).intValue();
                    }
                    Logger definitionsLogger = koinApp.getKoin().getLogger();
                    StringBuilder sb = new StringBuilder();
                    sb.append("loaded ");
                    sb.append(total);
                    sb.append(" definitions - ");
                    sb.append(duration);
                    sb.append(" ms");
                    String message = sb.toString();
                    Objects.requireNonNull(definitionsLogger);
                    Intrinsics.checkNotNullParameter(message, "msg");
                    definitionsLogger.log(level, message);
                } else {
                    koinApp.getKoin().loadModules(modules, false);
                }

                return Unit.INSTANCE;
            }
        });

        // The post runs on the main thread 3000 ms after onCreate. initMobileAds then hands the
        // work to a background thread, so ad setup does not run during onCreate.
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> initMobileAds(App.this), 3000);

        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .build();
        Intrinsics.checkNotNullExpressionValue(config, "newConfigBuilder(\"YOUR_APPMETRICA_API_KEY\").build()");
        // activate runs before enableActivityAutoTracking, which takes the Application itself
        // rather than the application context.
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
    }

    public static final void initMobileAds(final App app) {
        Intrinsics.checkNotNullParameter(app, "this$0");
        // thread(true, false, null, null, -1, ...) starts a non-daemon thread at once with the
        // default name and priority, so the setup below never blocks the main thread.
        ThreadsKt.thread(true, false, null, null, -1, new Function0() {
            @Override
            public Object invoke() {
                ArrayList<String> testDevicesList = new ArrayList<>();
                List<String> testDevices = CollectionsKt.listOf(new String[]{
                                "C5DEA4336EBAFAC4649B1B9B6BA21340",
                                "90233F51BD2547876A021958883276AF",
                                "F65229128A1196F4CD66CEC392E8D1E2"
                        });
                testDevicesList.clear();
                testDevicesList.addAll(testDevices);
                // The test device ids are applied to the request configuration before any of the
                // setup below runs.
                MobileAds.setRequestConfiguration(new p(-1, -1, null, testDevicesList));

                App context = app;
                AdsInitListener mCallback = AdsInitListener.INSTANCE;

                q1 m = q1.a();
                // All branches run under the lock on m.c, so callers see a consistent m.e and m.f.
                // Once a caller has set m.e, later callers only add AdsInitListener to b_4. While
                // m.e is unset and m.f is set, callers call m.c() instead.
                synchronized (m.c) {
                    if (m.e) {

                        q1.a().b_4.add(mCallback);
                    } else if (m.f) {

                        m.c();
                    } else {

                        // m.e is set before the setup calls, so every later caller only queues its
                        // listener, even one arriving after a RemoteException.
                        m.e = true;

                        q1.a().b_4.add(mCallback);

                        if (context == null) {
                            throw new IllegalArgumentException("Context cannot be null.");
                        }
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            // fd.a is created on first use and reused on later calls.
                            if (fd.a == null) {
                                fd.a = new fd();
                            }
                            fd.a.a(context, null);
                            m.d(context);
                            m.d.m1(new p1(m));
                            m.d.Y0(new jd());

                            m.d.a();
                            m.d.i2(null, new b.d.b.d.c.b_2(null));
                            m.g.getClass();
                            m.g.getClass();

                            g3.a(context);
                            y2<Boolean> flag = g3.c3;
                            if (!((b.d.b.d.e.a.b_2) null).a.d.a(flag).booleanValue() && !m.b().endsWith("0")) {
                                h_2.F2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                                m.h = new o1(m);
                                in.a.post(new n1(m, mCallback));
                            }
                        } catch (RemoteException e) {
                            // A RemoteException from any setup call is logged and swallowed, so
                            // the thread still returns Unit normally.
                            h_2.Y2("MobileAdsSettingManager initialization failed", e);
                        }
                    }

                }
                return Unit.INSTANCE;
            }
        });
    }
}
