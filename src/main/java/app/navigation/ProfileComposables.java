package app.navigation;

import app.lambda.ComposableLambda;

public abstract class ProfileComposables {

    /**
     * Built once so every use shares the same key and content.
     */
    public static final ComposableLambda logoContent = new ComposableLambda(ContentSlot.logoSlot, -584628287, false);
}
