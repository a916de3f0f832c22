/*
 * Holds any quota-feature string; equality is identity-based, inherited from QuotaFeature.
 */
package app.schema;

public final class QuotaFeatureValue extends QuotaFeature {
    
    public QuotaFeatureValue(String value) {
        super(value);
    }
    
}
