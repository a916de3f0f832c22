/*
 * Singleton quantity value "week". Any WeekPeriod equals any other, and the hash is fixed.
 */
package app.schema;

public final class WeekPeriod extends QuantityValue {
    
    public WeekPeriod(String value) {
        super(value);
    }
    
    
    public static final WeekPeriod week = new WeekPeriod("week");

    public int hashCode() {
        return -479713196;
    }
    
    
    /**
     * Display label; value keeps "week".
     */
    public String toString() {
        return "Week";
    }
    
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WeekPeriod)) return false;
        return true;
    }
    
}
