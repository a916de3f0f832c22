package app.location;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.schema.Identifiable;

/**
 * Item and selected flag live in observable state, and selected starts false.
 */
public final class EditorEntry {
    public final MutableState<Identifiable> item;
    public final MutableState<Boolean> selected;
    public EditorEntry(Identifiable item) {
        this.item = SnapshotStateKt.mutableStateOf(item, SnapshotStateKt.structuralEqualityPolicy());
        this.selected = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Casts the stored value to Boolean, so selected must only ever hold a Boolean.
     */
    public final boolean isSelected() {
        return selected.getValue();
    }

    public final void setSelected(boolean value) {
        selected.setValue(value);
    }
}
