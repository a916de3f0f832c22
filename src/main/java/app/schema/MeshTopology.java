/*
 * Abstract base for string-valued mesh topology options: subclasses store their string in value,
 * getValue returns it as Object, and RemeshTopologyCompanion is both the KSerializer returned by
 * serializer and the lookup used by fromValue.
 */
package app.schema;

import ai.misato.schema.RemeshTopologyCompanion;

import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = RemeshTopologyCompanion.class)
public abstract class MeshTopology implements ValueHolder {

	public final String value;

	public MeshTopology(String str) {
		this.value = str;
	}

	@Override
	public final Object getValue() {
		return this.value;
	}

	public static final RemeshTopologyCompanion Companion = RemeshTopologyCompanion.INSTANCE;

	static {
		LazyKt.lazy(new EnumValuesSupplier(11));
	}

    public static KSerializer<MeshTopology> serializer() {
        return Companion;
    }

    public static MeshTopology fromValue(String value) {
        // Unknown or custom strings are handled however the companion's fromValue decides; nothing
        // here validates the input first.
        return Companion.fromValue(value);
    }
}
