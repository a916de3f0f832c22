package app.album;

import app.composable.ComposableLambda;

public abstract class AlbumsComposablesF {
    public static final ComposableLambda menuLambda;
    public static final ComposableLambda actionLambda;

    static {
        menuLambda = new ComposableLambda(DocumentMapContinuation.menuContent, -1920980170, false);
        // Shows the capture or scene hint text from mode 4.
        actionLambda = new ComposableLambda(AlbumsEmptyTexts.albumsFallback, 1842940636, false);
    }
}
