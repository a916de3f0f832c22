/*
 * Registers a React Native package that contributes no native modules and one view manager, a
 * SceneProviderManager built with the application context.
 */
package ai.misato.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class SceneProviderPackage implements ReactPackage {
    public static final int $stable = 0;

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        // A new, empty list is returned on each call.
        return new ArrayList<>();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        // Each call creates a new manager and wraps it in a fixed one-element list.
        return CollectionsKt.listOf(new SceneProviderManager(reactApplicationContext));
    }

    /**
     * Returns null for every name.
     */
    public NativeModule getModule(String name, ReactApplicationContext reactApplicationContext) {
        return null;
    }
}
