package app.capture2;

import composables.ComposableLambda;

/**
 * Shared composable lambdas built once; the numbers are fixed group keys and must stay stable
 * between compositions.
 */
public abstract class ComposableSingletons {
    public static final ComposableLambda contentOne;
    public static final ComposableLambda contentTwo;

    static {
        contentOne = new ComposableLambda(SkippableContent.KIND_ZERO, -1369659580, false);
        contentTwo = new ComposableLambda(SkippableContent.KIND_ONE, 2063003555, false);
    }
}
