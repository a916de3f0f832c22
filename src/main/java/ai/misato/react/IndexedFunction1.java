/*
 * Packs thirty single-argument functions into one class, picked by index at invoke time. They are
 * Firestore and database field transforms on a ReadableArray, factories that build native modules
 * from a ReactApplicationContext, and ReactNativeRoute mappers and lookups.
 */
package ai.misato.react;

import ai.misato.schema.Capture;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;

import kotlin.jvm.functions.Function1;

public final class IndexedFunction1 implements Function1<Object, Object> {
    // Selects which function this instance dispatches to.
    public final int index;

    public IndexedFunction1(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The index is fixed at construction, and the argument is cast only inside the chosen
        // case, so a mismatched argument type fails with ClassCastException at call time rather
        // than when the object is built.
        switch (this.index) {
            case 0:
                // Indexes 0 through 4 each take a ReadableArray. Index 0 goes to the database
                // module helper, and 1 to 4 go to the Firestore helpers.
                return NativeDatabaseModuleKt.incrementSubstitution((ReadableArray) obj);
            case 1:
                return NativeFirestoreModuleKt.deleteField((ReadableArray) obj);
            case 2:
                return NativeFirestoreModuleKt.increment((ReadableArray) obj);
            case 3:
                return NativeFirestoreModuleKt.arrayUnion((ReadableArray) obj);
            case 4:
                return NativeFirestoreModuleKt.arrayRemove((ReadableArray) obj);
            case 5:
                // Indexes 5 through 11 each build one module from the same
                // ReactApplicationContext, one module per index.
                return ReactNativeHost.createAuthModule((ReactApplicationContext) obj);
            case 6:
                return ReactNativeHost.createAnalyticsModule((ReactApplicationContext) obj);
            case 7:
                return ReactNativeHost.createDatabaseModule((ReactApplicationContext) obj);
            case 8:
                return ReactNativeHost.createFirestoreModule((ReactApplicationContext) obj);
            case 9:
                return ReactNativeHost.createNavigationModule((ReactApplicationContext) obj);
            case 10:
                return ReactNativeHost.createPaymentsModule((ReactApplicationContext) obj);
            case 11:
                return ReactNativeHost.createAppcuesModule((ReactApplicationContext) obj);
            case 12:
                // Indexes 12 through 21 pass the argument on uncast, so a value of any type
                // reaches the route mapper.
                return ReactNativeRoute.mapInitialProps(obj);
            case 13:
                return ReactNativeRoute.mapLaunchOptions(obj);
            case 14:
                return ReactNativeRoute.mapRouteParams(obj);
            case 15:
                return ReactNativeRoute.mapScreenOptions(obj);
            case 16:
                return ReactNativeRoute.mapResult(obj);
            case 17:
                return ReactNativeRoute.mapEvent(obj);
            case 18:
                return ReactNativeRoute.mapState(obj);
            case 19:
                return ReactNativeRoute.mapArguments(obj);
            case 20:
                return ReactNativeRoute.mapPayload(obj);
            case 21:
                return ReactNativeRoute.mapResponse(obj);
            case 22:
                // Indexes 22 through 28 look up a route through the companion by String, Capture
                // or Boolean, depending on the index.
                return ReactNativeRoute.Companion.forId((String) obj);
            case 23:
                return ReactNativeRoute.Companion.forCapture((Capture) obj);
            case 24:
                return ReactNativeRoute.Companion.forCaptureDetails((Capture) obj);
            case 25:
                return ReactNativeRoute.Companion.forPath((String) obj);
            case 26:
                return ReactNativeRoute.Companion.forCaptureShare((Capture) obj);
            case 27:
                return ReactNativeRoute.Companion.forFlag((Boolean) obj);
            case 28:
                return ReactNativeRoute.Companion.forName((String) obj);
            default:
                // Every index not matched above falls through to the URL lookup, including 29, any
                // larger value and any negative value, so the argument must then be a String.
                return ReactNativeRoute.Companion.forUrl((String) obj);
        }
    }
}
