/*
 * TrailerMode holding any raw string; it compares by identity.
 */
package app.schema;

public final class TrailerModeOther extends TrailerMode {
    public TrailerModeOther(String value) {
        super(value);
    }
}
