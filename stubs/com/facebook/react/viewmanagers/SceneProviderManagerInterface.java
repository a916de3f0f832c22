// Stands in for React Native codegen output (made at build time from the app's JS view spec
// "SceneProvider", which is not in the project): the props the view manager sets.
package com.facebook.react.viewmanagers;

import android.view.View;
import androidx.annotation.Nullable;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SceneProviderManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
}
