/*
 * Holds any access-level string; equality stays identity-based, inherited from AccessLevel.
 */
package app.schema;

public final class AccessLevelValue extends AccessLevel {
    
    public AccessLevelValue(String value) {
        super(value);
    }
    
}
