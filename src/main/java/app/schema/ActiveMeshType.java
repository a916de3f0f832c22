package app.schema;

import ai.misato.schema.ActiveMeshType$Companion;

import app.errors.SerializeWith;
import kotlin.LazyKt;

/**
 * Active mesh type value; its Companion serializer maps wire strings to named subclasses or
 * ActiveMeshTypeCustom.
 */
@SerializeWith(
   with = ActiveMeshType$Companion.class
)
public abstract class ActiveMeshType implements ValueHolder {
   public static final ActiveMeshType$Companion Companion = new ActiveMeshType$Companion();
   public final String rawValue;

   static {
      // Builds the lazy holder at class load; the result is not kept.
      LazyKt.a(new LazyTypeInitializer(1));
   }

   public ActiveMeshType(String rawValue) {
      this.rawValue = rawValue;
   }

   public final Object getValue() {
      return this.rawValue;
   }
}
