/*
 * Applies one of three key operations to a UserContext using a captured key string. Index 0
 * matches the key, 1 looks it up and any other index resolves it.
 */
package ai.misato.react;

import ai.misato.user.UserContext;

import kotlin.jvm.functions.Function1;

public final class UserStringFunction implements Function1<Object, Object> {
    public final int index;
    public final String key;

    /**
     * Takes the key first and the index second, the reverse of UserListFunction's constructor
     * order.
     */
    public UserStringFunction(String str, int i) {
        this.index = i;
        this.key = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        String str = this.key;
        // The cast comes before the switch, so a wrong argument type throws for every index.
        UserContext userContext = (UserContext) obj;
        switch (i) {
            case 0:
                return NativeNavigationModuleKt.matchesKey(str, userContext);
            case 1:
                return NativeNavigationModuleKt.lookupKey(str, userContext);
            default:
                return NativeNavigationModuleKt.resolveKey(str, userContext);
        }
    }
}
