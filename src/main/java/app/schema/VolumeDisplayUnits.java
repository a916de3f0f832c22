/*
 * Abstract base for string-valued volume units such as CubicMeters and CubicMillimeters:
 * subclasses store the string in value, getValue returns it as Object, and
 * VolumeDisplayUnits$Companion acts as the KSerializer and as the lookup for fromValue.
 */
package app.schema;

import ai.misato.schema.VolumeDisplayUnits$Companion;

import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = VolumeDisplayUnits$Companion.class)
public abstract class VolumeDisplayUnits implements ValueHolder {

	public final String value;

	public VolumeDisplayUnits(String str) {
		this.value = str;
	}

	@Override
	public final Object getValue() {
		return this.value;
	}

	public static final VolumeDisplayUnits$Companion Companion = VolumeDisplayUnits$Companion.INSTANCE;

	static {
		LazyKt.lazy(new LazyValueFactory(5));
	}

    public static KSerializer<VolumeDisplayUnits> serializer() {
        return Companion;
    }

    public static VolumeDisplayUnits fromValue(String value) {
        // Maps a stored unit string such as "cubicMeters" back to an instance through the
        // companion.
        return Companion.fromValue(value);
    }
}
