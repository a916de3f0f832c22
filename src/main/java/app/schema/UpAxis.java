package app.schema;

import ai.misato.schema.UpAxis$Companion;

import serial.SerializeWith;

import kotlin.LazyKt;

/**
 * Base class for up-axis values, serialized as a raw string through its companion.
 */
@SerializeWith(with = UpAxis$Companion.class)
public abstract class UpAxis implements ValueHolder {
  public static final UpAxis$Companion Companion;
  public final String value;

  static {
    UpAxis$Companion upAxis$Companion = new UpAxis$Companion();
    Companion = upAxis$Companion;
    // The lazy values supplier is created during class initialization.
    LazyKt.a(new EnumValuesSupplier(28));
  }

  public UpAxis(String value) {
    super();
    this.value = value;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }
}
