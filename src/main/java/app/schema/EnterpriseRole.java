package app.schema;

import ai.misato.schema.EnterpriseRole$Companion;

import kotlin.LazyKt;

/**
 * String-valued role base; subclasses pass their wire string and the companion handles
 * serialization.
 */
@Md.g_2(
   with = EnterpriseRole$Companion.class
)
public abstract class EnterpriseRole implements ValueHolder {
   public static final EnterpriseRole$Companion Companion = new EnterpriseRole$Companion();
   public final String value;

   static {
      // Index 17 yields Admin, Collaborator, Editor and Viewer.
      LazyKt.lazy(new OptionListSupplier(17));
   }

   public EnterpriseRole(String value) {
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }
}
