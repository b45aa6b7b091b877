// Stand-in for material TextInputEditText: the AppCompatEditText stand-in m.w_2.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

import m.w_2;

public class TextInputEditText extends w_2 {
    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
