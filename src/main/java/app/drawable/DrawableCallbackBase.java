/*
 * Abstract Drawable that is also a Drawable.Callback, leaving onDrawableChanged to subclasses.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public abstract class DrawableCallbackBase extends Drawable implements Drawable.Callback, DrawableHolder {

    public abstract void onDrawableChanged(Drawable drawable);
}
