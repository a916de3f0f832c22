/*
 * Captures the arguments for one ContentCard render and replays them when a Composer and an
 * Integer are passed in, returning Unit. The stored fields are final, so each invocation renders
 * the same index, seed, theme, colors, shapes and state.
 */
package app.ui.items;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.cards.ContentCard;
import app.capture.ui.PhotoSessionLimits;
import app.content.ContentState;
import app.ui3.FlexStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentBinder implements Function2 {
    public final FlexStyle colors;
    public final int flags;
    public final int index;
    public final PhotoSessionLimits shapes;
    public final long seed;
    public final int state;
    public final ContentState theme;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags get bit 0 set and then pass through updateChangedFlags before they
        // reach ContentCard.render. The Integer argument is only cast and is not forwarded.
        ContentCard.render(this.index, this.seed, this.theme, this.colors, this.shapes, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.state);
        return Unit.INSTANCE;
    }

    public ContentBinder(int index, long seed, ContentState theme, FlexStyle colors, PhotoSessionLimits shapes, int flags, int state) {
        this.index = index;
        this.seed = seed;
        this.theme = theme;
        this.colors = colors;
        this.shapes = shapes;
        this.flags = flags;
        this.state = state;
    }
}
