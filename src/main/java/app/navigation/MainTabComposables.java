package app.navigation;

import app.lambda.ComposableLambda;

public abstract class MainTabComposables {

    /**
     * Each fixed key ties the lambda to its group; changing a key resets the state kept under it.
     */
    public static final ComposableLambda drawerContent = new ComposableLambda(ScreenComposables.drawerSection, -362556380, false);

    public static final ComposableLambda sheetContent = new ComposableLambda(ScreenComposables.sheetSection, 540459596, false);

    public static final ComposableLambda dialogContent = new ComposableLambda(ScreenComposables.dialogSection, 1468955698, false);

    /**
     * Variant 4 draws the teams placeholder.
     */
    public static final ComposableLambda fabContent = new ComposableLambda(ScreenComposables.fabSection, 897595957, false);
}
