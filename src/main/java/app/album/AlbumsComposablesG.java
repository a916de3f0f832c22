package app.album;

import app.composable.ComposableLambda;

public abstract class AlbumsComposablesG {
    public static final ComposableLambda toolbarLambda;
    public static final ComposableLambda listLambda;
    public static final ComposableLambda gridLambda;
    public static final ComposableLambda dialogLambda;
    public static final ComposableLambda sheetLambda;

    static {
        toolbarLambda = new ComposableLambda(DocumentMapContinuation.toolbarContent, 1550813431, false);
        listLambda = new ComposableLambda(DocumentMapContinuation.listContent, 939274973, false);
        // Wraps mode 5, which recursively shows the albums card.
        gridLambda = new ComposableLambda(AlbumsEmptyTexts.albumsNavigation, -1490723991, false);
        dialogLambda = new ComposableLambda(DocumentMapContinuation.dialogContent, -690313150, false);
        // Used as the card content by showAlbumsScreen.
        sheetLambda = new ComposableLambda(DocumentMapContinuation.sheetContent, 2018752612, false);
    }
}
