package app.react.bridge;

import app.common.AuthErrorMapper;

import java.util.concurrent.TimeUnit;

public final class SmallMemoryParamsSupplier implements AuthErrorMapper {


    public static final long cacheTtlMillis = TimeUnit.MINUTES.toMillis(5);


    @Override
    public final Object get() {

        int maxMemorySizeBytes = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);

        final int maxCacheSizeBytes;

        if (maxMemorySizeBytes >= 32 * 1024 * 1024) {
            maxCacheSizeBytes = 4 * 1024 * 1024;
        } else if (maxMemorySizeBytes < 16 * 1024 * 1024) {
            maxCacheSizeBytes = 1 * 1024 * 1024;
        } else {
            maxCacheSizeBytes = 2 * 1024 * 1024;
        }

        final int mMaxNumCacheItems = Integer.MAX_VALUE;
        final int mMaxCacheSize = maxCacheSizeBytes;
        final int mMaxCacheEntrySize = maxCacheSizeBytes;

        final int mMemoryCacheTrimFactor = 8;
        final int mMaxEvictionQueueLowSizeBytes = maxCacheSizeBytes / mMemoryCacheTrimFactor;

        return new CacheLimits(
                mMaxCacheSize,
                mMaxNumCacheItems,
                mMaxCacheEntrySize,
                mMaxEvictionQueueLowSizeBytes,
                cacheTtlMillis);
    }


}
