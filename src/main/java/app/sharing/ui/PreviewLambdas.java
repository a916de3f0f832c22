package app.sharing.ui;

import app.compose.lambdas.ComposableLambda;

/**
 * Singleton composable lambdas for the preview screen, created once at class load.
 */
public abstract class PreviewLambdas {
    public static final ComposableLambda lambdaOne;
    public static final ComposableLambda lambdaTwo;
    public static final ComposableLambda lambdaThree;
    public static final ComposableLambda lambdaFour;
    public static final ComposableLambda lambdaFive;
    public static final ComposableLambda lambdaSix;
    public static final ComposableLambda lambdaSeven;

    static {
        // Each key must stay unique among these lambdas so their composition slots do not collide.
        lambdaOne = new ComposableLambda(SharingComposables.SaveButton, 29908577, false);
        lambdaTwo = new ComposableLambda(SharingComposables.InfoButton, 323245226, false);
        lambdaThree = new ComposableLambda(SharingComposables.PreviewRow, -1160072873, false);
        lambdaFour = new ComposableLambda(SharingComposables.UnpublishRow, 459006214, false);
        lambdaFive = new ComposableLambda(SharingComposables.ActionButton, 1161228196, false);
        lambdaSix = new ComposableLambda(SharingComposables.ShareIconColumn, 1274921357, false);
        lambdaSeven = new ComposableLambda(SharingComposables.HeartColumn, 859104328, false);
    }
}
