package app.schema;

import ai.misato.schema.AutoShareSetting$Companion;

import serial.SerializeWith;

import kotlin.LazyKt;

/**
 * Base class for auto-share settings, serialized as a raw string through its companion.
 */
@SerializeWith(with = AutoShareSetting$Companion.class)
public abstract class AutoShareSetting implements ValueHolder {
  public static final AutoShareSetting$Companion Companion;
  public final String value;

  static {
    AutoShareSetting$Companion autoShareSetting$Companion = new AutoShareSetting$Companion();
    Companion = autoShareSetting$Companion;
    // The lazy option-list supplier is created during class initialization.
    LazyKt.a(new OptionListSupplier(5));
  }

  public AutoShareSetting(String value) {
    super();
    this.value = value;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }
}
