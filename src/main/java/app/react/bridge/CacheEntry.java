/*
 * Holds one cache slot: a non-null key, a non-null value taken from ResourceRef.cloneOrNull, a
 * client count starting at zero and an evicted flag starting false.
 */
package app.react.bridge;

import app.resource.ResourceRef;

import java.util.Objects;

public final class CacheEntry {

    public final Object key;
    public final ResourceRef value;
    public int clientCount;
    public boolean evicted;
    public CacheEntry(Object key, ResourceRef value, int clientCount) {

        this.key = Objects.requireNonNull(key);
        ResourceRef clonedValue = ResourceRef.cloneOrNull(value);
        this.value = Objects.requireNonNull(clonedValue);
        this.clientCount = 0;
        this.evicted = false;


    }
}
