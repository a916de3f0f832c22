package app.album;

import app.composable.ComposableLambda;

public abstract class AlbumsComposablesD {
    public static final ComposableLambda cardLambda;
    public static final ComposableLambda rowLambda;
    public static final ComposableLambda tileLambda;
    public static final ComposableLambda emptyLambda;

    static {
        cardLambda = new ComposableLambda(DocumentMapContinuation.cardContent, 253882649, false);
        rowLambda = new ComposableLambda(DocumentMapContinuation.rowContent, -1651121410, false);
        tileLambda = new ComposableLambda(DocumentMapContinuation.tileContent, 1984763941, false);
        // Shows the literal "this album is empty!" message from mode 3.
        emptyLambda = new ComposableLambda(AlbumsEmptyTexts.albumsCaptureHint, 1756138532, false);
    }
}
