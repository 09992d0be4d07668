package com.valrarel.datamanagment;

import android.content.Context;

import y0.f_2;

public class VideoCacher {

    private static f_2 singleton;

    private VideoCacher() {
    }

    /**
     * Built once from the application context, so no activity is retained.
     */
    public static f_2 getInstance(Context ctx) {
        if (singleton == null) {
            singleton = new f_2(ctx.getApplicationContext());
        }
        return singleton;
    }
}
