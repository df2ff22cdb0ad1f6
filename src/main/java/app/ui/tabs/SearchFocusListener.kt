package app.ui.tabs

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.util.CoroutineUtils.setVisible

/**
 * Shows the dimmer while the search field has focus, and hides it along with the keyboard once
 * focus is lost.
 */
class SearchFocusListener(private val fragment: TabsFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        var visible = false
        if (hasFocus) {
            visible = true
        } else {
            val inputManager =
                    fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(v?.windowToken, 0)
        }
        // If the dimmer view is already gone, the listener returns without doing anything.
        setVisible(fragment.dimmerLayout ?: return, visible)
    }
}
