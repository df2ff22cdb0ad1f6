/*
 * Koin definition function that builds a DownloadsViewModel from a VideoDao and a VideoRepository
 * taken from the calling scope. invoke gets the scope and the definition parameters as untyped
 * objects, casts them and checks that both are non-null. It then resolves each dependency by type,
 * with no qualifier.
 */
package app.di;

import app.data.VideoDao;
import app.ui.downloads.DownloadsViewModel;
import app.ui.videos.VideoRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DownloadsViewModelFactory extends Lambda implements Function2 {
    public static final DownloadsViewModelFactory INSTANCE = new DownloadsViewModelFactory();

    public DownloadsViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters params = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // Either lookup fails if its type has no loaded definition. VideoRepository is a singleton
        // in ServiceModuleDefinition, so each DownloadsViewModel shares the same instance.
        return new DownloadsViewModel((VideoDao) scope.get(Reflection.getOrCreateKotlinClass(VideoDao.class), null, null),
                (VideoRepository) scope.get(Reflection.getOrCreateKotlinClass(VideoRepository.class), null, null));
    }
}
