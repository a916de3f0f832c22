/*
 * Keeps values in memory under keys in two weighted insertion-ordered maps, bounded by CacheLimits
 * that are reread from a supplier at most once per check interval. cache stores an entry in
 * exclusiveEntries when it fits, get hands out a counted reference, and removeMatching and
 * trimToBounds take entries out. An entry taken out is flagged evicted once, and its value is
 * passed to ResourceRef.closeSafely only when getPendingReference finds it evicted with no
 * clients. Map changes happen under this object's lock; closing happens after that lock is
 * released.
 */
package app.react.bridge;

import app.background.tasks.DispatcherDefaults;
import app.background.tasks.ScopeFactory;
import app.capture.ui.CameraFeedbackController;
import app.common.AuthErrorMapper;
import app.common.Checks;
import app.common.EncoderCallback;
import app.dispatch4.TaggedDispatcher;
import app.misato.files.ImageSpec;
import app.holder2.PathFormatter;
import app.resource.ResourceRef;

import ai.misato.core.Gravity;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.coroutines.SafeContinuation;

public final class BitmapMemoryCache implements MemoryCache
{
    /**
     * Receives entries from cache; its count and weight, minus those of cachedEntries, are what
     * the limits are checked against.
     */
    public final Object exclusiveEntries;
    /**
     * Evicted oldest first by trimEntries, which also removes the same key from exclusiveEntries.
     */
    public final Object cachedEntries;
    public final Object paramsSupplier;
    public final Object sizeEstimator;

    /**
     * Current CacheLimits, replaced by refreshParams and read by cache and trimToBounds.
     */
    public Object params;
    /**
     * Uptime in milliseconds of the last limits load, the base for the refresh interval check.
     */
    public long lastUpdateTime;

    public BitmapMemoryCache(Weigher sizeEstimator,
                             AuthErrorMapper paramsSupplier) {
        new WeakHashMap<>();

        // Both maps weigh their values through a PathFormatter built from this cache and
        // sizeEstimator.
        exclusiveEntries = new WeightedLruCache(new PathFormatter(14, this, sizeEstimator));
        cachedEntries = new WeightedLruCache(new PathFormatter(14, this, sizeEstimator));

        this.sizeEstimator = sizeEstimator;
        this.paramsSupplier = paramsSupplier;

        // Limits are loaded up front so cache and trimToBounds have values before the first
        // refresh; a null result fails the check below.
        CacheLimits initialParams = (CacheLimits) paramsSupplier.get();

        Checks.checkNotNull(
                initialParams,
                "mMemoryCacheParamsSupplier returned null");

        this.params = initialParams;

        // Starting the clock here makes refreshParams skip reloading until paramsCheckIntervalMs
        // has passed.
        this.lastUpdateTime = SystemClock.uptimeMillis();

    }

    // Alternate initialisation that stores unrelated values in the same fields.
    public BitmapMemoryCache(SafeContinuation continuation, Gravity gravity, CameraFeedbackController controller,
                             ImageSpec spec, long startTime) {
        exclusiveEntries = continuation;
        sizeEstimator = gravity;
        this.paramsSupplier = controller;
        this.params = spec;
        lastUpdateTime = startTime;
        cachedEntries = ScopeFactory.create(DispatcherDefaults.background);
    }

    @Override
    public ResourceRef cache(Object key, ResourceRef value) {

        Objects.requireNonNull(key);
        Objects.requireNonNull(value);

        // Refreshed before the size checks so they use the latest limits.
        refreshParams();
        ResourceRef oldExclusive = null;
        ResourceRef newResult = null;
        synchronized (this) {


                // Any earlier entry under the key leaves both maps before the new value is
                // weighed, so a replaced value does not count against the limits.
                CacheEntry oldCachedEntry = (CacheEntry) ((WeightedLruCache) cachedEntries).remove(key);
                CacheEntry oldExclusiveEntry = (CacheEntry) ((WeightedLruCache) exclusiveEntries).remove(key);
                // The replaced entry is flagged evicted; getPendingReference returns its value for
                // closing only if no client holds it.
                if (oldExclusiveEntry != null) {
                    synchronized (this) {
                        Checks.checkState(!oldExclusiveEntry.evicted);
                        oldExclusiveEntry.evicted = true;
                    }
                    oldExclusive = getPendingReference(oldExclusiveEntry);
                }
                final Object rawValue = value.get();
                final int valueSize = ((Weigher) sizeEstimator).weigh(rawValue);
                final int maxEntryWeightLimit =
                        ((CacheLimits) params).maxCacheEntrySize;
                final int maxConcurrentEntriesLimit =
                        ((CacheLimits) params).maxCacheEntries;
                final int maxCacheSizeLimit =
                        ((CacheLimits) params).maxCacheSize;

                // Example: weight 1MB, entry limit 4MB, 10 exclusive and 0 cached entries against
                // 256 allowed (10 <= 255), and 3MB held against a 6MB limit (3MB <= 5MB): all
                // three pass and the entry is stored.
                boolean storeEntry =
                        valueSize <= maxEntryWeightLimit
                                && ((WeightedLruCache) exclusiveEntries).count() - ((WeightedLruCache) cachedEntries).count()
                                <= maxConcurrentEntriesLimit - 1
                                && ((WeightedLruCache) exclusiveEntries).weight() - ((WeightedLruCache) cachedEntries).weight()
                                <= maxCacheSizeLimit - valueSize;

                if (storeEntry) {

                    // createReference below counts the returned handle as this entry's first
                    // client.
                    CacheEntry newEntry = new CacheEntry(key, value, -1);
                    ((WeightedLruCache) exclusiveEntries).put(key, newEntry);
                    newResult = createReference(newEntry);
                }
            }

            // Runs after the lock is released; oldExclusive is null when there was no replaced
            // entry or a client still held it.
            ResourceRef.closeSafely(oldExclusive);

        // Trimming after the insert can push older entries out once the new one shrinks the
        // remaining budget.
        trimToBounds();

        // Null when storeEntry was false, meaning nothing was cached.
        return newResult;
    }

