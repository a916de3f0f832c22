/*
 * Immutable pair of an availability flag and an events Flow, compared and hashed by both fields.
 */
package app.location;

import kotlinx.coroutines.flow.Flow;

public final class FlowState {
    public final boolean available;
    public final Flow events;

    public FlowState(boolean available, Flow events) {
        this.available = available;
        this.events = events;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FlowState) {
                FlowState that = (FlowState) other;
                // events is dereferenced here and in hashCode, so it must be non-null unless both
                // sides are the same instance.
                if (this.available == that.available &&
                        this.events.equals(that.events)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Example: available true gives 1231, then 1231 * 31 + events.hashCode().
        int result = Boolean.hashCode(this.available);
        result = result * 31 + this.events.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "SensorInfo(available=" + this.available + ", events=" + this.events + ")";
    }
}
