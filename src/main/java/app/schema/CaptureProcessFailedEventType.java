/*
 * Subclass of NotificationType whose CAPTURE_PROCESS_FAILED constant passes the wire value to the
 * superclass; equals and hashCode ignore that value, so any instance of this class equals any
 * other.
 */
package app.schema;

/**
 * One known NotificationType wire value, "captureProcessFailed". Equality is by class only.
 */
public final class CaptureProcessFailedEventType extends NotificationType {
    public static final CaptureProcessFailedEventType CAPTURE_PROCESS_FAILED = new CaptureProcessFailedEventType("captureProcessFailed");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof CaptureProcessFailedEventType;
    }

    @Override
    public final int hashCode() {
        return 1694851364;
    }

    @Override
    public final String toString() {
        // Gives the display name, not the wire value.
        return "CaptureProcessFailed";
    }

    public CaptureProcessFailedEventType(String value) {
        super(value);
    }
}
