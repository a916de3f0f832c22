/*
 * Status "pending", displayed as "Pending". Equality checks the class only, so new
 * BatchJobStatusPending("x") equals instance, and the constant hashCode keeps hashing consistent
 * with that.
 */
package app.schema;

public final class BatchJobStatusPending extends BatchJobStatus {

    public static final BatchJobStatusPending instance = new BatchJobStatusPending("pending") ;

    public BatchJobStatusPending(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof BatchJobStatusPending;
    }

    @Override
    public int hashCode() {
        return 2046537242;
    }

    @Override
    public String toString() {
        return "Pending";
    }

}
