// Stand-in for androidx.appcompat.app.AppCompatActivity: a plain framework Activity. mFragments is the
// FragmentController whose host holds the FragmentManager, i.e. getSupportFragmentManager().
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentHostCallback;

public class AppCompatActivity extends Activity {
    public final FragmentController mFragments = new FragmentController(new FragmentHostCallback(this));

    public AppCompatActivity() {
    }
}
