/*
 * DeprecatedImageType holding any raw string; since it defines no equals, it compares by identity.
 */
package app.schema;

public final class DeprecatedImageTypeCustom extends DeprecatedImageType {
   public DeprecatedImageTypeCustom(String value) {
      super(value);
   }
}
