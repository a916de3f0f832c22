/*
 * Java entry points that take an explicit Composer. showIcon draws nothing, while DrawableIcon and
 * TopicIcon forward to the Kotlin DrawableIcon with changed 0 and drop their extra positions and
 * flag ints.
 */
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

    /**
     * The drawable {@code icon} tinted by {@code tint} (a packed colour, or null), {@code size} dp;
     * the other positions are left at their defaults by every caller in the tree.
     */
    public static void DrawableIcon(int icon, Long tint, Integer size, Object unused3, Object unused4, Object unused5,
            Object unused6, Object unused7, Object unused8, Object unused9, Object unused10, Object unused11,
            boolean unused12, Object unused13, Object unused14, Composer composer, int changed, int changed1, int defaults) {
        // Only icon, tint and size reach the composable; the rest are accepted to match the
        // callers' signature.
        DrawableIconKt.DrawableIcon(icon, tint, size, composer, 0);
    }

    /** The icon of a help topic: the image of its first help page. */
    public static void TopicIcon(ai.misato.help.HelpInfo topic, Object modifier, Composer composer, int changed) {
        // Uses the image of helpData's first entry, with no tint and the default 24 dp size. A
        // topic with an empty helpData list throws here.
        DrawableIconKt.DrawableIcon(topic.helpData.get(0).getImage(), null, null, composer, 0);
    }
}
