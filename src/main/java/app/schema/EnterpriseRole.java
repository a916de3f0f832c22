/*
 * Base for string-valued enterprise roles, serialized through EnterpriseRoleCompanion; getValue
 * returns the constructor's string. OptionListSupplier index 17 lists the four known roles.
 */
package app.schema;

import ai.misato.schema.EnterpriseRoleCompanion;

import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(
   with = EnterpriseRoleCompanion.class
)
public abstract class EnterpriseRole implements ValueHolder {
   public static final EnterpriseRoleCompanion Companion = EnterpriseRoleCompanion.INSTANCE;
   public final String value;

   static {
      LazyKt.lazy(new OptionListSupplier(17));
   }

   public EnterpriseRole(String value) {
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

    public static KSerializer<EnterpriseRole> serializer() {
        return Companion;
    }

}
