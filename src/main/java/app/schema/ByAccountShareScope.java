/*
 * Singleton share scope carrying "byAccount". Any ByAccountShareScope equals any other, whatever
 * string it carries, so the hash is a fixed constant.
 */
package app.schema;

public final class ByAccountShareScope extends NotificationDestinationType {
    
    public ByAccountShareScope(String value) {
        super(value);
    }
    
    
    public static final ByAccountShareScope byAccount = new ByAccountShareScope("byAccount");

    public int hashCode() {
        return -1131540503;
    }
    
    
    /**
     * Gives a display label, not the carried value "byAccount".
     */
    public String toString() {
        return "ByAccount";
    }
    
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ByAccountShareScope)) return false;
        return true;
    }
    
}
