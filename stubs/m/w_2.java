// Stand-in for androidx AppCompatEditText (shrunk m.w_2): a framework EditText.
package m;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class w_2 extends EditText {
    public w_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
