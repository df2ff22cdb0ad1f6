/*
 * On a click, first runs a small script in the current tab's page that passes the page address to
 * window.JSI.sendHostToAppmetrica, and then shows the "no video resource found" popup. The script
 * step is skipped when there is no current tab page, but the popup is always shown. The popup's
 * "got it" area gets the dialog itself so it can close it, and the back key is handled by a
 * BackKeyListener built from the same context.
 */
package app.ui.tabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import app.dialog.BackKeyListener;
import app.dialog.GotItClickListener;
import com.brarinia.videodownloader.R;

import kotlin.text.StringsKt;

public final class NoVideoFoundClickListener implements View.OnClickListener {

    public final TabsFragment fragment;

    public NoVideoFoundClickListener(TabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // trimIndent removes the common leading indentation, so the script begins at
        // "javascript:". A null address becomes the text "null" through String.valueOf.
        // Backslashes are doubled before quotes are escaped; the other order would double the
        // backslash just added in front of each quote, so a page address containing ab'c becomes
        // ab\'c inside the literal.
        WebView webView = fragment.viewModel.getCurrentTabPage();
        // Quotes and backslashes in the address are escaped for the script literal
        if (webView != null)
            webView.loadUrl(StringsKt.trimIndent(" " + "javascript:\n"
                + "            var send = function() {\n"
                + "                window.JSI.sendHostToAppmetrica('" + String.valueOf(webView.getUrl()).replace("\\", "\\\\").replace("'", "\\'") + "');\n"
                + "            };\n"
                + "            send();\n"
                + "            "));
        // requireContext is called here without a null check, so this needs an attached fragment.
        final Context context = fragment.requireContext();

        // The layout is inflated with no parent, because the dialog supplies its own container
        // through setView.
        final View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.popup_no_video_resource_found, null, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        builder.setOnKeyListener(new BackKeyListener(context));

        final AlertDialog popupNoVideoResourceFoundDialog = builder.create();
        final FrameLayout frameLayout = dialogView.findViewById(R.id.popup_no_video_resource_found_fl_got_it);
        // The listener is given the built dialog, so the dialog has to be created before this
        // line.
        frameLayout.setOnClickListener(new GotItClickListener(context, popupNoVideoResourceFoundDialog));
        popupNoVideoResourceFoundDialog.show();
        // The window is read after show(); a transparent window background leaves only the
        // layout's own drawn background visible.
        final Window window = popupNoVideoResourceFoundDialog.getWindow();
        if (window != null)
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
