/*
 * Singleton status that prints as "Processing": any two ProcessingState objects are equal and
 * share one fixed hash code.
 */
package app.ui.items;

import app.status.ItemStatus;

public final class ProcessingState extends ItemStatus {

    public static final ProcessingState INSTANCE = new ProcessingState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for null.
        return (obj instanceof ProcessingState) && true;
    }

    @Override
    public final int hashCode() {
        return 1008530392;
    }

    @Override
    public final String toString() {
        return "Processing";
    }
}
