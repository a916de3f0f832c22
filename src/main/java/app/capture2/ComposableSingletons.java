/*
 * Holds two shared composable lambdas, each built once at class load with a fixed key and tracking
 * turned off. Each wraps one of the SkippableContent singletons, so every use returns the same
 * instance.
 */
package app.capture2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda contentOne;
    public static final ComposableLambda contentTwo;

    static {
        contentOne = ComposableLambdaKt.composableLambdaInstance(-1369659580, false, SkippableContent.KIND_ZERO);
        contentTwo = ComposableLambdaKt.composableLambdaInstance(2063003555, false, SkippableContent.KIND_ONE);
    }
}
