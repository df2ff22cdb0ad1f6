/*
 * Reloads the current tab's web page when its button is clicked, and does nothing when the browser
 * view model returns no current page.
 */
package app.main.tabs;

import android.view.View;
import android.webkit.WebView;

import com.brarinia.videodownloader.ui.main.MainActivity;

public final class WebReloadListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        WebView page = activity.getBrowserViewModel().getCurrentTabPage();
        if (page != null) {
            page.reload();
        }
    }

    public WebReloadListener(MainActivity activity) {
        this.activity = activity;
    }
}
