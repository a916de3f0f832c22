/*
 * Subclass that only forwards its string, with no constant and no equals override.
 */
package app.schema;

public final class OtherProcessingOptionsDetail extends ProcessingOptionsDetail {
    public OtherProcessingOptionsDetail(String value) {
        super(value);
    }
}
