/*
 * Holds three untracked composable lambdas, each created once at class initialisation with a fixed
 * key, that wrap the ShareHeader, SendInviteButton and PublishToggleContent content from
 * SharingComposables for shared reuse.
 */
package app.sharing.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ToolbarLambdas {
    public static final ComposableLambda titleLambda;
    public static final ComposableLambda subtitleLambda;
    public static final ComposableLambda actionLambda;

    static {
        titleLambda = ComposableLambdaKt.composableLambdaInstance(1596316600, false, SharingComposables.ShareHeader);
        subtitleLambda = ComposableLambdaKt.composableLambdaInstance(1947432620, false, SharingComposables.SendInviteButton);
        actionLambda = ComposableLambdaKt.composableLambdaInstance(1648985109, false, SharingComposables.PublishToggleContent);
    }
}
