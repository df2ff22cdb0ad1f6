/*
 * Ties the dimmer layer to the search field's focus, and hides the soft keyboard when the field
 * loses focus.
 */
package app.ui.tabs

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible

class SearchFocusListener(private val fragment: TabsFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Starts hidden, so only a focus gain shows the dimmer; a null dimmer layout skips the
        // update.
        var visible = false
        if (hasFocus) {
            visible = true
        } else {
            val inputManager =
                    fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(v?.windowToken, 0)
        }
        (fragment.dimmerLayout ?: return).isVisible = visible
    }
}
