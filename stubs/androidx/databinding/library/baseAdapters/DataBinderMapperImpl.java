// Stand-in for the data-binding library's baseAdapters DataBinderMapperImpl: a mapper that knows no layouts.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import java.util.Collections;
import java.util.List;

import V.a_2;
import V.d_2;

public class DataBinderMapperImpl extends a_2 {
    public DataBinderMapperImpl() {
    }

    @Override
    public List a() {
        return Collections.emptyList();
    }

    @Override
    public d_2 b(View view) {
        return null;
    }
}
