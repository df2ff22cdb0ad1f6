/*
 * Static helpers shared across the app: typed getters and setters over the private "Prefs"
 * shared-preferences file, a video duration formatter, a download file picker that avoids existing
 * names, view capture and Base64 encoding, and a one-call analytics event sender. getDownloadFile
 * asks AppPrefs.getDownloadPath for its folder, which also creates that folder before a name is
 * chosen. The static fields are process-wide state that lasts as long as the class stays loaded.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.View;

import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.utils.UtilsAppOpenAds;
import com.yandex.metrica.YandexMetrica;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

import kotlin.text.StringsKt;

public final class AppOpenAdsState {
    public static boolean appOpenAdShown;
    public static UtilsAppOpenAds appOpenAds;
    // Whether the splash shows the app-open ad once its progress is full.
    public static boolean enabled = true;

    /**
     * Every accessor opens "Prefs" with mode 0, private to the app, and reads with a default, so a
     * key never written yields 0 for counters and times, true for blocking ads, saving passwords
     * and vibration, and false for sound. Setters use apply, which updates the in-memory values at
     * once and writes to disk in the background.
     */
    public static final class AppPrefs {
        public static final int getCoins(Context context) {
            return context.getSharedPreferences("Prefs", 0).getInt("coins", 0);
        }

        public static final void setCoins(Context context, int coins) {
            context.getSharedPreferences("Prefs", 0).edit().putInt("coins", coins).apply();
        }

        public static final int getCountDownloadedVideo(Context context) {
            return context.getSharedPreferences("Prefs", 0).getInt("countDownloadedVideo", 0);
        }

        public static final void setCountDownloadedVideo(Context context, int count) {
            context.getSharedPreferences("Prefs", 0).edit().putInt("countDownloadedVideo", count).apply();
        }

        public static final int getCountSpendCoins(Context context) {
            return context.getSharedPreferences("Prefs", 0).getInt("countSpendCoins", 0);
        }

        public static final void setCountSpendCoins(Context context, int count) {
            context.getSharedPreferences("Prefs", 0).edit().putInt("countSpendCoins", count).apply();
        }

        public static final boolean isBlockAds(Context context) {
            return context.getSharedPreferences("Prefs", 0).getBoolean("isBlockAds", true);
        }

        public static final boolean isSavePasswords(Context context) {
            return context.getSharedPreferences("Prefs", 0).getBoolean("isSavePasswords", true);
        }

        public static final boolean isSoundUponCompletion(Context context) {
            return context.getSharedPreferences("Prefs", 0).getBoolean("isSoundUponCompletion", false);
        }

        public static final boolean isVibrationUponCompletion(Context context) {
            return context.getSharedPreferences("Prefs", 0).getBoolean("isVibrationUponCompletion", true);
        }

        // The second argument is not used; the folder is created if missing.
        public static final String getDownloadPath(Context context, String unused) {
            // A stored path wins; otherwise the default is a folder named after the app inside the
            // public Downloads directory.
            String path = context.getSharedPreferences("Prefs", 0).getString("pathForDownloads", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + context.getString(R.string.app_name) + "/");
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // File normalises away the trailing slash, so callers add their own separator, as
            // getDownloadFile does.
            return file.getAbsolutePath();
        }

        public static final long getTimeLastCompleteTaskWithDownloadVideos(Context context) {
            return context.getSharedPreferences("Prefs", 0).getLong("timeLastCompleteTaskWithDownloadVideos", 0);
        }

        public static final void setTimeLastCompleteTaskWithDownloadVideos(Context context, long time) {
            context.getSharedPreferences("Prefs", 0).edit().putLong("timeLastCompleteTaskWithDownloadVideos", time).apply();
        }

        public static final long getTimeLastCompleteTaskWithSpendCoins(Context context) {
            return context.getSharedPreferences("Prefs", 0).getLong("timeLastCompleteTaskWithSpendCoins", 0);
        }

        public static final int getTypeInternetConnectionForDownloadVideo(Context context) {
            return context.getSharedPreferences("Prefs", 0).getInt("typeInternetConnectionForDownloadVideo", 0);
        }
    }

    public static final String formatVideoDuration(Context context, File file) {
        String noDuration = "00:00";
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(context, Uri.fromFile(file));
            // The duration is in milliseconds.
            String durationText = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // When the file has no duration, extractMetadata gives null and parseLong throws,
            // which the catch turns into "00:00".
            long durationMs = Long.parseLong(durationText);
            // Example: 3,725,000 ms gives totalSeconds 3725, seconds 5, minutes 62 % 60 = 2 and
            // hours 1, so the text is "1:2:5"; parts are not zero-padded, and hours wrap at 24, so
            // a 25-hour video shows hour 1.
            long totalSeconds = durationMs / 1000;
            int seconds = (int) (totalSeconds % 60);
            int minutes = (int) ((durationMs / 60000) % 60);
            int hours = (int) ((durationMs / 3600000) % 24);
            StringBuilder sb = new StringBuilder();
            sb.append(hours);
            sb.append(':');
            sb.append(minutes);
            sb.append(':');
            sb.append(seconds);
            return sb.toString();
        } catch (Exception e) {
            return noDuration;
        } finally {
            // The retriever is released whether or not the duration was read.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    // Picks a free file name in the download folder, adding "(n)" before the extension.
    public static final File getDownloadFile(Context context, String url) {
        StringBuilder sb = new StringBuilder();
        sb.append(AppPrefs.getDownloadPath(context, null));
        sb.append('/');
        Uri uri = Uri.parse(url);
        // Only the segment's file name is used, so a decoded "../" cannot leave the folder.
        sb.append(new File(String.valueOf(uri.getLastPathSegment())).getName());
        File file = new File(sb.toString());
        // i counts attempts, and each candidate is built from the original name rather than from
        // the previous candidate. Example: if clip.mp4 exists, clip(1).mp4 is tried, then
        // clip(2).mp4, until a name that does not exist is found.
        int i = 0;
        while (file.exists()) {
            i++;
            String lastPathSegment = Uri.parse(url).getLastPathSegment();
            if (lastPathSegment != null) {
                lastPathSegment = new File(lastPathSegment).getName();
                StringBuilder name = new StringBuilder();
                // The base name is everything before the last dot, or the whole name if there is
                // none, so "clip" becomes "clip(1)" with no extension and "a.b.mp4" becomes
                // "a.b(1).mp4".
                String baseName = lastPathSegment.substring(0, StringsKt.lastIndexOf(lastPathSegment, ".", StringsKt.getLastIndex(lastPathSegment), false) != -1 ? StringsKt.lastIndexOf(lastPathSegment, ".", StringsKt.getLastIndex(lastPathSegment), false) : lastPathSegment.length());
                name.append(baseName);
                name.append('(');
                name.append(i);
                name.append(')');
                String candidate = name.toString();
                if (StringsKt.lastIndexOf(lastPathSegment, ".", StringsKt.getLastIndex(lastPathSegment), false) != -1) {
                    String extension = lastPathSegment.substring(StringsKt.lastIndexOf(lastPathSegment, ".", StringsKt.getLastIndex(lastPathSegment), false));
                    candidate = candidate + extension;
                }
                StringBuilder candidatePath = new StringBuilder();
                candidatePath.append(AppPrefs.getDownloadPath(context, null));
                candidatePath.append('/');
                candidatePath.append(candidate);
                file = new File(candidatePath.toString());
            }
        }
        return file;
    }

    /**
     * Compresses the bitmap to JPEG and returns the Base64 text; any exception, such as one from a
     * null bitmap, yields an empty string instead.
     */
    public static final String encodeBitmapToBase64(Bitmap bitmap) {
        String encoded;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting; Base64.DEFAULT inserts line breaks.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            encoded = "";
        }
        return encoded;
    }

    /**
     * Renders the view through its drawing cache and builds the result from it before the cache is
     * turned off again; if getDrawingCache returns null, a 2x2 ARGB_8888 bitmap is returned, so
     * callers get a bitmap rather than null.
     */
    public static final Bitmap captureViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap bitmap = view.getDrawingCache() == null ? Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public static final void reportEvent(String screen, String event) {
        // The event name is sent as a key with an empty value under the given screen, then
        // flushed at once.
        HashMap params = new HashMap();
        params.put(event, "");
        YandexMetrica.reportEvent(screen, params);
        YandexMetrica.sendEventsBuffer();
    }
}
