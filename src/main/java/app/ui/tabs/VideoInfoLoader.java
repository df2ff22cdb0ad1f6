package app.ui.tabs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.fragment.app.FragmentActivity;

import app.dialog.AppOpenAdsState;
import app.ui.tabs.TabsFragment.QualityItem;
import app.webview.NativeAdHolder;

import com.brarinia.videodownloader.R;

import kotlin.jvm.internal.Ref;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs off the UI thread. It probes the URL size, builds one quality item, extracts a preview
 * frame, then hands the results to QualityPreviewTask on the UI thread.
 */
public final class VideoInfoLoader implements Runnable {
    public final TabsFragment fragment;
    public final String url;

    public VideoInfoLoader(TabsFragment tabsFragment, String str) {
        this.fragment = tabsFragment;
        this.url = str;
    }

    @Override
    public final void run() {
        TabsFragment tabsFragment = this.fragment;
        String str = this.url;
        ArrayList arrayList = new ArrayList();
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        Activity activity = tabsFragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new PauseRetryPageRunnable(tabsFragment));
        }
        if (tabsFragment.getActivity() != null) {
            try {
                URLConnection connection = new URL(str).openConnection();
                connection.connect();
                // Returns -1 when the server sends no length.
                int contentLength = connection.getContentLength();
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
                FragmentActivity requireActivity = tabsFragment.requireActivity();
                File file = AppOpenAdsState.getDownloadFile(requireActivity, str);
                // Added before frame extraction, so a failed frame still leaves one item in the
                // list.
                arrayList.add(new QualityItem(null, str, file, contentLength));
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                Bitmap frameAtTime;
                try {
                    retriever.setDataSource(str, new HashMap<String, String>());
                    // Grabs the sync frame closest to 2000 microseconds. Any failure gives null,
                    // and the retriever is always released.
                    frameAtTime = retriever.getFrameAtTime(2000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                } catch (Exception e) {
                    frameAtTime = null;
                } finally {
                    retriever.release();
                }
                objectRef.element = frameAtTime;
                Bitmap bitmap = (Bitmap) objectRef.element;
                // Falls back to a 352x288 bitmap made from the placeholder drawable.
                if (bitmap == null) {
                    Drawable drawable = ResourcesCompat.getDrawable(tabsFragment.requireActivity().getResources(), R.drawable.ic_video_preview, tabsFragment.requireActivity().getTheme());
                    objectRef.element = DrawableKt.toBitmap(drawable, 352, 288, null);
                }
            } catch (Exception e) {
            }
        }
        // Busy-waits as long as the flag stays set
        while (NativeAdHolder.loaded) {
        }
        Activity activity2 = tabsFragment.getActivity();
        if (activity2 != null) {
            activity2.runOnUiThread(new QualityPreviewTask(arrayList, tabsFragment, str, objectRef));
        }
    }
}
