/*
 * Holds two shared ComposableLambda instances, built once at class initialization from a fixed key
 * and a content object.
 */
package app.album;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class AlbumsComposablesF {
    public static final ComposableLambda menuLambda;
    public static final ComposableLambda actionLambda;

    static {
        menuLambda = ComposableLambdaKt.composableLambdaInstance(-1920980170, false, DocumentMapContinuation.menuContent);
        // albumsFallback is mode 4 of AlbumsEmptyTexts, which renders the hint to create a capture
        // or scene.
        actionLambda = ComposableLambdaKt.composableLambdaInstance(1842940636, false, AlbumsEmptyTexts.albumsFallback);
    }
}
