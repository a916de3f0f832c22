/*
 * Holds one complete colour set as eighteen immutable packed longs. ThemeColorSets builds the
 * light and dark instances, AppTheme.render hands one to Material and to ColorSchemeLocal, and
 * readers turn a field back into a Compose Color with color().
 */
package app.http.pipeline;

/**
 * The app's colours, each a packed long as Compose's Color holds it: the screens' background and
 * surfaces, their text, the accent, and the colours of particular parts.
 */
public final class ThemeColors {
    public final long background;
    public final long surface;
    public final long surfaceHigh;
    /**
     * Feeds both onBackground and onSurface of Material's scheme.
     */
    public final long contentColor;
    public final long secondaryText;
    public final long outline;
    /**
     * Becomes Material's primary in AppTheme.
     */
    public final long accent;
    public final long onAccent;
    public final long destructive;
    public final long highlight;
    public final long scrim;
    public final long rowBackground;
    public final long linkColor;
    public final long fabContent;
    public final long sheetBackground;
    public final long iconTint;
    public final long inactiveIndicator;
    public final long progress;

    /**
     * All eighteen parameters are positional longs, so two swapped arguments still compile;
     * ThemeColorSets passes them in exactly this order.
     */
    public ThemeColors(long background, long surface, long surfaceHigh, long contentColor, long secondaryText, long outline, long accent, long onAccent, long destructive, long highlight, long scrim, long rowBackground, long linkColor, long fabContent, long sheetBackground, long iconTint, long inactiveIndicator, long progress) {
        this.background = background;
        this.surface = surface;
        this.surfaceHigh = surfaceHigh;
        this.contentColor = contentColor;
        this.secondaryText = secondaryText;
        this.outline = outline;
        this.accent = accent;
        this.onAccent = onAccent;
        this.destructive = destructive;
        this.highlight = highlight;
        this.scrim = scrim;
        this.rowBackground = rowBackground;
        this.linkColor = linkColor;
        this.fabContent = fabContent;
        this.sheetBackground = sheetBackground;
        this.iconTint = iconTint;
        this.inactiveIndicator = inactiveIndicator;
        this.progress = progress;
    }
}
