// Stand-in for Glide's entry point: with(Context) gives the request manager that starts loads.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    /**
     * The context is ignored here, while Glide ties loads to its lifecycle.
     */
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
