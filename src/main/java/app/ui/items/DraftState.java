/*
 * Singleton status that prints as "Draft": any two DraftState objects are equal and share one
 * fixed hash code.
 */
package app.ui.items;

import app.status.ItemStatus;

public final class DraftState extends ItemStatus {

    public static final DraftState INSTANCE = new DraftState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for null.
        return (obj instanceof DraftState) && true;
    }

    @Override
    public final int hashCode() {
        return 1737690556;
    }

    @Override
    public final String toString() {
        return "Draft";
    }
}
