package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import cache.LruMemoryCache;

/**
 * Drawable memory cache bounded to 10 entries by the LRU base class.
 */
public final class zak extends LruMemoryCache<Object, Drawable> {
    public zak() {
        super(10);
    }
}
