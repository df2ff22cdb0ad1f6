/*
 * Koin definition function that builds a VideoDetailViewModel around the VideoRepository resolved
 * from the calling scope.
 */
package app.di;

import app.ui.tabs.VideoDetailViewModel;
import app.ui.videos.VideoRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class VideoDetailViewModelFactory extends Lambda implements Function2 {
    public static final VideoDetailViewModelFactory INSTANCE = new VideoDetailViewModelFactory();

    public VideoDetailViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters params = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // Registered as a factory, so each resolution runs this again and makes a new view model,
        // while the repository passed in is the shared singleton.
        return new VideoDetailViewModel((VideoRepository) scope.get(Reflection.getOrCreateKotlinClass(VideoRepository.class), null, null));
    }
}
