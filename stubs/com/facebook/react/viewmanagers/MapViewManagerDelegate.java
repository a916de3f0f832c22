// Stands in for React Native codegen output (made at build time from the app's JS view spec
// "MapView", which is not in the project): routes each prop to its setter.
package com.facebook.react.viewmanagers;

import android.view.View;
import androidx.annotation.Nullable;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class MapViewManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & MapViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
    public MapViewManagerDelegate(U viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(T view, String propName, @Nullable Object value) {
        switch (propName) {
            case "initialLocation":
                mViewManager.setInitialLocation(view, (ReadableMap) value);
                break;
            case "initialZoom":
                mViewManager.setInitialZoom(view, value == null ? 14f : ((Double) value).doubleValue());
                break;
            case "markers":
                mViewManager.setMarkers(view, (ReadableArray) value);
                break;
            case "selectedMarker":
                mViewManager.setSelectedMarker(view, value == null ? null : (String) value);
                break;
            default:
                super.setProperty(view, propName, value);
        }
    }
}
