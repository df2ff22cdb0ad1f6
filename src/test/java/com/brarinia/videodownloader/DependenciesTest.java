/*
 * Checks the dependency wiring under Robolectric. The application named in the manifest must
 * already have started Koin globally. One test walks every module in AppModules and asks the
 * global Koin for each definition by its primary type and qualifier. The other resolves
 * TabsViewModel through ViewModelResolver from two separate activities and compares both results
 * with the global instance. tearDown stops the global context so the next test's application can
 * start Koin afresh.
 */
package com.brarinia.videodownloader;

import static org.junit.Assert.*;

import androidx.activity.ComponentActivity;

import app.di.AppModules;
import app.main.tabs.TabsViewModel;

import com.brarinia.videodownloader.ui.tabs.ViewModelResolver;
import com.brarinia.videodownloader.ui.tabs.ViewModelStoreFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DependenciesTest {
    @After
    public void tearDown() {
        // The global Koin context lives in static state that outlasts one Robolectric test, so it
        // is stopped here before the next test's App starts its own.
        GlobalContext.INSTANCE.stop();
    }

    /** The manifest's App started Koin with every module of AppModules, and each definition resolves. */
    @Test
    public void everyModuleLoadedAndEveryDefinitionResolves() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Koin koin = GlobalContext.INSTANCE.get();
        int definitions = 0;
        for (Module module : AppModules.modules) {
            assertTrue(module.isLoaded());
            for (BeanDefinition<?> definition : module.getDefinitions()) {
                // Parameters are passed as null, so each definition must be resolvable without
                // arguments.
                Object instance = koin.get(definition.getPrimaryType(), definition.getQualifier(), null);
                assertTrue(definition.toString(), definition.getPrimaryType().isInstance(instance));
                definitions++;
            }
        }
        // Fixed totals: adding or removing a module or a definition means updating both numbers.
        assertEquals(8, AppModules.modules.size());
        assertEquals(12, definitions);
    }

    /** TabsViewModel, resolved the way ActivityTabs does in two activities, is the one shared single. */
    @Test
    public void tabsViewModelIsOneSingle() {
        ComponentActivity first = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComponentActivity second = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Object a = new ViewModelResolver(first, null, null, new ViewModelStoreFactory(first), null).invoke();
        Object b = new ViewModelResolver(second, null, null, new ViewModelStoreFactory(second), null).invoke();
        assertTrue(a instanceof TabsViewModel);
        // Two different activities, each with its own ViewModelStoreFactory, still get the same
        // object, so the instance cannot come from a per-activity store.
        assertSame(a, b);
        assertSame(a, GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(TabsViewModel.class), null, null));
    }
}
