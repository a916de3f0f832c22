package app.schema;

import ai.misato.schema.DevicePresence$Companion;

import app.errors.SerializeWith;

import kotlin.LazyKt;

/**
 * Base for device presence values. Subclasses hold the raw wire string in value, and the companion
 * serializer handles encoding.
 */
@SerializeWith(with = DevicePresence$Companion.class)
public abstract class DevicePresence implements ValueHolder {
    public static final DevicePresence$Companion Companion;
    public final String value;

    static {
        Companion = new DevicePresence$Companion();
        LazyKt.a(new OptionListSupplier(14));
    }

    public DevicePresence(String string) {
        this.value = string;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

}
