/*
 * Holds seven untracked composable lambdas, each built once when the class initialises with its
 * own fixed key. They wrap SharingComposables content for the save, info and action buttons, the
 * preview and unpublish rows, and the share icon and heart columns. Because the fields are static
 * and final, every caller reuses the same instances, and none of them captures per-call state.
 */
package app.sharing.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class PreviewLambdas {
    public static final ComposableLambda lambdaOne;
    public static final ComposableLambda lambdaTwo;
    public static final ComposableLambda lambdaThree;
    public static final ComposableLambda lambdaFour;
    public static final ComposableLambda lambdaFive;
    public static final ComposableLambda lambdaSix;
    public static final ComposableLambda lambdaSeven;

    static {
        lambdaOne = ComposableLambdaKt.composableLambdaInstance(29908577, false, SharingComposables.SaveButton);
        lambdaTwo = ComposableLambdaKt.composableLambdaInstance(323245226, false, SharingComposables.InfoButton);
        lambdaThree = ComposableLambdaKt.composableLambdaInstance(-1160072873, false, SharingComposables.PreviewRow);
        lambdaFour = ComposableLambdaKt.composableLambdaInstance(459006214, false, SharingComposables.UnpublishRow);
        lambdaFive = ComposableLambdaKt.composableLambdaInstance(1161228196, false, SharingComposables.ActionButton);
        lambdaSix = ComposableLambdaKt.composableLambdaInstance(1274921357, false, SharingComposables.ShareIconColumn);
        lambdaSeven = ComposableLambdaKt.composableLambdaInstance(859104328, false, SharingComposables.HeartColumn);
    }
}
