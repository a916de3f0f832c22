package app.sharing.ui;

import app.compose.lambdas.ComposableLambda;

/**
 * Holds the composable lambdas once so each recomposition reuses the same instances.
 */
public abstract class EditorLambdas {
    public static final ComposableLambda toolbarLambda;
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda footerLambda;

    static {
        // Keys are fixed identities for composition; changing one loses remembered state in that
        // slot.
        toolbarLambda = new ComposableLambda(SharingComposables.CanEditItem, 830046225, false);
        headerLambda = new ComposableLambda(SharingComposables.CanViewItem, -1975571274, false);
        footerLambda = new ComposableLambda(SharingComposables.NotSharedItem, -1498255736, false);
    }
}
