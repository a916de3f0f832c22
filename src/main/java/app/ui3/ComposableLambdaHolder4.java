/*
 * Wraps ComposableContent.videoPlayerContent in one static ComposableLambda with a fixed key,
 * created once at class load.
 */
package app.ui3;

import composition.ComposableLambda;

public abstract class ComposableLambdaHolder4 {
    public static final ComposableLambda lambda;

    static {
        final ComposableContent body = ComposableContent.videoPlayerContent;
        lambda = new ComposableLambda(body, 320935210, false);
    }
}
