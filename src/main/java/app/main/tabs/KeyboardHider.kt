/*
 * Hides the soft keyboard tied to the activity's focused view; when no view has focus, the run
 * does nothing.
 */
package app.main.tabs

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.brarinia.videodownloader.ui.main.MainActivity

class KeyboardHider(private val activity: MainActivity) : Runnable {
    override fun run() {
        if (null != activity.currentFocus) {
            val inputManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Zero passes no extra hide flags.
            inputManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        }
    }

}
