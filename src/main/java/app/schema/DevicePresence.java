/*
 * Base of the device presence values. Each instance stores its raw string in value and returns it
 * through getValue. Concrete cases come from named singleton subclasses and a custom subclass
 * carrying any other string. Serialization goes through the shared Companion.
 */
package app.schema;

import ai.misato.schema.DevicePresenceCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = DevicePresenceCompanion.class)
public abstract class DevicePresence implements ValueHolder {
    public static final DevicePresenceCompanion Companion;
    public final String value;

    static {
        Companion = DevicePresenceCompanion.INSTANCE;
        LazyKt.lazy(new OptionListSupplier(14));
    }

    public DevicePresence(String string) {
        this.value = string;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public static KSerializer<DevicePresence> serializer() {
        return Companion;
    }

}
