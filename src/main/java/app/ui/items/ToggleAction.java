/*
 * Deferred action that flips the selected flag of a stored EditorEntry each time it is invoked,
 * then returns Unit. The switch on kind has ten branches, default included, and each performs the
 * same flip, so any kind, even a negative one, behaves identically.
 */
package app.ui.items;

import app.location.EditorEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final EditorEntry state;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EditorEntry editorEntry = this.state;
                // Reads isSelected and writes its negation through setSelected, so two invocations
                // restore the starting value: false becomes true, then false again.
                editorEntry.setSelected(!editorEntry.isSelected());
                return Unit.INSTANCE;
            case 1:
                EditorEntry editorEntry2 = this.state;
                editorEntry2.setSelected(!editorEntry2.isSelected());
                return Unit.INSTANCE;
            case 2:
                EditorEntry editorEntry3 = this.state;
                editorEntry3.setSelected(!editorEntry3.isSelected());
                return Unit.INSTANCE;
            case 3:
                EditorEntry editorEntry4 = this.state;
                editorEntry4.setSelected(!editorEntry4.isSelected());
                return Unit.INSTANCE;
            case 4:
                EditorEntry editorEntry5 = this.state;
                editorEntry5.setSelected(!editorEntry5.isSelected());
                return Unit.INSTANCE;
            case 5:
                EditorEntry editorEntry6 = this.state;
                editorEntry6.setSelected(!editorEntry6.isSelected());
                return Unit.INSTANCE;
            case 6:
                EditorEntry editorEntry7 = this.state;
                editorEntry7.setSelected(!editorEntry7.isSelected());
                return Unit.INSTANCE;
            case 7:
                EditorEntry editorEntry8 = this.state;
                editorEntry8.setSelected(!editorEntry8.isSelected());
                return Unit.INSTANCE;
            case 8:
                EditorEntry editorEntry9 = this.state;
                editorEntry9.setSelected(!editorEntry9.isSelected());
                return Unit.INSTANCE;
            default:
                EditorEntry editorEntry10 = this.state;
                editorEntry10.setSelected(!editorEntry10.isSelected());
                return Unit.INSTANCE;
        }
    }

    /**
     * Only the reference is kept, so each toggle changes the caller's EditorEntry itself.
     */
    public ToggleAction(EditorEntry editorEntry, int kind) {
        this.kind = kind;
        this.state = editorEntry;
    }
}
