package app.schema;

import ai.misato.schema.VolumeDisplayUnits$Companion;

import kotlin.LazyKt;

import app.errors.SerializeWith;

/**
 * String-valued volume unit; subclasses are either named constants or custom strings.
 */
@SerializeWith(with = VolumeDisplayUnits$Companion.class)
public abstract class VolumeDisplayUnits implements ValueHolder {

	public final String value;

	public VolumeDisplayUnits(String str) {
		this.value = str;
	}

	@Override
	public final Object getValue() {
		return this.value;
	}

	public static final VolumeDisplayUnits$Companion Companion = new VolumeDisplayUnits$Companion();

	static {
		// Runs once, when the class is first initialized.
		LazyKt.a(new LazyValueFactory(5));
	}
}
