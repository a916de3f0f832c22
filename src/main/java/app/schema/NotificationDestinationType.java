package app.schema;

import ai.misato.schema.NotificationDestinationType$Companion;

import kotlin.LazyKt;

import app.errors.SerializeWith;

/**
 * String-valued destination type; subclasses are either named constants or custom strings.
 */
@SerializeWith(with = NotificationDestinationType$Companion.class)
public abstract class NotificationDestinationType implements ValueHolder {

	public final String value;

	public NotificationDestinationType(String str) {
		this.value = str;
	}

	@Override
	public final Object getValue() {
		return this.value;
	}

	public static final NotificationDestinationType$Companion Companion = new NotificationDestinationType$Companion();

	static {
		// Runs once, when the class is first initialized.
		LazyKt.a(new OptionListSupplier(27));
	}
}