    @Override
    public synchronized boolean contains(TaggedDispatcher predicate) {
        // Only keys are tested; true when at least one key in exclusiveEntries matches.
        return !((WeightedLruCache) exclusiveEntries).entriesMatching(predicate).isEmpty();
    }

    @Override
    public ResourceRef get(Object key) {
        Objects.requireNonNull(key);
        ResourceRef result = null;
        synchronized (this) {

            // The key leaves cachedEntries on every lookup, hit or miss, while exclusiveEntries
            // keeps its entry.
            CacheEntry oldCachedEntry = (CacheEntry) ((WeightedLruCache) cachedEntries).remove(key);
            WeightedLruCache exclusive = (WeightedLruCache) exclusiveEntries;
            Object found;
            // Reading map directly does not reorder an insertion-ordered LinkedHashMap and leaves
            // totalWeight unchanged.
            synchronized (exclusive) {
                found = exclusive.map.get(key);
            }
            CacheEntry oldExclusiveEntry = (CacheEntry) found;

            if (oldExclusiveEntry != null) {
                // Each hit adds one to the entry's clientCount, and getPendingReference returns
                // null for it while that count is above zero.
                result = createReference(oldExclusiveEntry);
            }
        }

        refreshParams();
        trimToBounds();

        return result;

    }

    @Override
    public int removeMatching(EncoderCallback predicate) {

        ArrayList oldCachedEntries;
        ArrayList oldExclusiveEntries;
        synchronized (this) {

            // Matching entries leave both maps under one lock; only the exclusive ones are flagged
            // evicted and may be closed.
            oldCachedEntries = ((WeightedLruCache) cachedEntries).removeMatching(predicate);
            oldExclusiveEntries = ((WeightedLruCache) exclusiveEntries).removeMatching(predicate);
            markForRelease(oldExclusiveEntries);

        }

        ResourceRef toCloseExclusive = null;
        for (CacheEntry entry : (ArrayList<CacheEntry>) oldExclusiveEntries) {
            toCloseExclusive = getPendingReference(entry);

            ResourceRef.closeSafely(toCloseExclusive);
        }

        for (CacheEntry entry : (ArrayList<CacheEntry>) oldCachedEntries) {

        }

        refreshParams();
        trimToBounds();

        // Counts only entries removed from exclusiveEntries.
        return oldExclusiveEntries.size();

    }

    public void trimToBounds() {
        ArrayList oldExclusiveEntries;
        synchronized (this) {

            // Example: 256 allowed items with 10 exclusive and 2 cached gives 256 - 8 = 248; a 6MB
            // size limit with 5MB exclusive and 1MB cached weight gives min(maxEvictionQueueSize,
            // 6MB - 4MB).
            int maxMaxNumCacheItems = ((CacheLimits) params).maxCacheEntries;
            final int maxCacheItems = (int) Math.min(Integer.MAX_VALUE, maxMaxNumCacheItems - (((WeightedLruCache) exclusiveEntries).count() - ((WeightedLruCache) cachedEntries).count()));
            int maxMaxCacheSize = ((CacheLimits) params).maxEvictionQueueSize;
            int maxCacheSize = (int) Math.min(maxMaxCacheSize, ((CacheLimits) params).maxCacheSize - (((WeightedLruCache) exclusiveEntries).weight() - ((WeightedLruCache) cachedEntries).weight()));

            // trimEntries returns null when nothing needs removing, which is why both loops below
            // check for null.
            oldExclusiveEntries = trimEntries(maxCacheItems, maxCacheSize);
            markForRelease(oldExclusiveEntries);

        }

        if (oldExclusiveEntries != null) {
            for (CacheEntry entry : (ArrayList<CacheEntry>) oldExclusiveEntries) {
                // Values still held by clients yield null here and are not closed.
                ResourceRef toClose = getPendingReference(entry);
                ResourceRef.closeSafely(toClose);
            }
        }
        if (oldExclusiveEntries != null) {
            for (CacheEntry entry : (ArrayList<CacheEntry>) oldExclusiveEntries) {

            }
        }
    }

