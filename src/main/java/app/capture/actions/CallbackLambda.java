/*
 * Wraps a one-argument callback as a no-argument Kotlin function that passes it a fixed value
 * chosen by kind. Depending on kind, that value is ResetAction, ToggleAction, null, a boolean, an
 * empty string, or a Success or Failure object. Any kind above 15 falls to the default and passes
 * an empty string. The callback receives whatever type its branch supplies, so each construction
 * site must pair a kind with a callback that accepts that value.
 */
package app.capture.actions;

import folder.details.ResetAction;
import folder.details.ToggleAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackLambda implements Function0 {
    public final int kind;
    public final Function1 callback;

    public CallbackLambda(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Function1 callback = this.callback;
        // Function1.invoke takes Object, so the boolean branches autobox their argument. For
        // example, kinds 6 and 8 pass Boolean.TRUE, while kinds 4, 5, 7, 9, 12 and 13 pass
        // Boolean.FALSE.
        switch (this.kind) {
            case 0:
                callback.invoke(ResetAction.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(ToggleAction.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                callback.invoke(ToggleAction.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // Kinds 3 and 11 hand the callback a null argument, so a callback used with them
                // must tolerate null.
                callback.invoke(null);
                return Unit.INSTANCE;
            case 4:
                callback.invoke(false);
                return Unit.INSTANCE;
            case 5:
                callback.invoke(false);
                return Unit.INSTANCE;
            case 6:
                callback.invoke(true);
                return Unit.INSTANCE;
            case 7:
                callback.invoke(false);
                return Unit.INSTANCE;
            case 8:
                callback.invoke(true);
                return Unit.INSTANCE;
            case 9:
                callback.invoke(false);
                return Unit.INSTANCE;
            case 10:
                callback.invoke("");
                return Unit.INSTANCE;
            case 11:
                callback.invoke(null);
                return Unit.INSTANCE;
            case 12:
                callback.invoke(false);
                return Unit.INSTANCE;
            case 13:
                callback.invoke(false);
                return Unit.INSTANCE;
            case 14:
                // Kinds 14 and 15 report an outcome by passing the Success or Failure singleton
                // instead of a plain value.
                callback.invoke(results.Success.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                callback.invoke(results.Failure.INSTANCE);
                return Unit.INSTANCE;
            default:
                callback.invoke("");
                return Unit.INSTANCE;
        }
    }
}
