package app.album;

import app.composable.ComposableLambda;

public abstract class AlbumsComposablesC {
    public static final ComposableLambda titleLambda;

    static {
        // Single fixed-key title lambda.
        titleLambda = new ComposableLambda(DocumentMapContinuation.titleContent, 1152741521, false);
    }
}
