/*
 * Base of the object capture mode values. Each instance stores its raw string in value, returned
 * through getValue. Subclasses supply the concrete cases. Serialization and both string lookups
 * route through the shared Companion.
 */
package app.schema;

import ai.misato.schema.ObjectCaptureModeCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = ObjectCaptureModeCompanion.class)
public abstract class ObjectCaptureMode implements ValueHolder {
    public static final ObjectCaptureModeCompanion Companion;
    public final String value;

    static {
        Companion = ObjectCaptureModeCompanion.INSTANCE;
        LazyKt.lazy(new EnumValuesSupplier(0));
    }

    public ObjectCaptureMode(String string) {
        this.value = string;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public static KSerializer<ObjectCaptureMode> serializer() {
        return Companion;
    }

    /**
     * from and fromValue both call Companion.fromValue with the same argument, so for a given
     * string they give the same result and differ only in name.
     */
    public static ObjectCaptureMode from(String value) {
        return Companion.fromValue(value);
    }

    public static ObjectCaptureMode fromValue(String value) {
        return Companion.fromValue(value);
    }
}
