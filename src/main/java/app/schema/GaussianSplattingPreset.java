/*
 * Wraps a raw string as a Gaussian splatting preset; serialization and string lookup both go
 * through the static Companion, which serializer() returns and fromValue delegates to.
 */
package app.schema;

import ai.misato.schema.GaussianSplattingPresetCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = GaussianSplattingPresetCompanion.class)
public abstract class GaussianSplattingPreset implements ValueHolder {
  public static final GaussianSplattingPresetCompanion Companion;
  public final String value;

  static {
    // The companion is constructed here rather than read from an INSTANCE field, so this static
    // field holds the one reference all callers share.
    GaussianSplattingPresetCompanion gaussianSplattingPreset$Companion = new GaussianSplattingPresetCompanion();
    Companion = gaussianSplattingPreset$Companion;
    LazyKt.lazy(new OptionListSupplier(21));
  }

  public GaussianSplattingPreset(String value) {
    super();
    this.value = value;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }

    public static KSerializer<GaussianSplattingPreset> serializer() {
        return Companion;
    }

    public static GaussianSplattingPreset fromValue(String value) {
        return Companion.fromValue(value);
    }
}
