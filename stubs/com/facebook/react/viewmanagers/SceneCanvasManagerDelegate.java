// Stands in for React Native codegen output (made at build time from the app's JS view spec
// "SceneCanvas", which is not in the project): routes each prop to its setter.
package com.facebook.react.viewmanagers;

import android.view.View;
import androidx.annotation.Nullable;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class SceneCanvasManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & SceneCanvasManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
    public SceneCanvasManagerDelegate(U viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(T view, String propName, @Nullable Object value) {
        switch (propName) {
            default:
                super.setProperty(view, propName, value);
        }
    }
}
