/*
 * Holds any quantity string outside the fixed singletons.
 */
package app.schema;

public final class PeriodValue extends QuantityValue {
    
    public PeriodValue(String value) {
        super(value);
    }
    
}
