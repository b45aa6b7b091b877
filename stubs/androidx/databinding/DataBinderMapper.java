// Stand-in for androidx DataBinderMapper: getDataBinder(View) gives the binding of the one layout the app asks about.
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {
    public abstract List collectDependencies();

    public abstract ViewDataBinding getDataBinder(View view);
}
