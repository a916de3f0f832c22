/*
 * Status "running", displayed as "Running". Any two BatchJobStatusRunning objects are equal
 * regardless of value, while getValue still returns each object's own string.
 */
package app.schema;

public final class BatchJobStatusRunning extends BatchJobStatus {

    public static final BatchJobStatusRunning instance = new BatchJobStatusRunning("running") ;

    public BatchJobStatusRunning(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof BatchJobStatusRunning;
    }

    @Override
    public int hashCode() {
        return -15058366;
    }

    @Override
    public String toString() {
        return "Running";
    }

}
