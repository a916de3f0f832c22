/*
 * Notification type for a single event, exposed as the constant CAPTURE_PROCESS_COMPLETE with its
 * wire string.
 */
package app.schema;

public final class CaptureProcessCompleteEventType extends NotificationType {
    public static final CaptureProcessCompleteEventType CAPTURE_PROCESS_COMPLETE = new CaptureProcessCompleteEventType(
            "captureProcessComplete");

    /**
     * Any two instances are equal because only the class is checked; the constant hashCode keeps
     * hashing consistent with that.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CaptureProcessCompleteEventType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -206560273;
    }

    /**
     * Returns a display label rather than the wrapped string; use getValue for the serialized
     * form.
     */
    @Override
    public final String toString() {
        return "CaptureProcessComplete";
    }

    public CaptureProcessCompleteEventType(String value) {
        super(value);
    }
}
