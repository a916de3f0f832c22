/*
 * Wraps ComposableContent.navigationRailContent in one static ComposableLambda with a fixed key,
 * created once at class load.
 */
package app.ui3;

import composition.ComposableLambda;

public abstract class ComposableLambdaHolder3 {
    public static final ComposableLambda lambda;

    static {
        final ComposableContent body = ComposableContent.navigationRailContent;
        lambda = new ComposableLambda(body, -1174217383, false);
    }
}
