/*
 * Singleton status that prints as "Failed": any two FailedState objects are equal and share one
 * fixed hash code.
 */
package app.ui.items;

import app.status.ItemStatus;

public final class FailedState extends ItemStatus {

    public static final FailedState INSTANCE = new FailedState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for null.
        return (obj instanceof FailedState) && true;
    }

    @Override
    public final int hashCode() {
        return -1924365438;
    }

    @Override
    public final String toString() {
        return "Failed";
    }
}
