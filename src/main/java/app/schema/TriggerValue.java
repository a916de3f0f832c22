/*
 * Holds any email-template string outside the fixed trigger singletons.
 */
package app.schema;

public final class TriggerValue extends EmailTemplate {
    
    public TriggerValue(String value) {
        super(value);
    }
    
}
