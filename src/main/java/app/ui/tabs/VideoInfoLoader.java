/*
 * Background runnable that inspects a direct video url and hands the results to the UI thread. It
 * first posts the parsing state, then opens a connection only to read the content length. It
 * builds one QualityItem holding the url, its download file and that length, and takes a frame as
 * the preview. If no frame is found it uses a 352 by 288 bitmap of the preview drawable. After
 * waiting while NativeAdHolder.loaded is set, it posts QualityPreviewTask with the item list and
 * the preview reference.
 */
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

public final class VideoInfoLoader implements Runnable {
    public final TabsFragment fragment;
    public final String url;

    public VideoInfoLoader(TabsFragment tabsFragment, String url) {
        this.fragment = tabsFragment;
        this.url = url;
    }

    @Override
    public final void run() {
        TabsFragment tabsFragment = this.fragment;
        String url = this.url;
        // Both containers exist before any network work, so the final task always receives them,
        // empty or null if a step failed.
        ArrayList qualityItems = new ArrayList();
        // An ObjectRef lets the preview listener read the bitmap stored later on this thread.
        Ref.ObjectRef preview = new Ref.ObjectRef();
        Activity activity = tabsFragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new VideoInfoParsingRunnable(tabsFragment));
        }
        // Attachment is checked again here; when detached, the network work is skipped, and the
        // final post makes its own check.
        if (tabsFragment.getActivity() != null) {
            try {
                URLConnection connection = new URL(url).openConnection();
                connection.connect();
                // getContentLength gives -1 when the server sends no length, and that value goes
                // into the item as is.
                int contentLength = connection.getContentLength();
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
                FragmentActivity requireActivity = tabsFragment.requireActivity();
                File file = AppOpenAdsState.getDownloadFile(requireActivity, url);
                // The first argument is null and the url itself is the source, so the list holds
                // exactly one item once this line runs.
                qualityItems.add(new QualityItem(null, url, file, contentLength));
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                Bitmap frameAtTime;
                try {
                    // setDataSource with a url and an empty header map reads over the network; any
                    // failure here only leaves the frame null.
                    retriever.setDataSource(url, new HashMap<String, String>());
                    // getFrameAtTime takes microseconds, so 2000 is 2 ms, and OPTION_CLOSEST_SYNC
                    // returns the sync frame nearest that time, one at the very start of the
                    // video.
                    frameAtTime = retriever.getFrameAtTime(2000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                } catch (Exception e) {
                    frameAtTime = null;
                } finally {
                    // release runs in finally, so the native retriever is freed whether or not
                    // extraction succeeded.
                    retriever.release();
                }
                preview.element = frameAtTime;
                Bitmap bitmap = (Bitmap) preview.element;
                if (bitmap == null) {
                    Drawable drawable = ResourcesCompat.getDrawable(tabsFragment.requireActivity().getResources(), R.drawable.ic_video_preview, tabsFragment.requireActivity().getTheme());
                    // toBitmap with 352 and 288 renders the drawable at that fixed size, whatever
                    // its intrinsic dimensions.
                    preview.element = DrawableKt.toBitmap(drawable, 352, 288, null);
                }
            } catch (Exception e) {
            }
        }
        // Busy-waits as long as the flag stays set
        while (NativeAdHolder.loaded) {
        }
        // getActivity is read again after the wait; if the fragment detached meanwhile, no panel
        // task is posted.
        Activity activity2 = tabsFragment.getActivity();
        if (activity2 != null) {
            activity2.runOnUiThread(new QualityPreviewTask(qualityItems, tabsFragment, url, preview));
        }
    }
}
