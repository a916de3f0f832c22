/*
 * Route for the path menu, shared as one INSTANCE whose content, sheetContent, draws MenuScreen
 * with null arguments.
 */
package app.navigation;

import ai.misato.navigation.NavigationRoute;
import androidx.compose.runtime.internal.ComposableLambda;



public final class MenuRoute extends NavigationRoute {
    public static final MenuRoute INSTANCE = new MenuRoute("menu", MainTabComposables.sheetContent);

    public MenuRoute(String path, ComposableLambda content) {
        super(path, content);
    }
}
