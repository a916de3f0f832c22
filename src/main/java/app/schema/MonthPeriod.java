/*
 * Singleton quantity value "month". Equality depends only on the class, and hashCode returns a
 * matching fixed constant.
 */
package app.schema;

public final class MonthPeriod extends QuantityValue {
    
    public MonthPeriod(String value) {
        super(value);
    }
    
    
    public static final MonthPeriod month = new MonthPeriod("month");

    public int hashCode() {
        return -1995135456;
    }
    
    
    /**
     * Display label; getValue still yields "month".
     */
    public String toString() {
        return "Month";
    }
    
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MonthPeriod)) return false;
        return true;
    }
    
}
