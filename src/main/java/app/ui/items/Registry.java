/*
 * Abstract holder of one shared static LinkedHashMap, which keeps insertion order.
 */
package app.ui.items;

import java.util.LinkedHashMap;

public abstract class Registry {

    public static final LinkedHashMap entries = new LinkedHashMap();
}
