package app.schema;

import ai.misato.schema.LinearDisplayUnits$Companion;

import serial.SerializeWith;

import kotlin.LazyKt;

/**
 * Values serialize through the companion serializer named in the annotation.
 */
@SerializeWith(with = LinearDisplayUnits$Companion.class)
public abstract class LinearDisplayUnits implements ValueHolder {
  public static final LinearDisplayUnits$Companion Companion;
  public final String value;

  static {
    LinearDisplayUnits$Companion linearDisplayUnits$Companion = new LinearDisplayUnits$Companion();
    Companion = linearDisplayUnits$Companion;
    // Registers a lazy supplier of the known options; it runs at class load, once per class.
    LazyKt.a(new OptionListSupplier(26));
  }

  public LinearDisplayUnits(String value) {
    super();
    this.value = value;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }
}
