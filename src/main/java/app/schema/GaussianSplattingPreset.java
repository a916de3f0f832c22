package app.schema;

import ai.misato.schema.GaussianSplattingPreset$Companion;

import serial.SerializeWith;

import kotlin.LazyKt;

/**
 * Preset base class; subclasses supply the string value, which is serialized through the
 * companion.
 */
@SerializeWith(with = GaussianSplattingPreset$Companion.class)
public abstract class GaussianSplattingPreset implements ValueHolder {
  public static final GaussianSplattingPreset$Companion Companion;
  public final String value;

  static {
    GaussianSplattingPreset$Companion gaussianSplattingPreset$Companion = new GaussianSplattingPreset$Companion();
    Companion = gaussianSplattingPreset$Companion;
    // Creates the lazy option-list supplier when the class loads.
    LazyKt.a(new OptionListSupplier(21));
  }

  public GaussianSplattingPreset(String value) {
    super();
    this.value = value;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }
}
