/*
 * Holds any status string; equality is identity, since neither this class nor BatchJobStatus
 * overrides equals.
 */
package app.schema;

public final class BatchJobStatusOther extends BatchJobStatus {

    public BatchJobStatusOther(final String value) {
        super(value);
    }

}
