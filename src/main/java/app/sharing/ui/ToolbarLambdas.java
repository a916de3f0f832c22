package app.sharing.ui;

import app.compose.lambdas.ComposableLambda;

/**
 * Singleton toolbar lambdas; the same instance is handed out on every composition.
 */
public abstract class ToolbarLambdas {
    public static final ComposableLambda titleLambda;
    public static final ComposableLambda subtitleLambda;
    public static final ComposableLambda actionLambda;

    static {
        // The fixed keys tie each lambda to its composition slot and must not change.
        titleLambda = new ComposableLambda(SharingComposables.ShareHeader, 1596316600, false);
        subtitleLambda = new ComposableLambda(SharingComposables.SendInviteButton, 1947432620, false);
        actionLambda = new ComposableLambda(SharingComposables.PublishToggleContent, 1648985109, false);
    }
}
