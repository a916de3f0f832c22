/*
 * Abstract base for int-valued scene model options: subclasses store an int in value, getValue
 * boxes it as an Integer, and SceneModelOptionsCompanion is both the KSerializer and the int
 * lookup used by from.
 */
package app.schema;

import ai.misato.schema.SceneModelOptionsCompanion;

import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = SceneModelOptionsCompanion.class)
public abstract class SceneModelOptions implements ValueHolder {

	public final int value;

	public SceneModelOptions(int i) {
		this.value = i;
	}

	@Override
	public final Object getValue() {
		return Integer.valueOf(this.value);
	}

	public static final SceneModelOptionsCompanion Companion = SceneModelOptionsCompanion.INSTANCE;

	static {
		LazyKt.lazy(new EnumValuesSupplier(14));
	}

    public static KSerializer<SceneModelOptions> serializer() {
        return Companion;
    }

    public static SceneModelOptions from(String value) {
        // Integer.parseInt throws NumberFormatException on text such as "" or "two"; "2" resolves
        // through fromValue(2).
        return Companion.fromValue(Integer.parseInt(value));
    }

}
