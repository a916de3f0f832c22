package app.navigation;

import ai.misato.navigation.NavigationRoute;

import app.lambda.ComposableLambda;

public final class CreateAlbumRoute extends NavigationRoute {

    public CreateAlbumRoute() {
        // Variant 5 falls to the default branch and draws the create album screen.
        super("createAlbum", new ComposableLambda(new ScreenComposables(5), 1233639014, true));
    }

    /**
     * All instances carry no state, so any two are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateAlbumRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals: every instance yields the same hash.
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "CreateAlbumRoute(onCreateShowAlbum=true)";
    }
}
