package app.location;

import app.compose.ComposeUtils;
import app.compose.MutableState;
import app.schema.Identifiable;

/**
 * Source and enabled flag live in observable state, and enabled starts false.
 */
public final class EditorEntry {
    public final MutableState source;
    public final MutableState enabled;
    public EditorEntry(Identifiable source) {
        this.source = ComposeUtils.stateOf(source);
        this.enabled = ComposeUtils.stateOf(false);
    }

    /**
     * Casts the stored value to Boolean, so enabled must only ever hold a Boolean.
     */
    public final boolean isEnabled() {
        return (Boolean) enabled.getValue();
    }

    public final void setEnabled(boolean value) {
        enabled.setValue(value);
    }
}
