/*
 * Koin definition function that builds a VideoRepository around the VideoDao resolved from the
 * calling scope.
 */
package app.di;

import app.data.VideoDao;
import app.ui.videos.VideoRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class VideoRepositoryFactory extends Lambda implements Function2 {
    public static final VideoRepositoryFactory INSTANCE = new VideoRepositoryFactory();

    public VideoRepositoryFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters params = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // ServiceModuleDefinition registers this as a singleton, so it runs at most once per
        // container; it fails if no VideoDao definition is loaded.
        return new VideoRepository((VideoDao) scope.get(Reflection.getOrCreateKotlinClass(VideoDao.class), null, null));
    }
}
