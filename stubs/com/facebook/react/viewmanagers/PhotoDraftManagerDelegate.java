// Stands in for React Native codegen output (made at build time from the app's JS view spec
// "PhotoDraft", which is not in the project): routes each prop to its setter.
package com.facebook.react.viewmanagers;

import android.view.View;
import androidx.annotation.Nullable;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class PhotoDraftManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & PhotoDraftManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
    public PhotoDraftManagerDelegate(U viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(T view, String propName, @Nullable Object value) {
        switch (propName) {
            case "captureId":
                mViewManager.setCaptureId(view, value == null ? null : (String) value);
                break;
            case "handle":
                mViewManager.setHandle(view, value == null ? null : (String) value);
                break;
            default:
                super.setProperty(view, propName, value);
        }
    }
}
