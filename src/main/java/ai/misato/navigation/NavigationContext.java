/*
 * Contract for driving a presented navigation surface: it sets mode, visibility and
 * dismissibility, presents, pushes and dismisses, and reports outcomes through Kotlin function
 * callbacks, with getCurrent and isShowing as the only queries.
 */
package ai.misato.navigation;

import app.navigation.NavigationMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface NavigationContext {

    void setDismissible(boolean dismissible);

    void setVisible(boolean visible);

    void setListener(Function1 listener);

    void present(NavigationMode mode, boolean dismissible, Function0 onDismiss, Function2 onResult);

    /** Get current navigation mode. */
    NavigationMode getCurrent();

    void clear();

    void pushWithCallbacks(boolean animated, Function0 onComplete, Function2 pushCompletion);

    boolean isShowing();

    void dismiss(boolean animated, Function0 onComplete, Function2 dismissCompletion);
}
