/*
 * Callbacks for an entry being added, evicted or removed, each given its key.
 */
package app.react.bridge;

public interface CacheListener {

    void onEntryAdded(Object key);

    void onEntryEvicted(Object key);

    void onEntryRemoved(Object key);
}
