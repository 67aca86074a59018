/*
 * Hides the soft keyboard when the search field of AppInstalledFragment fires the IME search
 * action, using the window token of the activity's focused view.
 */
package app.installed

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener

class HideKeyboardListener(fragment: AppInstalledFragment) : OnEditorActionListener {
    private val parent: AppInstalledFragment = fragment

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?) : Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            parent.activity?.let {
                try {
                    val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.currentFocus?.windowToken, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the keyboard is hidden.
        return false
    }
}
