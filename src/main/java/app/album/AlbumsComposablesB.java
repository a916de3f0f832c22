package app.album;

import app.composable.ComposableLambda;

public abstract class AlbumsComposablesB {
    public static final ComposableLambda emptyAlbumsLambda;
    public static final ComposableLambda sharedAlbumsLambda;

    static {
        // Empty body with mode 2, which renders nothing.
        emptyAlbumsLambda = new ComposableLambda(AlbumsEmptyTexts.albumsEmptyBody, -979576495, false);
        // Also a blank placeholder, using mode 1.
        sharedAlbumsLambda = new ComposableLambda(AlbumsEmptyTexts.albumsBlank, -944752558, false);
    }
}
