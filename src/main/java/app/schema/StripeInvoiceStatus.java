package app.schema;

import ai.misato.schema.StripeInvoiceStatus$Companion;

import serial.SerializeWith;

import kotlin.LazyKt;

/**
 * Invoice status serialized as a raw string through its companion serializer.
 */
@SerializeWith(with = StripeInvoiceStatus$Companion.class)
public abstract class StripeInvoiceStatus implements ValueHolder {
  public static final StripeInvoiceStatus$Companion Companion;
  public final String value;

  static {
    StripeInvoiceStatus$Companion stripeInvoiceStatus$Companion = new StripeInvoiceStatus$Companion();
    Companion = stripeInvoiceStatus$Companion;
    // The lazy supplier is created during class initialization, so every subclass triggers it.
    LazyKt.a(new EnumValuesSupplier(21));
  }

  public StripeInvoiceStatus(String value) {
    super();
    this.value = value;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }
}
