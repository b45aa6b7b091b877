// Stand-in for androidx AppCompatActivity (shrunk h.g_2): a plain framework Activity. Field A stands for the
// FragmentController whose host (m_3) holds the FragmentManager (p), i.e. getSupportFragmentManager().
package h;

import android.app.Activity;

import b0.FragmentController;
import b0.r_2;

public class g_2 extends Activity {
    public final FragmentController A = new FragmentController(new r_2(this));

    public g_2() {
    }
}
