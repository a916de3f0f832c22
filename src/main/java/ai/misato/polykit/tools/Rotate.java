/*
 * Wraps a native rotate tool made from the scene view's native handle. The constructor creates the
 * native object, then attaches an observer that passes the native flag for a pending
 * transformation into hasPendingTransformationSubject. apply and reset forward to the native tool
 * through the inherited handle call. destroy releases the native object for a given handle.
 */
package ai.misato.polykit.tools;

import ai.misato.polykit.Extension;
import ai.misato.polykit.NativeApi;
import ai.misato.polykit.SceneView;

import com.badoo.reaktive.subject.behavior.BehaviorObservable;
import com.badoo.reaktive.subject.behavior.BehaviorSubject;

import kotlin.Unit;

import p8.a_2;

import qn.j_2;

/**
 * Tool used to rotate.
 */
public final class Rotate extends Extension {
    /**
     * This starts at FALSE, so subscribers get a value before the native observer reports
     * anything. The initializer runs before the constructor body, so the subject exists once the
     * observer is attached.
     */
    final BehaviorSubject<Boolean> hasPendingTransformationSubject = (BehaviorSubject<Boolean>) (BehaviorSubject) new a_2(Boolean.FALSE);

    public Rotate(SceneView sceneView) {
        super(createNative(sceneView), sceneView);

        native$polykit_release((handle) -> {
            NativeApi.Rotate.INSTANCE.attach(
                    (long)handle,

                    new NativeApi.Rotate.Observer() {
                        @Override
                        public void onHasPendingTransformationChanged(boolean value) {
                            hasPendingTransformationSubject.o(value);
                        }
                    }
            );

            return Unit.a;
        });
    }

    private static long createNative(SceneView sceneView) {

        j_2.e(sceneView, "sceneView");

        Long nativeHandle = sceneView.native$polykit_release((handle) -> {
            return NativeApi.Rotate.INSTANCE.create(
                    (long)handle
            );
        });

        // A null result from the scene view falls back to handle 0 instead of unboxing null.
        if (nativeHandle != null)
            return nativeHandle;
        else
            return 0;
    }

    public final Unit apply(String source, String target) {
        j_2.e(source, "source");
        j_2.e(target, "target");

        return native$polykit_release((handle) -> {
            NativeApi.Rotate.INSTANCE.apply(
                    (long)handle,
                    source,
                    target
            );

            return Unit.a;
        });
    }

    @Override
    public void destroy(long handle) {
        NativeApi.Rotate.INSTANCE.destroy(handle);
    }

    public final BehaviorObservable<Boolean> getHasPendingTransformation() {
        return hasPendingTransformationSubject;
    }

    /**
     * reset does not write hasPendingTransformationSubject itself; in this class that subject
     * changes only in the observer callback.
     */
    public final void reset() {
        native$polykit_release((handle) -> {
            NativeApi.Rotate.INSTANCE.reset((long)handle);

            return Unit.a;
        });
    }
}
