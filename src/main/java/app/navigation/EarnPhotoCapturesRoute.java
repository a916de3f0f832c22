/*
 * Route for the path earnPhotoCaptures, shared as one INSTANCE whose content,
 * MainTabComposables.dialogContent, draws TaskRow.
 */
package app.navigation;

import ai.misato.navigation.NavigationRoute;
import androidx.compose.runtime.internal.ComposableLambda;



public final class EarnPhotoCapturesRoute extends NavigationRoute {
    public static final EarnPhotoCapturesRoute INSTANCE = new EarnPhotoCapturesRoute("earnPhotoCaptures", MainTabComposables.dialogContent);

    public EarnPhotoCapturesRoute(String path, ComposableLambda content) {
        super(path, content);
    }
}
