/*
 * Hands out one shared HttpProxyCacheServer, created lazily on the first request.
 */
package com.valrarel.datamanagment;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class VideoCacher {

    private static HttpProxyCacheServer singleton;

    private VideoCacher() {
    }

    public static HttpProxyCacheServer getInstance(Context ctx) {
        if (singleton == null) {
            // Uses the application context, so the cached server does not hold on to the caller's
            // activity.
            singleton = new HttpProxyCacheServer(ctx.getApplicationContext());
        }
        return singleton;
    }
}
