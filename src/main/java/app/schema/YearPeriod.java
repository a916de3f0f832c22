/*
 * Singleton quantity value "year". Any YearPeriod equals any other, and the hash is fixed.
 */
package app.schema;

public final class YearPeriod extends QuantityValue {
    
    public YearPeriod(String value) {
        super(value);
    }
    
    
    public static final YearPeriod year = new YearPeriod("year");

    public int hashCode() {
        return -479653731;
    }
    
    
    /**
     * Display label; value keeps "year".
     */
    public String toString() {
        return "Year";
    }
    
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof YearPeriod)) return false;
        return true;
    }
    
}
