/*
 * Holds two shared ComposableLambda instances, created once at class initialization, whose
 * contents are the mode 2 and mode 1 instances of AlbumsEmptyTexts.
 */
package app.album;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class AlbumsComposablesB {
    public static final ComposableLambda emptyAlbumsLambda;
    public static final ComposableLambda sharedAlbumsLambda;

    static {
        emptyAlbumsLambda = ComposableLambdaKt.composableLambdaInstance(-979576495, false, AlbumsEmptyTexts.albumsEmptyBody);
        sharedAlbumsLambda = ComposableLambdaKt.composableLambdaInstance(-944752558, false, AlbumsEmptyTexts.albumsBlank);
    }
}
