/*
 * Gives InvitationContentType a shared INSTANCE holding "album", which toString labels "Album".
 */
package app.schema;

public final class AlbumOption extends InvitationContentType {
   public static final AlbumOption INSTANCE = new AlbumOption("album");
   public AlbumOption(String value) {
      super(value);
   }
   /**
    * Any two AlbumOption objects are equal whatever string they hold, which matches the single
    * constant hash code.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AlbumOption)) {
         return false;
      } else {
         return true;
      }
   }
   @Override
   public final int hashCode() {
      return -1420390081;
   }
   @Override
   public final String toString() {
      return "Album";
   }
}
