/*
 * Wraps a raw string as an invoice status; the static Companion is the serializer that
 * serializer() returns and the lookup behind fromValue.
 */
package app.schema;

import ai.misato.schema.StripeInvoiceStatusCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = StripeInvoiceStatusCompanion.class)
public abstract class StripeInvoiceStatus implements ValueHolder {
  public static final StripeInvoiceStatusCompanion Companion;
  /**
   * Set once in the constructor and returned as Object by getValue; equals is not overridden here,
   * so instances compare by identity.
   */
  public final String value;

  static {
    StripeInvoiceStatusCompanion stripeInvoiceStatus$Companion = StripeInvoiceStatusCompanion.INSTANCE;
    Companion = stripeInvoiceStatus$Companion;
    LazyKt.lazy(new EnumValuesSupplier(21));
  }

  public StripeInvoiceStatus(String value) {
    super();
    this.value = value;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }

    public static KSerializer<StripeInvoiceStatus> serializer() {
        return Companion;
    }

    public static StripeInvoiceStatus fromValue(String value) {
        return Companion.fromValue(value);
    }
}
