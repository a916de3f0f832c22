/*
 * Wraps ComposableContent.sectionContent in one static ComposableLambda with a fixed key, created
 * once at class load.
 */
package app.ui3;

import composition.ComposableLambda;

public abstract class ComposableLambdaHolder2 {
    public static final ComposableLambda lambda;

    static {
        final ComposableContent body = ComposableContent.sectionContent;
        lambda = new ComposableLambda(body, -1986371246, false);
    }
}
