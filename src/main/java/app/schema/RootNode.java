/*
 * FolderType value with the raw string "root"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class RootNode extends FolderType {
   public static final RootNode INSTANCE = new RootNode("root");

   /**
    * Any two RootNode objects are equal regardless of rawValue, consistent with hashCode.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof RootNode) ? false : true;
      }
   }

   public int hashCode() {
      return 843180108;
   }

   public String toString() {
      return "Root";
   }

   public RootNode(String value) {
      super(value);
   }
}
