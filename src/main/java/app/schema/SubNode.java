/*
 * FolderType value with the raw string "sub"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class SubNode extends FolderType {
   public static final SubNode INSTANCE = new SubNode("sub");

   /**
    * Any two SubNode objects are equal regardless of rawValue, consistent with hashCode.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof SubNode) ? false : true;
      }
   }

   public int hashCode() {
      return 1551221142;
   }

   public String toString() {
      return "Sub";
   }

   public SubNode(String value) {
      super(value);
   }
}
