/*
 * Defines the NotificationTargetType value "scene" as a shared INSTANCE, which toString labels
 * "Scene".
 */
package app.schema;

public final class SceneMode extends NotificationTargetType {
   public static final SceneMode INSTANCE = new SceneMode("scene");
   public SceneMode(String value) {
      super(value);
   }
   /**
    * Equality checks the class, not the string, which matches the fixed hash code.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SceneMode)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return -81809200;
   }
   @Override
   public final String toString() {
      return "Scene";
   }
}
