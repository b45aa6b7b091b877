// Stand-in for Glide's Transformation<Bitmap>, reduced to a bitmap-to-bitmap function.
package com.bumptech.glide.load;

import android.graphics.Bitmap;

public interface Transformation {
    Bitmap transform(Bitmap source);
}
