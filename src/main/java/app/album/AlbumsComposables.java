package app.album;

import app.composable.ComposableLambda;

/**
 * Composable lambda holders with fixed keys; changing a key resets remembered state inside that
 * lambda.
 */
public abstract class AlbumsComposables {
    public static final ComposableLambda emptyStateLambda;
    public static final ComposableLambda blankLambda;
    public static final ComposableLambda sectionLambda;
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda footerLambda;

    static {
        DocumentMapContinuation emptyStateContent = DocumentMapContinuation.emptyStateContent;
        emptyStateLambda = new ComposableLambda(emptyStateContent, -160276946, false);
        // Wraps mode 0, the "create your first album" text.
        blankLambda = new ComposableLambda(AlbumsEmptyTexts.albumsEmptyTitle, -333012664, false);
        sectionLambda = new ComposableLambda(DocumentMapContinuation.sectionContent, 1774042275, false);
        headerLambda = new ComposableLambda(DocumentMapContinuation.headerContent, 1698958789, false);
        footerLambda = new ComposableLambda(DocumentMapContinuation.footerContent, -1662828678, false);
    }
}
