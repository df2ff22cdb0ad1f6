/*
 * Runnable that shows the download-completed message as a long snackbar anchored to the activity's
 * fragment container view.
 */
package app.main.tabs;

import com.google.android.material.snackbar.Snackbar;
import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.main.MainActivity;

public final class DownloadCompletedSnackbar implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // Snackbar needs a view inside the activity's hierarchy and walks up from
        // fragment_container to find a parent to attach to.
        Snackbar.make(
                activity.findViewById(R.id.fragment_container),
                activity.getString(R.string.download_completed),
                Snackbar.LENGTH_LONG
        ).show();
    }

    public DownloadCompletedSnackbar(MainActivity activity) {
        this.activity = activity;
    }
}
