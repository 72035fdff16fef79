/*
 * Process-wide singleton over one private SharedPreferences file named simple_local_cache. setup
 * creates it once under a lock, and instance falls back to BasicApp's context, so it also works
 * without setup once BasicApp.onCreate has run. Writes use apply, which stores them on disk
 * asynchronously.
 */
package com.common.core.cache.sp;

import android.content.Context;
import android.content.SharedPreferences;

/** Small key-value cache on SharedPreferences; setup(Context) before the first use. */
public final class SimpleLocalCache {
    private static SimpleLocalCache sInstance;
    private final Cache defaultCache;

    private SimpleLocalCache(Context context) {
        this.defaultCache = new Cache(context.getApplicationContext().getSharedPreferences("simple_local_cache", Context.MODE_PRIVATE));
    }

    public static synchronized void setup(Context context) {
        if (sInstance == null) {
            sInstance = new SimpleLocalCache(context);
        }
    }

    public static SimpleLocalCache instance() {
        if (sInstance == null) {
            setup(com.common.core.basic.BasicApp.Companion.getApplicationContext());
        }
        return sInstance;
    }

    public Cache getDefaultCache() {
        return defaultCache;
    }

    public static final class Cache {
        private final SharedPreferences sp;

        Cache(SharedPreferences sp) {
            this.sp = sp;
        }

        public boolean getBoolean(String key) {
            // A key that was never written reads as false.
            return sp.getBoolean(key, false);
        }

        public void putBoolean(String key, boolean value) {
            sp.edit().putBoolean(key, value).apply();
        }
    }
}