    /**
     * With a 5-minute interval and a last load at 1,000 ms uptime, calls before 301,000 ms return
     * early.
     */
    public synchronized void refreshParams() {

        if (lastUpdateTime + ((CacheLimits) params).paramsCheckIntervalMs > SystemClock.uptimeMillis()) {
            return;
        }

        // The timestamp is set before calling the supplier, so a supplier that throws or returns
        // null is not retried until the next interval.
        lastUpdateTime = SystemClock.uptimeMillis();

        CacheLimits newParams = (CacheLimits) ((AuthErrorMapper) this.paramsSupplier).get();

        Checks.checkNotNull(
                newParams,
                "mMemoryCacheParamsSupplier returned null");

        this.params = newParams;

    }

    /**
     * Negative budgets are floored at zero, so a fully used budget empties cachedEntries; e.g.
     * budgets of 1 item and 0 bytes with 3 cached entries remove keys until the count and weight
     * fit.
     */
    public synchronized ArrayList trimEntries(int mMaxNumCacheItems, int mMaxCacheSize) {

        int targetMaxNumCacheItems = Math.max(mMaxNumCacheItems, 0);
        int targetMaxCacheSize = Math.max(mMaxCacheSize, 0);

        if (((WeightedLruCache) cachedEntries).count() <= targetMaxNumCacheItems
                && ((WeightedLruCache) cachedEntries).weight() <= targetMaxCacheSize) {
            return null;
        }

        ArrayList oldEntries = new ArrayList();

        while (((WeightedLruCache) cachedEntries).count() > targetMaxNumCacheItems
                || ((WeightedLruCache) cachedEntries).weight() > targetMaxCacheSize) {
            WeightedLruCache candidates = (WeightedLruCache) cachedEntries;
            Object key;
            synchronized (candidates) {
                // The first key in insertion order is the oldest insert, so removal goes oldest
                // first.
                key = candidates.map.isEmpty() ? null : candidates.map.keySet().iterator().next();
            }
            // Reached only when the map is empty yet its count or weight still exceeds the budget,
            // which the loop cannot resolve.
            if (key == null) {
                throw new IllegalStateException(
                        String.format(
                                "key is null, but exclusiveEntries count: %d, size: %d",
                                ((WeightedLruCache) cachedEntries).count(),
                                ((WeightedLruCache) cachedEntries).weight()));
            }


            ((WeightedLruCache) cachedEntries).remove(key);
            // The list gets what exclusiveEntries held under the removed key, which markForRelease
            // then flags.
            CacheEntry removedExclusiveEntry = (CacheEntry) ((WeightedLruCache) exclusiveEntries).remove(key);
            oldEntries.add(removedExclusiveEntry);
        }

        return oldEntries;
    }

    /**
     * Flags each entry evicted; the state check fails if an entry was flagged before, so each
     * entry may be released through one path only. A null list does nothing.
     */
    public void markForRelease(ArrayList oldEntries) {

        synchronized (this) {

            if (oldEntries != null) {
                Iterator it = oldEntries.iterator();
                while (it.hasNext()) {
                    CacheEntry oldEntry = (CacheEntry) it.next();
                    synchronized (this) {
                        Objects.requireNonNull(oldEntry);
                        Checks.checkState(!oldEntry.evicted);
                        oldEntry.evicted = true;
                    }
                }
            }


        }
    }


    /**
     * Returns the value only once the entry is both evicted and unreferenced, otherwise null.
     */
    public synchronized ResourceRef getPendingReference(CacheEntry oldEntry) {
        Objects.requireNonNull(oldEntry);
        if (oldEntry.evicted && oldEntry.clientCount == 0) {
            return oldEntry.value;
        }
        return null;
    }


    public ResourceRef createReference(CacheEntry entry) {

        synchronized (this) {
            synchronized (this) {
                // Handing out a reference to an entry already flagged evicted fails this check.
                Checks.checkState(!entry.evicted);
                entry.clientCount += 1;
            }


            // The new handle wraps the same object as the entry, with a release object built from
            // this cache and this entry.
            return ResourceRef.of(

                    entry.value.get(),
                    new io.sentry.internal.debugmeta.c(
                            this,
                            entry,
                            false
                    ),
                    ResourceRef.defaultHandler);
        }


    }
}
