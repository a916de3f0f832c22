/*
 * Wraps a native measuring object owned by a scene view and mirrors its state into observable
 * subjects. The constructor creates the native object through the scene view, then attaches an
 * observer whose callbacks push the availability flags and the displayed length and area into
 * subjects. The commands complete, delete, undo, setMode and setUnit are forwarded to the native
 * object through the inherited native$polykit_release accessor. Apart from their initial values,
 * only the unit subject is set from the Java side; the other subjects change only through native
 * callbacks.
 */
package ai.misato.polykit.tools;

import ai.misato.polykit.Extension;
import ai.misato.polykit.NativeApi;
import ai.misato.polykit.SceneView;

import com.badoo.reaktive.subject.behavior.BehaviorObservable;
import com.badoo.reaktive.subject.behavior.BehaviorSubject;

import kotlin.jvm.functions.Function1;

import subjects.StateSubject;

/**
 * A measure tool attached to a `SceneView`.
 *
 * To complete a measurement call `complete()`
 *
 * To delete the current measurement call `delete()`
 */
public final class Measure extends Extension {
    /**
     * Create a measure instance and attach it to `sceneView`.
     */
    public Measure(SceneView sceneView, Unit unit) {
        super(createNative(sceneView, unit), sceneView);
        // Each display callback writes both measurement subjects, so an area from an earlier
        // polygon never survives a switch to a line measurement or to no measurement.
        native$polykit_release(new Function1<Long, kotlin.Unit>() {
            @Override public kotlin.Unit invoke(Long native_) {
                NativeApi.Measure.INSTANCE.attach(native_, new NativeApi.Measure.Observer() {
                    // A lines measurement has a length but no area, so the area is cleared to
                    // null.
                    @Override public void displayLinesMeasurement(float length) {
                        selectedLengthSubject.onNext(length);
                        selectedAreaSubject.onNext(null);
                    }

                    @Override public void displayNoMeasurement() {
                        selectedLengthSubject.onNext(null);
                        selectedAreaSubject.onNext(null);
                    }

                    // For polygons the perimeter is published as the length; for example area 4.0
                    // and perimeter 8.0 give selectedLength 8.0 and selectedArea 4.0.
                    @Override public void displayPolygonsMeasurement(float area, float perimeter) {
                        selectedLengthSubject.onNext(perimeter);
                        selectedAreaSubject.onNext(area);
                    }

                    // Availability flags from the native side are passed through unchanged to
                    // their subjects.
                    @Override public void onCanCompleteChanged(boolean canComplete) {
                        canCompleteSubject.onNext(canComplete);
                    }

                    @Override public void onCanDeleteChanged(boolean canDelete) {
                        canDeleteSubject.onNext(canDelete);
                    }

                    // Rescaling is not exposed by this tool.
                    @Override public void onCanRescaleChanged(boolean canRescale) { }

                    @Override public void onCanUndoChanged(boolean canUndo) {
                        canUndoSubject.onNext(canUndo);
                    }
                });
                return kotlin.Unit.INSTANCE;
            }
        });
        // Flags start false and both measurements start null until the native side reports
        // otherwise; the unit starts at the constructor argument.
        unitSubject = new StateSubject<>(unit);
        canDeleteSubject = new StateSubject<>(false);
        canUndoSubject = new StateSubject<>(false);
        canCompleteSubject = new StateSubject<>(false);
        selectedLengthSubject = new StateSubject<>(null);
        selectedAreaSubject = new StateSubject<>(null);
    }

    /**
     * Asks the scene view's native object to create the measure object with the unit's byte code;
     * a null result from the accessor becomes handle 0.
     */
    private static long createNative(SceneView sceneView, Unit unit) {
        Long nativeObject = sceneView.native$polykit_release(new Function1<Long, Long>() {
            @Override public Long invoke(Long native_) {
                return NativeApi.Measure.INSTANCE.create(native_, unit.getNative());
            }
        });
        return nativeObject != null ? nativeObject : 0;
    }

