/*
 * Copies the given text to the system clipboard under the given label when the view is clicked,
 * then shows a short toast naming the label and the copied text, using the activity as context.
 */
package app.handlers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

import com.tordetra.tucomodin.PaymentSelectedActivity

class CopyClickListener (private val activity: PaymentSelectedActivity, private val label: String, private val text: String): View.OnClickListener {
    override fun onClick(v: View) {
        with (activity) {
            var clipboard = getSystemService(Context.CLIPBOARD_SERVICE as String) as ClipboardManager
            var clip = ClipData.newPlainText(label, text)
            clipboard.setPrimaryClip(clip)

            runOnUiThread {
                Toast.makeText(this, label + " copiado: " + text, Toast.LENGTH_SHORT).show();
            }
        }


    }
}
