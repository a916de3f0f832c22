/*
 * Lets Java callers draw CountBadge with a full positional argument list, forwarding only the
 * count, the style and the modifier.
 */
package badges;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import palette.BadgeStyle;

/** The kit's count badge, for callers that pass their Composer. */
public final class CountBadges {
    private CountBadges() {
    }

    /**
     * A count on a pill: the count, its style, the modifier; the positions every caller leaves null
     * and the trailing changed/defaults ints are taken and not used.
     */
    public static void badge(int count, BadgeStyle style, Object unused2, Modifier modifier, Object unused4,
            Composer composer, int changed, int defaults) {
        // A null modifier becomes Modifier.Companion, and 0 is passed as changed in place of the
        // caller's flags.
        CountBadgeKt.CountBadge(count, style, modifier != null ? modifier : Modifier.Companion, composer, 0);
    }
}
