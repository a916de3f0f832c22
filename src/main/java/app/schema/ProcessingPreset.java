package app.schema;

import ai.misato.schema.ProcessingPreset$Companion;

import serial.SerializeWith;

import kotlin.LazyKt;

/**
 * Base class for processing presets, serialized as a raw string through its companion.
 */
@SerializeWith(with = ProcessingPreset$Companion.class)
public abstract class ProcessingPreset implements ValueHolder {
  public static final ProcessingPreset$Companion Companion;
  public final String value;

  static {
    ProcessingPreset$Companion processingPreset$Companion = new ProcessingPreset$Companion();
    Companion = processingPreset$Companion;
    // The lazy values supplier is created once, when the class loads.
    LazyKt.a(new EnumValuesSupplier(9));
  }

  public ProcessingPreset(String value) {
    super();
    this.value = value;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }
}
