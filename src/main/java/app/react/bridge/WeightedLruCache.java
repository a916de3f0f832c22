/*
 * Keeps key-value pairs in insertion order with a running total of their weights from sizer, so
 * count and weight are read without scanning. Each method that adds or removes a value adjusts
 * totalWeight by that value's weight, and every method locks this instance.
 */
package app.react.bridge;

import app.common.EncoderCallback;
import app.dispatch4.TaggedDispatcher;
import app.holder2.PathFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WeightedLruCache {
    public final LinkedHashMap<Object, Object> map;
    public final PathFormatter sizer;
    /**
     * Sum of sizer weights of all current values.
     */
    public int totalWeight;

    public WeightedLruCache(PathFormatter sizer) {
        this.sizer = sizer;

        this.map = new LinkedHashMap<>();
        this.totalWeight = 0;
    }


    public final synchronized int count() {
        return this.map.size();
    }

    /**
     * The list holds the map's own entry objects for matching keys and is sized for all entries.
     */
    public final synchronized ArrayList entriesMatching(TaggedDispatcher predicate) {
        ArrayList result = new ArrayList(this.map.entrySet().size());
        Iterator iterator = this.map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry it = (Map.Entry) iterator.next();
            if (predicate.apply(it.getKey())) {
                result.add(it);
            }
        }

        return result;
    }

    public final synchronized int weight() {
        return this.totalWeight;
    }

    public final synchronized void put(Object key, Object value) {
        // Removing first moves a re-put key to the end of insertion order and takes out its old
        // weight; e.g. total 10 with old weight 3 and new 5 becomes 12.
        Object oldValue = this.map.remove(key);
        this.totalWeight -= oldValue == null ? 0 : this.sizer.weigh(oldValue);
        this.map.put(key, value);
        this.totalWeight += this.sizer.weigh(value);
    }

    public final synchronized Object remove(Object key) {
        Object oldValue = this.map.remove(key);
        this.totalWeight -= oldValue == null ? 0 : this.sizer.weigh(oldValue);
        return oldValue;
    }

    public final synchronized ArrayList removeMatching(EncoderCallback predicate) {
        ArrayList matchedValues = new ArrayList();
        Iterator it = this.map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (predicate.apply(entry.getKey())) {
                matchedValues.add(entry.getValue());
                // Each matched value's weight leaves the total, e.g. 12 with a matched weight of 5
                // becomes 7.
                this.totalWeight -= entry.getValue() == null ? 0 : this.sizer.weigh(entry.getValue());
                it.remove(); // avoids ConcurrentModificationException
            }
        }
        return matchedValues;
    }
}
