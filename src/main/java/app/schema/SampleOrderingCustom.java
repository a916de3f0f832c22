/*
 * SampleOrdering holding any raw string; since it defines no equals, it compares by identity.
 */
package app.schema;

public final class SampleOrderingCustom extends SampleOrdering {
   public SampleOrderingCustom(String value) {
      super(value);
   }
}
