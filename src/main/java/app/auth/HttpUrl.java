/*
 * Wraps a parsed client reference as a URL value. The constructor copies the host, keeps the
 * reference's string form, and resolves the port. When no port is given (-1), http gets 80 and
 * https gets 443. Equality, hashing and toString rely only on that string form. A separate static
 * helper turns one hex digit character into its value.
 */
package app.auth;

import holder.ClientRef;

public final class HttpUrl {
   public final String host;
   public final int port;
   public final String url;

   public HttpUrl(ClientRef ref) {
      String scheme = (String)ref.scheme;
      this.host = (String)ref.host;
      int port = ref.port;
      int resolvedPort;
      if (port == -1) {
         // No explicit port: use the scheme's default
         if (scheme.equals("http")) {
            resolvedPort = 80;
         } else if (scheme.equals("https")) {
            resolvedPort = 443;
         } else {
            // Any other scheme without an explicit port keeps -1.
            resolvedPort = -1;
         }
      } else {
         resolvedPort = port;
      }

      this.port = resolvedPort;
      this.url = ref.toString();
   }

   /**
    * Returns 0 to 15 for 0-9, a-f and A-F, and -1 for anything else. For example, 'c' (99) gives
    * 99 - 87 = 12, and 'G' gives -1.
    */
   public static int hexDigitValue(char c) {
      if ('0' <= c && c < ':') {
         return c - 48;
      } else if ('a' <= c && c < 'g') {
         return c - 87;
      } else {
         return 'A' <= c && c < 'G' ? c - 55 : -1;
      }
   }

   @Override
   public final boolean equals(Object other) {
      // Only the url string is compared, so the host and port fields play no part in equality.
      return other instanceof HttpUrl && ((HttpUrl)other).url.equals(this.url);
   }

   @Override
   public final int hashCode() {
      return this.url.hashCode();
   }

   @Override
   public final String toString() {
      return this.url;
   }
}
