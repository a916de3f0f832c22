/*
 * Immutable value pairing an int width with a color packed into a long. Equality and hashing both
 * use exactly these two fields, so strokes that are equal also hash alike.
 */
package app.ui.theme;

import com.facebook.imagepipeline.nativecode.KitKt;

public final class BorderStroke {
    public final long color;
    public final int width;

    public BorderStroke(int width, long color) {
        this.color = color;
        this.width = width;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderStroke)) {
            return false;
        }
        BorderStroke borderStroke = (BorderStroke) obj;
        if (this.color != borderStroke.color) {
            return false;
        }
        return this.width == borderStroke.width;
    }

    @Override
    public final int hashCode() {
        // The color's hash is multiplied by 31 and the width's hash is added. For example, color
        // hash 5 and width 2 give 157. Any field added to equals must be added here too.
        return (Long.hashCode(this.color) * 31) + Integer.hashCode(this.width);
    }

    @Override
    public final String toString() {
        return "BorderStyle(color=" + KitKt.colorString(this.color) + ", width=" + this.width + ")";
    }

}
