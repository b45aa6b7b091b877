// Stand-in for androidx DataBinderMapper (shrunk V.a_2): a() = collectDependencies, b(View) = getDataBinder for
// the one layout the app asks about.
package V;

import android.view.View;

import java.util.List;

public abstract class a_2 {
    public abstract List a();

    public abstract d_2 b(View view);
}
