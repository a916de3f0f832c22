package app.schema;

import ai.misato.schema.EnterpriseAddOnType$Companion;

import kotlin.LazyKt;

import app.errors.SerializeWith;

/**
 * String-valued add-on type; subclasses are either named constants or the custom holder.
 */
@SerializeWith(with = EnterpriseAddOnType$Companion.class)
public abstract class EnterpriseAddOnType implements ValueHolder {

	public final String value;

	public EnterpriseAddOnType(String str) {
		this.value = str;
	}

	@Override
	public final Object getValue() {
		return this.value;
	}

	public static final EnterpriseAddOnType$Companion Companion = new EnterpriseAddOnType$Companion();

	static {
		// Runs once, when the class is first initialized.
		LazyKt.a(new OptionListSupplier(16));
	}
}
