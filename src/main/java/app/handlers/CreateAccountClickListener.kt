/*
 * Click handler for the account creation screen whose fixed action code decides the result: 0
 * closes the activity, and any other value toggles the soft keyboard and then starts registration
 * through the activity.
 */
package app.handlers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.tordetra.tucomodin.CreateAccountActivity

class CreateAccountClickListener(
    private val activity: CreateAccountActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        with (activity) {

            // Only 0 is special, so for example both 1 and -1 lead to register().
            when(action){
                0 -> {
                    finish()
                }

                else -> {
                    var inputMethodManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

                    register()
                }
            }

        }
    }
}
