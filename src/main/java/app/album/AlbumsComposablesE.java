/*
 * Holds one shared ComposableLambda, built once at class initialization around
 * DocumentMapContinuation.buttonContent, so every caller reuses the same instance.
 */
package app.album;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class AlbumsComposablesE {
    public static final ComposableLambda buttonLambda;

    static {
        buttonLambda = ComposableLambdaKt.composableLambdaInstance(1256186737, false, DocumentMapContinuation.buttonContent);
    }
}
