/*
 * LibraryItemType value with the raw string "Folder"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class FolderItem extends LibraryItemType {
   public static final FolderItem INSTANCE = new FolderItem("Folder");

   /**
    * True for any FolderItem whatever its rawValue, which matches the fixed hash code.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof FolderItem) ? false : true;
      }
   }

   public int hashCode() {
      return 895599632;
   }

   public String toString() {
      return "Folder";
   }

   public FolderItem(String value) {
      super(value);
   }
}
