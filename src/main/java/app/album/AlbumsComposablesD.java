/*
 * Holds four shared ComposableLambda instances, built once at class initialization. Three wrap
 * DocumentMapContinuation contents and one wraps an AlbumsEmptyTexts instance.
 */
package app.album;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class AlbumsComposablesD {
    public static final ComposableLambda cardLambda;
    public static final ComposableLambda rowLambda;
    public static final ComposableLambda tileLambda;
    public static final ComposableLambda emptyLambda;

    static {
        cardLambda = ComposableLambdaKt.composableLambdaInstance(253882649, false, DocumentMapContinuation.cardContent);
        rowLambda = ComposableLambdaKt.composableLambdaInstance(-1651121410, false, DocumentMapContinuation.rowContent);
        tileLambda = ComposableLambdaKt.composableLambdaInstance(1984763941, false, DocumentMapContinuation.tileContent);
        // albumsCaptureHint is mode 3 of AlbumsEmptyTexts, which renders the "this album is
        // empty!" text field.
        emptyLambda = ComposableLambdaKt.composableLambdaInstance(1756138532, false, AlbumsEmptyTexts.albumsCaptureHint);
    }
}
