// Stands in for the native side of @react-native-firebase/database (a JS library's Android package, not served as a Maven
// artifact): registered by the autolinked PackageList, it adds no modules or views here.
package io.invertase.firebase.database;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class ReactNativeFirebaseDatabasePackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // No native modules, unlike @react-native-firebase/database, whose package supplies its
        // database modules.
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
