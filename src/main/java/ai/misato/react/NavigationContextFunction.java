/*
 * Adapts a navigation action that needs a fixed boolean and a NavigationContext into a
 * one-argument function. Index 0 builds the dismiss action and any other index the pop-stack
 * action, and both are given the stored flag.
 */
package ai.misato.react;

import ai.misato.navigation.NavigationContext;

import kotlin.jvm.functions.Function1;

public final class NavigationContextFunction implements Function1<Object, Object> {
    public final int index;
    public final boolean predicate;

    public NavigationContextFunction(int i, boolean z) {
        this.index = i;
        this.predicate = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        boolean z = this.predicate;
        // The cast happens before the switch, so a non-NavigationContext argument throws for every
        // index.
        NavigationContext navigationContext = (NavigationContext) obj;
        switch (i) {
            case 0:
                return NativeNavigationModule.dismissAction(z, navigationContext);
            default:
                return NativeNavigationModule.popStackAction(z, navigationContext);
        }
    }
}
