/*
 * Holds five shared ComposableLambda instances, built once at class initialization. Four wrap
 * DocumentMapContinuation contents, and gridLambda wraps an AlbumsEmptyTexts instance.
 */
package app.album;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class AlbumsComposablesG {
    public static final ComposableLambda toolbarLambda;
    public static final ComposableLambda listLambda;
    public static final ComposableLambda gridLambda;
    public static final ComposableLambda dialogLambda;
    public static final ComposableLambda sheetLambda;

    static {
        toolbarLambda = ComposableLambdaKt.composableLambdaInstance(1550813431, false, DocumentMapContinuation.toolbarContent);
        listLambda = ComposableLambdaKt.composableLambdaInstance(939274973, false, DocumentMapContinuation.listContent);
        // albumsNavigation is mode 5, whose branch calls AlbumsScreen.showAlbumsScreen, so this
        // lambda embeds the albums card.
        gridLambda = ComposableLambdaKt.composableLambdaInstance(-1490723991, false, AlbumsEmptyTexts.albumsNavigation);
        dialogLambda = ComposableLambdaKt.composableLambdaInstance(-690313150, false, DocumentMapContinuation.dialogContent);
        // showAlbumsScreen passes sheetLambda as the content of its card, and the default branch
        // of EmptyAlbumsContent uses listLambda above as its button content.
        sheetLambda = ComposableLambdaKt.composableLambdaInstance(2018752612, false, DocumentMapContinuation.sheetContent);
    }
}
