package app.react.bridge;

import android.app.ActivityManager;

import app.common.AuthErrorMapper;

import java.util.concurrent.TimeUnit;

public final class MemoryParamsSupplier implements AuthErrorMapper {

    public static final long CACHE_TTL = TimeUnit.MINUTES.toMillis(5);

    public final ActivityManager mActivityManager;

    public MemoryParamsSupplier(ActivityManager activityManager) {

        mActivityManager = activityManager;

    }

    @Override
    public final Object get() {


        int maxMemory = Math.min(mActivityManager.getMemoryClass() * 1024 * 1024, Integer.MAX_VALUE);

        final int maxCacheSize;
        if (maxMemory < 32 * 1024 * 1024) { // 32MB
            maxCacheSize = 4 * 1024 * 1024; // 4MB
        } else if (maxMemory < 64 * 1024 * 1024) { // 64MB
            maxCacheSize = 6 * 1024 * 1024; // 6MB
        } else {
            maxCacheSize = (int) (maxMemory / 4);
        }

        return new CacheLimits(
                maxCacheSize,
                256,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE,
                CACHE_TTL);

    }


}
