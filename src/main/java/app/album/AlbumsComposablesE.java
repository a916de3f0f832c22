package app.album;

import app.composable.ComposableLambda;

public abstract class AlbumsComposablesE {
    public static final ComposableLambda buttonLambda;

    static {
        // Single fixed-key button lambda.
        buttonLambda = new ComposableLambda(DocumentMapContinuation.buttonContent, 1256186737, false);
    }
}
