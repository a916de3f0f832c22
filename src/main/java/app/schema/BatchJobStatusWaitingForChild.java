/*
 * Status "waitingForChild", displayed as "WaitingForChild". equals ignores the value and tests
 * only the class, so hashCode returns a fixed constant rather than a hash of value.
 */
package app.schema;

public final class BatchJobStatusWaitingForChild extends BatchJobStatus {

    public static final BatchJobStatusWaitingForChild instance = new BatchJobStatusWaitingForChild("waitingForChild") ;

    public BatchJobStatusWaitingForChild(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof BatchJobStatusWaitingForChild;
    }

    @Override
    public int hashCode() {
        return -1086038845;
    }

    @Override
    public String toString() {
        return "WaitingForChild";
    }

}
