/*
 * Builds two shared composable lambdas once, at class load, wrapping the default and alternate
 * LearnButtonLambda so every caller reuses the same two instances.
 */
package app.capture.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SessionComposableCache {

    static {
        LearnButtonLambda defaultLambda = LearnButtonLambda.DEFAULT;
        // Each lambda gets its own fixed key so Compose can tell them apart. Passing false creates
        // them untracked.
        defaultContent = ComposableLambdaKt.composableLambdaInstance(1939942766, false, defaultLambda);
        LearnButtonLambda alternateLambda = LearnButtonLambda.ALTERNATE;
        alternateContent = ComposableLambdaKt.composableLambdaInstance(-542961652, false, alternateLambda);
    }

    public static final ComposableLambda defaultContent;

    public static final ComposableLambda alternateContent;
}