    /**
     * Complete the current measurement.
     */
    public final void complete() {
        native$polykit_release(new Function1<Long, kotlin.Unit>() {
            @Override public kotlin.Unit invoke(Long native_) {
                // This method updates no subject itself; any resulting state change reaches the
                // subjects only through the observer callbacks.
                NativeApi.Measure.INSTANCE.complete(native_);
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    /**
     * Delete the current measurement.
     */
    public final void delete() {
        native$polykit_release(new Function1<Long, kotlin.Unit>() {
            @Override public kotlin.Unit invoke(Long native_) {
                NativeApi.Measure.INSTANCE.delete(native_);
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    /**
     * Receives the native handle and frees the native measure object.
     */
    @Override public void destroy(long aLong) {
        NativeApi.Measure.INSTANCE.destroy(aLong);
    }

    /**
     * Whether the measurement is completable.
     */
    final BehaviorSubject<Boolean> canCompleteSubject;
    /**
     * Getters return the subject itself typed as an observable, so a new subscriber gets the
     * current value at once but cannot push values.
     */
    public final BehaviorObservable<Boolean> getCanComplete() {
        return canCompleteSubject;
    }

    /**
     * Whether the measurement is deletable.
     */
    final BehaviorSubject<Boolean> canDeleteSubject;
    public final BehaviorObservable<Boolean> getCanDelete() {
        return canDeleteSubject;
    }

    /**
     * Whether the measurement can undo the last
     * action.
     */
    final BehaviorSubject<Boolean> canUndoSubject;
    public final BehaviorObservable<Boolean> getCanUndo() {
        return canUndoSubject;
    }

    /**
     * The displayed measurement's area, null if no area is displayed.
     */
    final BehaviorSubject<Float> selectedAreaSubject;
    public final BehaviorObservable<Float> getSelectedArea() {
        return selectedAreaSubject;
    }

    /**
     * The displayed measurement's length, null if no measurement is displayed.
     */
    final BehaviorSubject<Float> selectedLengthSubject;
    public final BehaviorObservable<Float> getSelectedLength() {
        return selectedLengthSubject;
    }

    /**
     * The current measure unit.
     */
    private final BehaviorSubject<Unit> unitSubject;
    public final BehaviorObservable<Unit> getUnit() {
        return unitSubject;
    }

    /**
     * Set or change the measure mode.
     *
     * @param mode The mode to set
     */
    public final void setMode(final Mode mode) {
        native$polykit_release(new Function1<Long, kotlin.Unit>() {
            @Override public kotlin.Unit invoke(Long native_) {
                // The chosen mode is not mirrored in any subject; only the native side holds it.
                NativeApi.Measure.INSTANCE.setMode(native_, mode.getNative());
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    /**
     * Set the measurement unit.
     *
     * @param unit The measure unit to use
     */
    public final void setUnit(final Unit unit) {
        native$polykit_release(new Function1<Long, kotlin.Unit>() {
            @Override public kotlin.Unit invoke(Long native_) {
                NativeApi.Measure.INSTANCE.setUnit(native_, unit.getNative());
                return kotlin.Unit.INSTANCE;
            }
        });
        // Published after the forward call, whatever that call returned, so the subject reflects
        // the requested unit.
        unitSubject.onNext(unit);
    }

    /**
     * Undo the last action.
     */
    public final void undo() {
        native$polykit_release(new Function1<Long, kotlin.Unit>() {
            @Override public kotlin.Unit invoke(Long native_) {
                NativeApi.Measure.INSTANCE.undo(native_);
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    /**
     * The measure mode.
     */
    public enum Mode {
        /**
         * Each constant stores the byte code the native API returns for it, read once when the
         * enum is initialized.
         */
        Ruler(NativeApi.Measure.Mode.INSTANCE.ruler()),
        PenDraw(NativeApi.Measure.Mode.INSTANCE.penDraw()),
        AreaDraw(NativeApi.Measure.Mode.INSTANCE.areaDraw());

        private final byte native_;

        Mode(byte native_) {
            this.native_ = native_;
        }

        public final byte getNative() {
            return native_;
        }
    }

    /**
     * A configuration for measure units.
     */
    public enum Unit {
        /**
         * As with Mode, each unit keeps the native byte code passed to createNative and setUnit.
         */
        Metric(NativeApi.Measure.Unit.INSTANCE.metric()),
        Imperial(NativeApi.Measure.Unit.INSTANCE.imperial());

        private final byte native_;

        Unit(byte native_) {
            this.native_ = native_;
        }

        public final byte getNative() {
            return native_;
        }
    }
}
