/*
 * DevicePlatform value with the raw string "android"; INSTANCE is the prebuilt copy.
 */
package app.schema;

public final class Android extends DevicePlatform {
   public static final Android INSTANCE = new Android("android");

   /**
    * Any two Android objects are equal regardless of rawValue, consistent with hashCode.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Android) ? false : true;
      }
   }

   public int hashCode() {
      return 1856551910;
   }

   public String toString() {
      return "Android";
   }

   public Android(String value) {
      super(value);
   }
}
