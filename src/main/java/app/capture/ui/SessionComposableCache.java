package app.capture.ui;

import app.compose.lambda.ComposableLambda;

/**
 * Shared composable lambdas, built once in a static initializer and keyed by fixed ids.
 */
public abstract class SessionComposableCache {

    static {
        LearnButtonLambda defaultLambda = LearnButtonLambda.DEFAULT;
        // These keys must stay stable so cached composition slots keep matching.
        defaultContent = new ComposableLambda(defaultLambda, 1939942766, false);
        LearnButtonLambda alternateLambda = LearnButtonLambda.ALTERNATE;
        alternateContent = new ComposableLambda(alternateLambda, -542961652, false);
    }

    public static final ComposableLambda defaultContent;

    public static final ComposableLambda alternateContent;
}
