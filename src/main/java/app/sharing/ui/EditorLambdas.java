/*
 * Holds three untracked composable lambdas, each created once when the class initialises with its
 * own fixed key. They wrap the CanEditItem, CanViewItem and NotSharedItem content from
 * SharingComposables, so every caller shares one instance of each.
 */
package app.sharing.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class EditorLambdas {
    public static final ComposableLambda toolbarLambda;
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda footerLambda;

    static {
        toolbarLambda = ComposableLambdaKt.composableLambdaInstance(830046225, false, SharingComposables.CanEditItem);
        headerLambda = ComposableLambdaKt.composableLambdaInstance(-1975571274, false, SharingComposables.CanViewItem);
        footerLambda = ComposableLambdaKt.composableLambdaInstance(-1498255736, false, SharingComposables.NotSharedItem);
    }
}
