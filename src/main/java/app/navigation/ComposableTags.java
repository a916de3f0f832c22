package app.navigation;

import app.lambda.ComposableLambda;

public abstract class ComposableTags {

    /**
     * Each lambda is created once with a fixed key, so recomposition reuses the same group for its
     * content.
     */
    public static final ComposableLambda itemContent = new ComposableLambda(ContentSlot.itemSlot, -160356558, false);

    public static final ComposableLambda topBarContent = new ComposableLambda(ScreenComposables.topBarSection, -1010217801, false);

    public static final ComposableLambda stackContent = new ComposableLambda(ContentSlot.stackSlot, -294269493, false);
}
