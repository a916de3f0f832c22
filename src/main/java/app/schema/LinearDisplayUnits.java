/*
 * Wraps a raw string as a linear display unit; the shared Companion both serializes instances, as
 * returned by serializer(), and maps strings back to instances in fromValue.
 */
package app.schema;

import ai.misato.schema.LinearDisplayUnitsCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = LinearDisplayUnitsCompanion.class)
public abstract class LinearDisplayUnits implements ValueHolder {
  public static final LinearDisplayUnitsCompanion Companion;
  /**
   * Set once in the constructor and returned unchanged, as Object, by getValue.
   */
  public final String value;

  static {
    LinearDisplayUnitsCompanion linearDisplayUnits$Companion = LinearDisplayUnitsCompanion.INSTANCE;
    Companion = linearDisplayUnits$Companion;
    LazyKt.lazy(new OptionListSupplier(26));
  }

  public LinearDisplayUnits(String value) {
    super();
    this.value = value;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }

    public static KSerializer<LinearDisplayUnits> serializer() {
        return Companion;
    }

    public static LinearDisplayUnits fromValue(String value) {
        return Companion.fromValue(value);
    }
}
