/*
 * LibraryItemType value with the raw string "Album"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class AlbumItem extends LibraryItemType {
   public static final AlbumItem INSTANCE = new AlbumItem("Album");

   /**
    * True for any AlbumItem whatever its rawValue, which matches the fixed hash code.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof AlbumItem) ? false : true;
      }
   }

   public int hashCode() {
      return -1084204403;
   }

   public String toString() {
      return "Album";
   }

   public AlbumItem(String value) {
      super(value);
   }
}
