/*
 * Action that first passes false to onSelect and then passes an access level to onDismiss:
 * EditAction.EDIT when kind is 0, and ViewAccessLevel.view for any other kind.
 */
package app.sharing.ui;

import app.schema.EditAction;
import app.schema.ViewAccessLevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final Function1 onDismiss;

    public SelectionAction(Function1 onSelect, Function1 onDismiss, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        // Both branches keep the same order, so whatever onSelect does happens before onDismiss
        // receives the level.
        switch (kind) {
            case 0: {
                onSelect.invoke(Boolean.FALSE);
                onDismiss.invoke(EditAction.EDIT);
                return Unit.INSTANCE;
            }
            default: {
                onSelect.invoke(Boolean.FALSE);
                onDismiss.invoke(ViewAccessLevel.view);
                return Unit.INSTANCE;
            }
        }
    }
}
