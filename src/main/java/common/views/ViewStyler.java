package common.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small view helpers shared by the settings and splash screens; each does one step on a view and
 * returns the view with the given id, so the caller can go on styling it.
 */
public final class ViewStyler {

    // The two name arguments are the parameter names reported if the activity or context is null.
    public static View putBooleanAndFindView(Activity activity, String activityName, Context context, String contextName,
                                             String prefsName, int mode, String key, boolean value, int id) {
        Intrinsics.checkNotNullParameter(activity, activityName);
        Intrinsics.checkNotNullParameter(context, contextName);
        // apply() writes to disk in the background; the new value is visible to readers of these
        // preferences at once.
        context.getSharedPreferences(prefsName, mode).edit().putBoolean(key, value).apply();
        return activity.findViewById(id);
    }

    public static View setTextColorAndFindView(Activity activity, Resources resources, int colorRes, TextView view, int id) {
        // The color is resolved against the activity's theme, so theme-dependent colors take the
        // activity's values.
        view.setTextColor(ResourcesCompat.getColor(resources, colorRes, activity.getTheme()));
        return activity.findViewById(id);
    }

    public static View resizeAndFindView(int width, int height, ImageView view, Activity activity, int id) {
        // This is null while the view has no layout params, and the field writes would then throw.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        // Setting the params again makes the view request a new layout; changing the fields alone
        // does not.
        view.setLayoutParams(layoutParams);
        return activity.findViewById(id);
    }
}
