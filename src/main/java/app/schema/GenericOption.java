/*
 * A BatchJobType for an arbitrary string; it overrides none of equals, hashCode or toString.
 */
package app.schema;

public final class GenericOption extends BatchJobType {
   public GenericOption(String value) {
      super(value);
   }
}
