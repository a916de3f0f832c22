package app.schema;

/**
 * Holds any Stripe period unit string outside the named constants.
 */
public final class PeriodValue extends StripePeriodUnit {
    
    public PeriodValue(String value) {
        super(value);
    }
    
}
