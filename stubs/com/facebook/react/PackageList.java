// Stands in for React Native's autolinking output (generated at build time from the JS
// dependencies, which are not in the project): the core package and the native packages of the
// JS libraries the app links.
package com.facebook.react;

import com.facebook.react.shell.MainReactPackage;
import com.horcrux.svg.SvgPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.swmansion.rnscreens.RNScreensPackage;
import io.invertase.firebase.app.ReactNativeFirebaseAppPackage;
import io.invertase.firebase.database.ReactNativeFirebaseDatabasePackage;
import io.invertase.firebase.firestore.ReactNativeFirebaseFirestorePackage;

import java.util.ArrayList;
import java.util.Arrays;

public class PackageList {
    private final ReactNativeHost reactNativeHost;

    public PackageList(ReactNativeHost reactNativeHost) {
        this.reactNativeHost = reactNativeHost;
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>(Arrays.<ReactPackage>asList(
                new MainReactPackage(),
                new ReactNativeFirebaseAppPackage(),
                new ReactNativeFirebaseDatabasePackage(),
                new ReactNativeFirebaseFirestorePackage(),
                new ReanimatedPackage(),
                new RNScreensPackage(),
                new SvgPackage()));
    }
}
