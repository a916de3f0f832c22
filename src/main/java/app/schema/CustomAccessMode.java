/*
 * SharedAccessLevel holding any raw string; since it defines no equals, it compares by identity.
 */
package app.schema;

public final class CustomAccessMode extends SharedAccessLevel {
   public CustomAccessMode(String value) {
      super(value);
   }
}
