package app.location;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;

/**
 * Lazily builds values per key with a factory and keeps them for later calls.
 */
public final class ArtifactCache {
    public final Function2 factory;
    public final LinkedHashMap values;

    public ArtifactCache(Function2 factory) {
        this.factory = factory;
        this.values = new LinkedHashMap();
    }

    /**
     * Returns the value stored for the key, creating it with the factory (which receives this cache)
     * on first use.
     */
    public final Object getOrCreate(Object service) {
        // The unlocked read skips locking once a value exists. The recheck under the lock stops
        // two first callers both running the factory for one key.
        Object value = values.get(service);
        if (value == null) {
            synchronized (this) {
                LinkedHashMap linkedHashMap = values;
                value = linkedHashMap.get(service);
                // A null from the factory looks absent, so the factory runs again on the next
                // call.
                if (value == null) {
                    value = factory.invoke(service, this);
                    linkedHashMap.put(service, value);
                }
            }
        }
        return value;
    }
}
