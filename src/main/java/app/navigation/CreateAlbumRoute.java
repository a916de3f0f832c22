/*
 * Route for the path createAlbum. Its content is a tracked composable lambda around
 * ScreenComposables variant 5, which falls to the default branch and draws CreateAlbumScreen.
 */
package app.navigation;

import ai.misato.navigation.NavigationRoute;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class CreateAlbumRoute extends NavigationRoute {

    public CreateAlbumRoute() {
        super("createAlbum", ComposableLambdaKt.composableLambdaInstance(1233639014, true, new ScreenComposables(5)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class has no fields, so any two instances are equal and all hash alike, which
        // matches the constant string form.
        if (!(obj instanceof CreateAlbumRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "CreateAlbumRoute(onCreateShowAlbum=true)";
    }
}
