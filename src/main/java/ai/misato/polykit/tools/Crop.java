package ai.misato.polykit.tools;

import ai.misato.polykit.Extension;
import ai.misato.polykit.NativeApi;
import ai.misato.polykit.SceneView;

import com.badoo.reaktive.subject.behavior.BehaviorObservable;
import com.badoo.reaktive.subject.behavior.BehaviorSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import subjects.StateSubject;

/**
 * A crop tool attached to a `SceneView`.
 *
 * A `Crop` instance controls a crop's shape and operation.
 *
 * To apply the pending crop run `apply(source, target)`.
 *
 * To reset the crop run `reset()`.
 */
public final class Crop extends Extension {
    /**
     * Create a `Crop` instance and attach it to the scene view.
     *
     * @param shape The crop shape to use.
     * @param operation The crop operation to use.
     */
    public Crop(SceneView sceneView, Shape shape, Operation operation) {
        // The native crop is created through the scene view before this object exists, so
        // `createNative` has to be static and only use its arguments.
        super(createNative(sceneView, shape, operation), sceneView);

        // The initial state is read from the native side rather than assumed. A null result from
        // `native$polykit_release` falls back to false.
        Boolean hasPendingCrop = native$polykit_release(new Function1<Long, Boolean>() {
            @Override public Boolean invoke(Long native_) {
                return NativeApi.Crop.INSTANCE.hasPendingCrop(native_);
            }
        });
        hasPendingCropSubject = new StateSubject<>(hasPendingCrop != null ? hasPendingCrop : false);

        Boolean canReset = native$polykit_release(new Function1<Long, Boolean>() {
            @Override public Boolean invoke(Long native_) {
                return NativeApi.Crop.INSTANCE.canReset(native_);
            }
        });
        canResetSubject = new StateSubject<>(canReset != null ? canReset : false);

        // The shape and operation subjects start from the constructor arguments, since the native
        // object was created with exactly these values.
        shapeSubject = new StateSubject<>(shape);
        operationSubject = new StateSubject<>(operation);

        // Attaching comes after every subject is assigned, so observer callbacks always find their
        // subject set. From here on the native side pushes changes to `canReset` and
        // `hasPendingCrop`.
        native$polykit_release(new Function1<Long, Unit>() {
            @Override public Unit invoke(Long native_) {
                NativeApi.Crop.INSTANCE.attach(native_, new NativeApi.Crop.Observer() {
                    @Override public void onCanResetChanged(boolean canReset_) {
                        canResetSubject.onNext(canReset_);
                    }

                    @Override public void onHasPendingCropChanged(boolean hasPendingCrop_) {
                        hasPendingCropSubject.onNext(hasPendingCrop_);
                    };
                });
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * A null result from the scene view is turned into handle 0.
     */
    private static long createNative(SceneView sceneView, Shape shape, Operation operation) {
        Long nativeObject = sceneView.native$polykit_release(new Function1<Long, Long>() {
            @Override public Long invoke(Long native_) {
                return NativeApi.Crop.INSTANCE.create(native_, shape.getNative(), operation.getNative());
            }
        });
        return nativeObject != null ? nativeObject : 0;
    }

    /**
     * Apply the pending crop.
     *
     * @param source The source passed to the crop
     * @param target The target passed to the crop
     */
    public final Unit apply(final String source, final String target) {
        // The returned `Unit` is whatever `native$polykit_release` yields, so it may be null when
        // the block does not run.
        return native$polykit_release(new Function1<Long, Unit>() {
            @Override public Unit invoke(Long native_) {
                NativeApi.Crop.INSTANCE.apply(native_, source, target);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * This is called with the native handle and releases only the native crop object.
     */
    @Override public void destroy(long aLong) {
        NativeApi.Crop.INSTANCE.destroy(aLong);
    }

    /**
     * Whether the crop can be reset with `reset()`.
     */
    final BehaviorSubject<Boolean> canResetSubject;
    public final BehaviorObservable<Boolean> getCanReset() {
        return canResetSubject;
    }

    /**
     * Whether there is a crop pending.
     */
    final BehaviorSubject<Boolean> hasPendingCropSubject;
    public final BehaviorObservable<Boolean> getHasPendingCrop() {
        return hasPendingCropSubject;
    }

    /**
     * The current crop operation.
     */
    final BehaviorSubject<Operation> operationSubject;
    public final BehaviorObservable<Operation> getOperation() {
        return operationSubject;
    }

    /**
     * The current crop shape, changed through `setShape()`.
     */
    final BehaviorSubject<Shape> shapeSubject;
    public final BehaviorObservable<Shape> getShape() {
        return shapeSubject;
    }

    /**
     * Reset the crop.
     */
    public final Unit reset() {
        return native$polykit_release(new Function1<Long, Unit>() {
            @Override public Unit invoke(Long native_) {
                NativeApi.Crop.INSTANCE.reset(native_);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Set the current operation.
     */
    public final Unit setOperation(final Operation operation) {
        // The subject is updated inside the block and after the native call. It therefore changes
        // only when the native operation was actually set.
        return native$polykit_release(new Function1<Long, Unit>() {
            @Override public Unit invoke(Long native_) {
                NativeApi.Crop.INSTANCE.setOperation(native_, operation.getNative());
                operationSubject.onNext(operation);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Set the current crop shape.
     *
     * @param shape The crop shape to use
     */
    public final Unit setShape(final Shape shape) {
        // As with `setOperation`, the shape subject changes only after the native `setShape` call
        // has run.
        return native$polykit_release(new Function1<Long, Unit>() {
            @Override public Unit invoke(Long native_) {
                NativeApi.Crop.INSTANCE.setShape(native_, shape.getNative());
                shapeSubject.onNext(shape);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * A configuration for crop shape.
     */
    public enum Shape {
        /**
         * The byte codes come from the native API when the enum class is initialised, so nothing
         * here depends on their numeric values.
         */
        Box(NativeApi.Crop.Shape.INSTANCE.box()),
        Cylinder(NativeApi.Crop.Shape.INSTANCE.cylinder());

        private final byte native_;

        Shape(byte native_) {
            this.native_ = native_;
        }

        public final byte getNative() {
            return native_;
        }
    }

    /**
     * A configuration for crop operation.
     */
    public enum Operation {
        /**
         * The byte codes are obtained from the native API and passed back unchanged through
         * `getNative()`.
         */
        CropIn(NativeApi.Crop.Operation.INSTANCE.cropIn()),
        CropOut(NativeApi.Crop.Operation.INSTANCE.cropOut());

        private final byte native_;

        Operation(byte native_) {
            this.native_ = native_;
        }

        public final byte getNative() {
            return native_;
        }
    }
}
