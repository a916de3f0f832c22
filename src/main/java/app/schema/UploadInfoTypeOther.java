/*
 * Holds any upload type string; equality is identity, since neither this class nor UploadType
 * overrides equals.
 */
package app.schema;

public final class UploadInfoTypeOther extends UploadType {

    public UploadInfoTypeOther(final String value) {
        super(value);
    }

}
