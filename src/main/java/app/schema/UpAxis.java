/*
 * Wraps a raw string as an up axis; the static Companion is the serializer that serializer()
 * returns and the lookup behind fromValue.
 */
package app.schema;

import ai.misato.schema.UpAxis$Companion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = UpAxis$Companion.class)
public abstract class UpAxis implements ValueHolder {
  public static final UpAxis$Companion Companion;
  public final String value;

  static {
    UpAxis$Companion upAxis$Companion = UpAxis$Companion.INSTANCE;
    Companion = upAxis$Companion;
    LazyKt.lazy(new EnumValuesSupplier(28));
  }

  /**
   * No equals override exists here, so base instances compare by identity; YAxis and ZAxis replace
   * that with class checks.
   */
  public UpAxis(String value) {
    super();
    this.value = value;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }

    public static KSerializer<UpAxis> serializer() {
        return Companion;
    }

    public static UpAxis fromValue(String value) {
        return Companion.fromValue(value);
    }
}
