/*
 * AlbumItemType value with the raw string "scene"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class SceneSource extends AlbumItemType {
   public static final SceneSource INSTANCE = new SceneSource("scene");

   /**
    * True for any SceneSource whatever its rawValue, which matches the fixed hash code.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof SceneSource) ? false : true;
      }
   }

   public int hashCode() {
      return 1902881886;
   }

   public String toString() {
      return "Scene";
   }

   public SceneSource(String value) {
      super(value);
   }
}
