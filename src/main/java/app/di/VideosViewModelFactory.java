/*
 * Koin definition function that builds a VideosViewModel around the VideoRepository resolved from
 * the calling scope.
 */
package app.di;

import app.ui.videos.VideoRepository;
import app.ui.videos.VideosViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class VideosViewModelFactory extends Lambda implements Function2 {
    public static final VideosViewModelFactory INSTANCE = new VideosViewModelFactory();

    public VideosViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters params = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // Registered as a factory, so each resolution makes a new VideosViewModel, while every one
        // of them shares the singleton repository.
        return new VideosViewModel((VideoRepository) scope.get(Reflection.getOrCreateKotlinClass(VideoRepository.class), null, null));
    }
}
