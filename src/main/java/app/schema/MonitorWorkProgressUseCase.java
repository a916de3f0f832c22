/*
 * Use-case value exposed as MONITOR_WORK_PROGRESS; its wrapped string is all lower case, with no
 * separators between words.
 */
package app.schema;

public final class MonitorWorkProgressUseCase extends UseCase {
    public static final MonitorWorkProgressUseCase MONITOR_WORK_PROGRESS = new MonitorWorkProgressUseCase("monitorworkprogress");

    /**
     * Only the class is compared, so every instance equals every other whatever it wraps; the
     * fixed hashCode stays consistent with that.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MonitorWorkProgressUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1857600699;
    }

    @Override
    public final String toString() {
        return "Monitorworkprogress";
    }

    public MonitorWorkProgressUseCase(String value) {
        super(value);
    }
}
