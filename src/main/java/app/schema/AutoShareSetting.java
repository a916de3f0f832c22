/*
 * Wraps a raw string as an auto-share setting; the static Companion is both the serializer that
 * serializer() returns and the string-to-instance lookup behind fromValue.
 */
package app.schema;

import ai.misato.schema.AutoShareSetting$Companion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = AutoShareSetting$Companion.class)
public abstract class AutoShareSetting implements ValueHolder {
  public static final AutoShareSetting$Companion Companion;
  /**
   * Set once in the constructor and returned unchanged, as Object, by getValue.
   */
  public final String value;

  static {
    AutoShareSetting$Companion autoShareSetting$Companion = AutoShareSetting$Companion.INSTANCE;
    Companion = autoShareSetting$Companion;
    LazyKt.lazy(new OptionListSupplier(5));
  }

  /**
   * Neither this class nor its superclass overrides equals, so instances compare by identity
   * unless a subclass overrides it.
   */
  public AutoShareSetting(String value) {
    super();
    this.value = value;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }

    public static KSerializer<AutoShareSetting> serializer() {
        return Companion;
    }

    public static AutoShareSetting fromValue(String value) {
        return Companion.fromValue(value);
    }
}
