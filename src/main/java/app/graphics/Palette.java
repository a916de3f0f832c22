/*
 * Shared colour constants built once in a static initializer, along with a ColorCache constructed
 * with argument 5; all fields are public static final.
 */
package app.graphics;

import app.ui.util.ColorCache;

public abstract class Palette {
    public static final ClientState accentColor;

    public static final ClientState baseColor;

    public static final ColorCache cache;

   static {
        accentColor = new ClientState(0.4F, 0.0F, 0.2F);
        baseColor = new ClientState(0.0F, 0.0F, 0.2F);
        new ClientState(0.4F, 0.0F, 1.0F);
        cache = new ColorCache(5);
    }
}
