/*
 * Holds one shared ThemeProvider built from five rounded shapes, passed in increasing order: 2, 4,
 * 8, 16 and 24.
 */
package app.ui.theme;

import app.http.pipeline.ThemeProvider;

import shape.ModifierFactory;

public abstract class ShapeTokens {
    public static final ThemeProvider shapes = new ThemeProvider(ModifierFactory.rounded(2), ModifierFactory.rounded(4), ModifierFactory.rounded(8), ModifierFactory.rounded(16), ModifierFactory.rounded(24));

}
