/*
 * Declares the JavaScript-facing contract of a React Native native module. Every method is
 * abstract, so a concrete subclass supplies the behavior while this class fixes the names,
 * parameter types and call style the bridge exposes. Objects under prefixes such as PolyScene,
 * Crop, Measure and CustomVideo are reached through String values: the *_create methods return a
 * String, and the other methods with the same prefix take a String first. Methods marked
 * blocking-synchronous hand their result straight back to JavaScript. The rest return void and,
 * where a Promise is the last parameter, report their outcome through it.
 */
package ai.misato.react;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

/**
 * Extending ReactContextBaseJavaModule gives subclasses access to the ReactApplicationContext, and
 * implementing TurboModule lets the module be loaded through the TurboModule system.
 */
public abstract class NativePolykitModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
    /**
     * This is the registration key: JavaScript looks the module up by this exact string, so
     * renaming it breaks every lookup on the JavaScript side.
     */
    public static final String NAME = "NativePolykitModule";

    /**
     * The base class keeps the context, and subclasses reach it through
     * getReactApplicationContext().
     */
    public NativePolykitModuleSpec(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Returning NAME keeps the name the bridge registers and the public constant from drifting
     * apart.
     */
    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Asynchronous bridge methods like this one return nothing to JavaScript, and the caller is
     * not told when they finish. DoNotStrip keeps the method through ProGuard/R8 shrinking, which
     * would otherwise remove it because only the bridge calls it, by reflection.
     */
    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void CameraController_dispose(String something);

    /**
     * This call is blocking-synchronous: the JavaScript thread waits for it and receives the
     * returned String directly, so slow work here stalls JavaScript. The numeric mode arrives as a
     * double because JavaScript numbers cross the bridge as doubles, and the two maps carry
     * JavaScript objects.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract String CameraController_create(String sceneView, double mode, com.facebook.react.bridge.ReadableMap params, com.facebook.react.bridge.ReadableMap transition);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void CameraController_setMode(String cameraController, double mode);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void CameraController_setProjection(String cameraController, double projection);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void CameraController_update(String cameraController, double dx, double dy, double dz, double dt);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void Crop_dispose(String crop);

    @ReactMethod(isBlockingSynchronousMethod = true)
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract boolean Crop_canReset(String crop);

    /**
     * The outcome is delivered only through the Promise. An implementation must resolve or reject
     * it on every path, or the awaiting JavaScript code never continues.
     */
    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void Crop_apply(String crop, com.facebook.react.bridge.Promise promise);

    @ReactMethod(isBlockingSynchronousMethod = true)
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract boolean Crop_hasPendingCrop(String crop);

    @ReactMethod(isBlockingSynchronousMethod = true)
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract String Crop_create(String sceneWrapper, double assetType, double shape, com.facebook.react.bridge.ReadableMap transition);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void Crop_reset(String crop);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void Crop_setOperation(String crop, double operation);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void Crop_setShape(String crop, double shape);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void CustomVideo_addKeyFrame(String customVideo);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void CustomVideo_setLooping(String customVideo, boolean looping);

    /**
     * ReadableArray and ReadableMap are read-only views of the JavaScript array and object passed
     * in. The String returned here is the kind of value the other CustomVideo_ methods take first.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract String CustomVideo_create(String sceneWrapper, boolean looping, ReadableArray keyframes, ReadableMap options);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void CustomVideo_popKeyFrame(String customVideo);

    /**
     * The bridge converts the returned WritableArray into a JavaScript array for the synchronous
     * caller.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract WritableArray CustomVideo_getKeyFrames(String customVideo);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void CustomVideo_exportVideo(String customVideo, String path, String config);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void CustomVideo_stop(String customVideo);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void CustomVideo_play(String customVideo);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void CustomVideo_dispose(String customVideo);

    /**
     * This method is synchronous, so JavaScript gets the boolean as the direct return value of the
     * call.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract boolean Measure_addAutoMeasurements(String measure);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void Measure_dispose(String measure);

    @ReactMethod(isBlockingSynchronousMethod = true)
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract String Measure_create(String sceneWrapper, double mode, com.facebook.react.bridge.ReadableMap transition);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void Measure_rescale(String measure, double scale, com.facebook.react.bridge.Promise promise);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void Measure_deleteSelection(String measure);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void Measure_setMode(String measure, double mode);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void Measure_setEditMode(String measure, boolean isEditMode);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void Measure_removeAutoMeasurements(String measure);

    @ReactMethod(isBlockingSynchronousMethod = true)
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract boolean Measure_loadAutoMeasurements(String measure, String path, String frame);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void Measure_setUnit(String measure, double unit);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void Measure_undo(String measure);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void Measure_complete(String measure);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void PresetVideo_stop(String presetVideo);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void PresetVideo_dispose(String presetVideo);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void PresetVideo_play(String presetVideo);

    @ReactMethod(isBlockingSynchronousMethod = true)
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract String PresetVideo_create(String sceneWrapper, boolean looping, ReadableArray keyFrames, ReadableMap options);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void PresetVideo_exportVideo(String presetVideo, String path, String config);

    /**
     * The boxed Double return type lets an implementation hand back null, which JavaScript
     * receives as null instead of a number.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract Double PolyScene_getAssetType(String something);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void PolyScene_setDefaultBackgroundColor(String polyScene);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void PolyScene_unloadAsset(String polyScene);

    /**
     * meshRenderMode arrives as a double like every JavaScript number. Loading completes or fails
     * through the Promise.
     */
    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void PolyScene_loadMesh(String polyScene, String path, double meshRenderMode, com.facebook.react.bridge.Promise promise);

    /**
     * This is the only create method here that takes no String input.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract String PolyScene_create();

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void PolyScene_unloadSkybox(String polyScene);

    /**
     * The color arrives as a JavaScript array. Its length and component range are left to the
     * implementation.
     */
    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void PolyScene_setBackgroundColor(String polyScene, com.facebook.react.bridge.ReadableArray color);

    @ReactMethod(isBlockingSynchronousMethod = true)
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract WritableArray PolyScene_createCustomTrajectory(String polyScene, ReadableArray keyFrames, boolean looping);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void PolyScene_dispose(String polyScene);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void PolyScene_loadSkybox(String polyScene, String url, double rotation);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void PolyScene_loadSplat(String polyScene, String url, com.facebook.react.bridge.Promise promise);

    @ReactMethod(isBlockingSynchronousMethod = true)
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract boolean PolyScene_hasMesh(String polyScene);

    @ReactMethod(isBlockingSynchronousMethod = true)
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract WritableArray PolyScene_createTrajectory(String polyScene, double duration);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void PolyScene_saveAsset(String polyScene, String path);

    @ReactMethod(isBlockingSynchronousMethod = true)
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract boolean PolyScene_hasSkybox(String polyScene);

    /**
     * width and height arrive as doubles, so an implementation that needs pixel counts has to
     * convert them. The Promise reports when rendering ends.
     */
    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void PolyScene_renderVideo(String polyScene, double width, double height, ReadableArray keyFrames, boolean looping, String path, Promise promise);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void PolyScene_streamSplat(String polyScene, String url, String id, String format);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void PolyScene_setMeshRenderMode(String polyScene, double meshRenderMode, Promise promise);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void PolyScene_renderThumbnail(String polyScene, double width, double height, ReadableArray keyframes, String path, com.facebook.react.bridge.Promise promise);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void Rescale_dispose(String rescale);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void Rescale_undo(String rescale);

    /**
     * scale arrives as a double, and the result of applying it is reported through the Promise.
     */
    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void Rescale_apply(String rescale, double scale, Promise promise);

    @ReactMethod(isBlockingSynchronousMethod = true)
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract String Rescale_create(String sceneWrapper, double assetType, ReadableMap transition);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void Rescale_setUnit(String rescale, double unit);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void SceneView_dispose(String polySceneView);

    @ReactMethod(isBlockingSynchronousMethod = true)
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract WritableArray SceneView_getPointOfView(String polySceneView);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void SceneView_renderImage(String polySceneView, String path);

    /**
     * onlyNew is passed through unchanged, and completion is reported through the Promise.
     */
    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void SceneView_render(String polySceneView, boolean onlyNew, Promise promise);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void SceneView_removeExtension(String polySceneView, String extension);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void SceneView_addExtension(String polySceneView, String extension);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void SceneView_makeDirty(String polySceneView);

    /**
     * Unlike most methods here, this one carries no type prefix. It is synchronous and returns an
     * array.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract WritableArray getPathTrajectory(String something);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void Rotate_reset(String rotate);

    @ReactMethod(isBlockingSynchronousMethod = true)
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract String Rotate_create(String sceneWrapper, ReadableMap transition);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void Rotate_apply(String rotate, Promise promise);

    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void Rotate_dispose(String rotate);

    /**
     * The Promise comes last because the bridge requires a Promise parameter to be the final one
     * in order to turn the call into a JavaScript promise.
     */
    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void convertModel(String input, String output, boolean shouldZip, boolean largeOverlap, double maxTextureResolution, Promise promise);

    /**
     * The JavaScript NativeEventEmitter calls addListener and removeListeners when listeners are
     * added and removed. Both must exist so that events from this module can be subscribed to.
     */
    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void addListener(String eventName);

    /**
     * count arrives as a double and gives the number of listeners removed in one call.
     */
    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void removeListeners(double count);

    /**
     * This call takes a String and returns nothing, so the JavaScript caller gets no completion
     * signal.
     */
    @ReactMethod
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract void unsubscribe(String frame);

    /**
     * This method is synchronous and returns to the caller an array built on the native side for
     * the given String.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    @com.facebook.proguard.annotations.DoNotStrip
    public abstract WritableArray createPathTrajectory(String frame);
}
