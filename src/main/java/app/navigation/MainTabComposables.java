package app.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MainTabComposables {

    /**
     * Each fixed key ties the lambda to its group; changing a key resets the state kept under it.
     */
    /**
     * The workspace, the content of WorkspaceRoute: variant 1 draws the tabbed workspace panel.
     */
    public static final ComposableLambda workspaceContent = ComposableLambdaKt.composableLambdaInstance(-362556380, false, ScreenComposables.drawerSection);

    public static final ComposableLambda sheetContent = ComposableLambdaKt.composableLambdaInstance(540459596, false, ScreenComposables.sheetSection);

    public static final ComposableLambda dialogContent = ComposableLambdaKt.composableLambdaInstance(1468955698, false, ScreenComposables.dialogSection);

    /**
     * The content of MyOrgRoute: variant 4 draws the teams placeholder.
     */
    public static final ComposableLambda orgContent = ComposableLambdaKt.composableLambdaInstance(897595957, false, ScreenComposables.fabSection);
}
