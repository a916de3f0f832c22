/*
 * Wraps ComposableContent.itemContent in one static ComposableLambda with a fixed key, created
 * once at class load.
 */
package app.ui3;

import composition.ComposableLambda;

public abstract class ComposableLambdaHolder1 {
    public static final ComposableLambda lambda;

    static {
        final ComposableContent body = ComposableContent.itemContent;
        lambda = new ComposableLambda(body, 1481579995, false);
    }
}
