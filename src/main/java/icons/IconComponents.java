package icons;

import ai.misato.navigation.NavigationContext;
import ai.misato.user.UserContext;

import androidx.compose.runtime.Composer;

/**
 * The home slot's content (SlotContent variant 0, TabContents.homeContent). No tab list holds the
 * home slot and its screen is not in the tree, so it draws nothing.
 */
public final class IconComponents {
    public static void showIcon(int changed, NavigationContext navigation, UserContext user, Composer composer) {
    }
}
