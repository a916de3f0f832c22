/*
 * Wraps a raw string as a processing preset; the static Companion is the serializer that
 * serializer() returns and the string lookup behind both from and fromValue.
 */
package app.schema;

import ai.misato.schema.ProcessingPresetCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = ProcessingPresetCompanion.class)
public abstract class ProcessingPreset implements ValueHolder {
  public static final ProcessingPresetCompanion Companion;
  public final String value;

  static {
    ProcessingPresetCompanion processingPreset$Companion = ProcessingPresetCompanion.INSTANCE;
    Companion = processingPreset$Companion;
    LazyKt.lazy(new EnumValuesSupplier(9));
  }

  /**
   * No equals override exists here, so plain instances compare by identity; the named subclasses
   * replace this with class checks.
   */
  public ProcessingPreset(String value) {
    super();
    this.value = value;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }

    public static KSerializer<ProcessingPreset> serializer() {
        return Companion;
    }

    /**
     * This makes the same call as fromValue below; both pass the argument unchanged to the
     * Companion.
     */
    public static ProcessingPreset from(String value) {
        return Companion.fromValue(value);
    }

    public static ProcessingPreset fromValue(String value) {
        return Companion.fromValue(value);
    }
}
