/*
 * Koin module body that adds exactly one definition to the module it is given: an unqualified
 * Single bean of type AdBlockUtil whose instance is produced by AdBlockFilterFactory.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.module.ModuleKt;

public final class AdBlockModuleDefinition extends Lambda implements Function1 {
    public static final AdBlockModuleDefinition INSTANCE = new AdBlockModuleDefinition();

    public AdBlockModuleDefinition() {
        super(1);
    }

    // Registers AdBlockUtil as a single instance.
    @Override
    public Object invoke(Object module) {
        Module aVar = (Module) module;
        AdBlockFilterFactory factory = AdBlockFilterFactory.INSTANCE;
        // Both flags are false, so the bean is not built eagerly at start and is not marked to
        // override an existing definition.
        Options options = aVar.makeOptions(false, false);
        Qualifier qualifier = aVar.getRootScope();
        EmptyList qualifiers = EmptyList.INSTANCE;
        BeanDefinition definition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(AdBlockUtil.class), null, factory, Kind.Single, qualifiers, options, new Properties());
        ModuleKt.addDefinition(aVar.getDefinitions(), definition);
        // A Kotlin Function1 with no meaningful result must still return Unit.
        return Unit.INSTANCE;
    }
}
