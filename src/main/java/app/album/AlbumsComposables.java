/*
 * Holds five shared ComposableLambda instances, each built once when the class is first
 * initialized from a fixed integer key and a content object. Four of the contents come from
 * DocumentMapContinuation, and blankLambda's comes from AlbumsEmptyTexts.
 */
package app.album;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class AlbumsComposables {
    public static final ComposableLambda emptyStateLambda;
    public static final ComposableLambda blankLambda;
    public static final ComposableLambda sectionLambda;
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda footerLambda;

    static {
        DocumentMapContinuation emptyStateContent = DocumentMapContinuation.emptyStateContent;
        emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-160276946, false, emptyStateContent);
        // albumsEmptyTitle is mode 0 of AlbumsEmptyTexts, so this lambda renders the
        // CreateYourFirstAlbum list item. Reading the field here first initializes
        // AlbumsEmptyTexts, so the instance is never null at this point.
        blankLambda = ComposableLambdaKt.composableLambdaInstance(-333012664, false, AlbumsEmptyTexts.albumsEmptyTitle);
        sectionLambda = ComposableLambdaKt.composableLambdaInstance(1774042275, false, DocumentMapContinuation.sectionContent);
        // EmptyAlbumsContent mode 0 uses headerLambda as the content of its centred card.
        headerLambda = ComposableLambdaKt.composableLambdaInstance(1698958789, false, DocumentMapContinuation.headerContent);
        footerLambda = ComposableLambdaKt.composableLambdaInstance(-1662828678, false, DocumentMapContinuation.footerContent);
    }
}
