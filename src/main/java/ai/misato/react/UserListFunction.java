/*
 * Tests a UserContext against a captured list of keys. Index 0 calls the any-key check, and other
 * indexes call the all-keys check.
 */
package ai.misato.react;

import ai.misato.user.UserContext;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class UserListFunction implements Function1<Object, Object> {
    public final int index;
    public final List keys;

    public UserListFunction(int i, List list) {
        this.index = i;
        this.keys = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        List list = this.keys;
        // The argument is cast before the switch, so a non-UserContext value throws
        // ClassCastException whatever index is set. The list is passed on as given.
        UserContext userContext = (UserContext) obj;
        switch (i) {
            case 0:
                return NativeNavigationModuleKt.hasAnyKey(list, userContext);
            default:
                return NativeNavigationModuleKt.hasAllKeys(list, userContext);
        }
    }
}
