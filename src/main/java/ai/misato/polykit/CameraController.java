/*
 * Wraps a native camera controller owned by a scene view and mirrors its mode, projection and
 * orthographic support as behavior subjects. The constructor creates the native object through the
 * scene view and attaches a CameraStateObserver that pushes native changes into the subjects. It
 * then seeds each subject from the current native state. Setters and update send actions through
 * the inherited handle gate, so after dispose they do nothing and update returns null. The
 * subjects change only when the observer reports back.
 */
package ai.misato.polykit;

import com.badoo.reaktive.subject.behavior.BehaviorObservable;
import com.badoo.reaktive.subject.behavior.BehaviorSubject;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import subject.DefaultBehaviorSubject;

public final class CameraController extends Extension {
    /**
     * Represents different camera control modes.
     */
    public enum Mode {
        Orbit(NativeApi.CameraMode.INSTANCE.orbit()),
        Gamepad(NativeApi.CameraMode.INSTANCE.gamepad()),
        Skybox(NativeApi.CameraMode.INSTANCE.skybox());

        private final int native_;

        Mode(int native_) {
            this.native_ = native_;
        }

        public final int getNative() {
            return this.native_;
        }
    }

    /**
     * Represents different camera projection modes. e.g. perspective or orthographic
     */
    public enum Projection {
        Perspective(NativeApi.CameraProjection.INSTANCE.perspective()),
        Orthographic(NativeApi.CameraProjection.INSTANCE.orthographic());

        private final int native_;

        Projection(int native_) {
            this.native_ = native_;
        }

        public final int getNative() {
            return this.native_;
        }
    }

    /**
     * Package-private so CameraStateObserver can push values; the public getters expose them as
     * read-only observables.
     */
    final BehaviorSubject<Mode> modeSubject;
    final BehaviorSubject<Projection> projectionSubject;
    final BehaviorSubject<Boolean> supportsOrthographicSubject;

    public final BehaviorObservable<Mode> getMode() {
        return modeSubject;
    }

    public final BehaviorObservable<Projection> getProjection() {
        return projectionSubject;
    }

    /**
     * Falls back to Orbit when the handle is 0 or the native code matches no Mode constant, since
     * both cases yield null here.
     */
    private final Mode readMode() {
        Mode mode = (Mode) native$polykit_release(GetModeAction.INSTANCE);
        return mode != null ? mode : Mode.Orbit;
    }

    /**
     * Same fallback rule as readMode, with Perspective as the default.
     */
    private final Projection readProjection() {
        Projection projection = (Projection) native$polykit_release(GetProjectionAction.INSTANCE);
        return projection != null ? projection : Projection.Perspective;
    }

    public CameraController(SceneView sceneView, Mode mode, Map<Mode, ? extends List<Float>> initialPointOfView) {
        super(createNative(sceneView, mode, initialPointOfView), sceneView);

        // Attaches the observer so native changes are forwarded; with a 0 handle this block is
        // skipped.
        native$polykit_release(new Function1<Long, Unit>() {
            @Override
            public Unit invoke(Long nativeRef) {
                NativeApi.CameraController.INSTANCE.attach(nativeRef, new CameraStateObserver(CameraController.this));
                return Unit.INSTANCE;
            }
        });

        Mode currentMode = readMode();
        modeSubject = new DefaultBehaviorSubject<Mode>(currentMode);

        Projection currentProjection = readProjection();
        projectionSubject = new DefaultBehaviorSubject<Projection>(currentProjection);

        // Derived from the requested mode, not the read-back one: Skybox gives false, while Orbit
        // or Gamepad give true. Later values come from onSupportsOrthographicChanged.
        boolean supportsOrthographic = mode != Mode.Skybox;
        supportsOrthographicSubject = new DefaultBehaviorSubject<Boolean>(supportsOrthographic);
    }

    // Creates the native controller through the scene view; 0 when the scene view is already disposed.
    private static long createNative(SceneView sceneView, Mode mode, Map<Mode, ? extends List<Float>> initialPointOfView) {
        Long nativeRef;
        nativeRef = (Long) sceneView.native$polykit_release(new CameraCreateAction(mode, initialPointOfView));
        return nativeRef != null ? nativeRef.longValue() : 0L;
    }

    @Override
    public void destroy(long nativeRef) {
        NativeApi.CameraController.INSTANCE.destroy(nativeRef);
    }

    public final BehaviorObservable<Boolean> getSupportsOrthographic() {
        return supportsOrthographicSubject;
    }

    /**
     * Only requests the change; modeSubject updates when the native side calls onModeChanged.
     */
    public final void setMode(Mode mode) {
        native$polykit_release(new SetModeAction(mode));
    }

    public final void setProjection(Projection projection) {
        native$polykit_release(new SetProjectionAction(projection));
    }

    /**
     * Returns Unit after forwarding both vectors, or null when the controller is disposed.
     */
    public final Unit update(Vector2 left, Vector2 right) {
        Unit unit;
        unit = (Unit) native$polykit_release(new UpdateAction(left, right));
        return unit;
    }
}
