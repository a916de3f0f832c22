/*
 * Deferred call that passes a stored list and an UploadMode to a two-argument action and returns
 * Unit; the kind field picks the mode.
 */
package app.ui.items;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.upload.UploadMode;

public final class PolicyAction implements Function0 {
    public final Function2 action;
    public final int kind;
    public final Object value;

    @Override
    public final Object invoke() {
        // Only kind 1 passes UploadMode.Soft. Kind 0 and every other value, negatives included,
        // pass UploadMode.Hard.
        switch (this.kind) {
            case 0:
                Object obj = this.value;
                UploadMode uploadMode = UploadMode.Hard;
                this.action.invoke(obj, uploadMode);
                return Unit.INSTANCE;
            case 1:
                Object obj2 = this.value;
                UploadMode uploadMode2 = UploadMode.Soft;
                this.action.invoke(obj2, uploadMode2);
                return Unit.INSTANCE;
            default:
                Object obj3 = this.value;
                UploadMode uploadMode3 = UploadMode.Hard;
                this.action.invoke(obj3, uploadMode3);
                return Unit.INSTANCE;
        }
    }

    /**
     * The list is stored as value and becomes the action's first argument on every invocation.
     */
    public PolicyAction(int kind, List list, Function2 action) {
        this.kind = kind;
        this.action = action;
        this.value = list;
    }
}
