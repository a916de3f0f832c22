package app.schema;

import ai.misato.schema.ObjectCaptureMode$Companion;

import app.errors.SerializeWith;

import kotlin.LazyKt;

/**
 * Base for string-backed options. The companion serializer handles encoding, and value holds the
 * raw wire string.
 */
@SerializeWith(with = ObjectCaptureMode$Companion.class)
public abstract class ObjectCaptureMode implements ValueHolder {
    public static final ObjectCaptureMode$Companion Companion;
    public final String value;

    static {
        Companion = new ObjectCaptureMode$Companion();
        // The returned lazy is discarded, so this line has no effect beyond creating it.
        LazyKt.a(new EnumValuesSupplier(0));
    }

    public ObjectCaptureMode(String string) {
        this.value = string;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

}
