/*
 * Company-size subclass with no constant of its own; it only forwards its string to the parent.
 */
package app.schema;

public final class OtherCountRange extends CompanySize {
    public OtherCountRange(String value) {
        super(value);
    }
}
