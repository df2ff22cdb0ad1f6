/*
 * Checks the current tab's page once and then posts a new copy of itself on the main looper a
 * second later, for as long as the fragment's activity exists and is not finishing. For a page
 * address that fully matches the Vimeo video pattern, it enables the download button and gives it
 * a VimeoDownloadClickListener. For Facebook pages it asks the web view for a Facebook video. For
 * a fixed list of hosts it does nothing, and for any other page, or a blank address, it asks the
 * web view for the video that is playing and visible. Pages on twitter.com, a detached fragment,
 * and a selected index past the end of the tab list skip the check but still schedule the next
 * one.
 */
package app.ui.tabs;

import android.os.Handler;
import android.os.Looper;

import app.webview.CustomWebView;
import com.brarinia.videodownloader.R;

import kotlin.jvm.internal.Ref;

import java.util.regex.Pattern;

public final class UrlCheckRunnable implements Runnable {
    public final TabsFragment fragment;

    public UrlCheckRunnable(final TabsFragment tabsFragment) {
        this.fragment = tabsFragment;
    }

    @Override
    public final void run() {
        final TabsFragment tabsFragment = this.fragment;
        // A holder is used because the same object is handed to VimeoDownloadClickListener and
        // carries the trimmed address to it.
        final Ref.ObjectRef currentPageUrl = new Ref.ObjectRef<>();
        String url;
        try {
            final CustomWebView webView = tabsFragment.viewModel.getCurrentTabPage();
            if (webView != null) {
                url = webView.getUrl();
                if (url == null) {
                    url = "";
                }
            }
            else {
                url = "";
            }
        }
        catch (IndexOutOfBoundsException cause) {
            // An IndexOutOfBoundsException while looking up the current tab page is treated like
            // having no page, so a blank address is used and the check goes on.
            url = "";
        }
        currentPageUrl.element = url;
        // The index test stops a lookup when the selected index no longer points at a tab, for
        // example just after tabs were removed.
        if (tabsFragment.getActivity() != null && !((String)currentPageUrl.element).contains("twitter.com") && tabsFragment.viewModel.getSelectedIndex() < tabsFragment.viewModel.getTabCount()) {
            if (((String)currentPageUrl.element).length() > 0) {
                // A trailing slash is dropped before the address is matched
                if (((String)currentPageUrl.element).endsWith("/")) {
                    final String s2 = (String)currentPageUrl.element;
                    currentPageUrl.element = s2.substring(0, s2.length() - 1);
                }
                final Pattern pattern = Pattern.compile("https://vimeo.com/[0-9]+");
                final CharSequence input = (CharSequence)currentPageUrl.element;
                if (pattern.matcher(input).matches()) {
                    tabsFragment.downloadVideoIcon.setOnClickListener(new VimeoDownloadClickListener(tabsFragment, currentPageUrl));
                    tabsFragment.downloadVideoIcon.setImageResource(R.drawable.ic_btn_download_enabled);
                }
                else if (((String)currentPageUrl.element).contains("facebook.com")) {
                    // The tab page is looked up again rather than reusing the first lookup; a null
                    // page skips the call.
                    final CustomWebView activeWebView = tabsFragment.viewModel.getCurrentTabPage();
                    if (activeWebView != null) {
                        activeWebView.getVideoFromFacebook();
                    }
                }
                else if (!((String)currentPageUrl.element).contains("redwap2.com")
                        && !((String)currentPageUrl.element).contains("sikwap.mobi")
                        && !((String)currentPageUrl.element).contains("xvideos.com")
                        && !((String)currentPageUrl.element).contains("www.pornvideoshd.net")
                        && !((String)currentPageUrl.element).contains("www.fullxxxvideos.net")
                        && !((String)currentPageUrl.element).contains("xxr.mobi")
                        && !((String)currentPageUrl.element).contains("www.pornfuck.net")
                        && !((String)currentPageUrl.element).contains("www.xxxlucah.com")
                        && !((String)currentPageUrl.element).contains("kompoz2.com")
                        && !((String)currentPageUrl.element).contains("tube.nu")) {
                    // Any host not caught by the branches above ends up here.
                    final CustomWebView activeWebView2 = tabsFragment.viewModel.getCurrentTabPage();
                    if (activeWebView2 != null) {
                        activeWebView2.getCurrentPlayingVisibleVideo();
                    }
                }
            }
            else {
                // An empty address also leads to the playing video lookup.
                final CustomWebView activeWebView3 = tabsFragment.viewModel.getCurrentTabPage();
                if (activeWebView3 != null) {
                    activeWebView3.getCurrentPlayingVisibleVideo();
                }
            }
        }
        // The check repeats every second while the screen is alive
        if (tabsFragment.getActivity() != null && !tabsFragment.requireActivity().isFinishing()) {
            // A fresh runnable is posted each time rather than reusing this one; the loop stops
            // once the activity is gone or finishing.
            new Handler(Looper.getMainLooper()).postDelayed(new UrlCheckRunnable(tabsFragment), 1000L);
        }
    }
}
