/*
 * Wraps a native rescale tool made from the scene view's native handle and mirrors its state into
 * reactive subjects. The constructor creates the native object, then attaches an observer whose
 * callbacks pass the current measured distance, or null when it is removed, into
 * currentDistanceSubject. apply, removeLastPoint and setUnit forward to the native tool through
 * the inherited handle call. setUnit also updates unitSubject once the native call is made.
 * destroy releases the native object for a given handle.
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
 * Tool used to rescale based on a measured distance between captured points.
 */
public final class Rescale extends Extension {
    /**
     * The field initializer runs before the constructor body, so this subject already exists when
     * the observer attached below first calls back into it.
     */
    final BehaviorSubject<Float> currentDistanceSubject = (BehaviorSubject<Float>) (BehaviorSubject) new a_2(null);

    private final BehaviorSubject<Measure.Unit> unitSubject;

    public Rescale(SceneView sceneView, Measure.Unit unit) {
        super(createNative(sceneView, unit), sceneView);

        native$polykit_release((handle) -> {
            NativeApi.Rescale.INSTANCE.attach(
                    (long)handle,

                    new NativeApi.Rescale.Observer() {
                        @Override
                        public void onCurrentDistanceChanged(float distance) {
                            currentDistanceSubject.o(distance);
                        }

                        @Override
                        public void onCurrentDistanceRemoved() {
                            // A removed distance is passed on as null, not as zero, so subscribers
                            // must handle a null Float.
                            currentDistanceSubject.o(null);
                        }
                    }
            );

            return Unit.a;
        });

        // This starts with the unit given to the constructor, so getUnit subscribers see a unit
        // before any call to setUnit.
        unitSubject = (BehaviorSubject<Measure.Unit>) (BehaviorSubject) new a_2(unit);
    }

    private static long createNative(SceneView sceneView, Measure.Unit unit) {
        j_2.e(sceneView, "sceneView");
        j_2.e(unit, "unit");

        Long nativeHandle = sceneView.native$polykit_release((handle) -> {
            return NativeApi.Rescale.INSTANCE.create(
                    (long)handle,
                    unit.getNative()
            );
        });

        // A null result from the scene view falls back to handle 0; returning it directly would
        // unbox null and throw NullPointerException.
        if (nativeHandle != null)
            return nativeHandle;
        else
            return 0;
    }

    public final Unit apply(float expectedDistance, String source, String target) {
        j_2.e(source, "source");
        j_2.e(target, "target");

        return native$polykit_release((handle) -> {
            NativeApi.Rescale.INSTANCE.apply(
                    (long)handle,
                    expectedDistance,
                    source,
                    target
            );

            return Unit.a;
        });
    }

    @Override
    public void destroy(long handle) {
        NativeApi.Rescale.INSTANCE.destroy(handle);
    }

    public final BehaviorObservable<Float> getCurrentDistance() {
        return currentDistanceSubject;
    }

    public final BehaviorObservable<Measure.Unit> getUnit() {
        return unitSubject;
    }

    public final Unit removeLastPoint() {
        return native$polykit_release((handle) -> {
            NativeApi.Rescale.INSTANCE.removeLastPoint((long)handle);

            return Unit.a;
        });
    }

    public final void setUnit(Measure.Unit unit) {
        j_2.e(unit, "unit");

        native$polykit_release((handle) -> {
            NativeApi.Rescale.INSTANCE.setUnit((long)handle, unit.getNative());

            return Unit.a;
        });
        // This is updated after the native call, so the native tool has the new unit before
        // subscribers see it.
        unitSubject.o(unit);
    }
}
