/*
 * Holds a single shared ComposableLambda, built once at class initialization around
 * DocumentMapContinuation.titleContent.
 */
package app.album;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class AlbumsComposablesC {
    public static final ComposableLambda titleLambda;

    static {
        titleLambda = ComposableLambdaKt.composableLambdaInstance(1152741521, false, DocumentMapContinuation.titleContent);
    }
}
