/*
 * Static helpers for ordering and formatting values. Byte arrays and protobuf byte strings compare
 * as unsigned bytes, then by length. Strings compare by code point, and differing non-ASCII code
 * points are settled by their bytes in the charset L_2.a. Doubles compare against longs, with NaN
 * and out-of-range values handled first. Other helpers fetch the next iterator element or null,
 * turn an error status into a FirebaseFirestoreException, repeat text with separators, and
 * hex-encode bytes.
 */
package app.firestore;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.protobuf.L_2;

import fb.EnumValuesSupplierOther;

import io.sentry.I1_2;

import status.ErrorStatus;
import status.ErrorStatusException;

import app.ui3.BorderStrokeDefaults;

import java.security.SecureRandom;
import java.util.Iterator;

public abstract class FirestoreComparisons {
   private static final SecureRandom rand = new SecureRandom();
   public static final I1_2 cache = new I1_2(27);

   /**
    * Returns null both when the iterator is exhausted and when the next element is itself null.
    */
   public static final <T> T nextOrNull(Iterator<? extends T> iterator) {
      return (T)(iterator.hasNext() ? iterator.next() : null);
   }

   public static final int compareBytes(byte[] b1, byte[] b2) {
      int length = Math.min(b1.length, b2.length);

      for (int i = 0; i < length; i++) {
         // Masking with 255 compares bytes as unsigned, so (byte)-1 becomes 255 and sorts after
         // 0x7F.
         int b1Byte = b1[i] & 255;
         int b2Byte = b2[i] & 255;
         if (b1Byte < b2Byte) {
            return -1;
         }

         if (b1Byte > b2Byte) {
            return 1;
         }
      }

      // When one array is a prefix of the other, the shorter one sorts first; for example, {1}
      // comes before {1, 0}.
      return compareInts(b1.length, b2.length);
   }

   /**
    * Uses the same ordering as compareBytes, unsigned prefix then length, applied to the two byte
    * strings.
    */
   public static final int compareByteStrings(com.google.protobuf.l_2 b1, com.google.protobuf.l_2 b2) {
      int length = Math.min(b1.size(), b2.size());

      for (int i = 0; i < length; i++) {
         int b1Byte = b1.c(i) & 255;
         int b2Byte = b2.c(i) & 255;
         if (b1Byte < b2Byte) {
            return -1;
         }

         if (b1Byte > b2Byte) {
            return 1;
         }
      }

      return compareInts(b1.size(), b2.size());
   }

   public static final int compareInts(int i1, int i2) {
      if (i1 < i2) {
         return -1;
      } else if (i1 > i2) {
         return 1;
      } else {
         return 0;
      }
   }

   /**
    * In-range doubles are truncated toward zero and compared as longs, and a tie goes to
    * BorderStrokeDefaults.compareTieBreak. For example, 2.5 against 2 truncates to 2 and ties.
    */
   public static final int compareDoubleToLong(double d, long l) {
      // NaN and doubles below the long range sort first, those above it last
      if (Double.isNaN(d) || d < -9.223372036854776E18) {
         return -1;
      } else if (d >= 9.223372036854776E18) {
         return 1;
      } else {
         int longCompare = Long.compare((long)d, l);
         if (longCompare != 0) {
            return longCompare;
         } else {
            return BorderStrokeDefaults.compareTieBreak(d, l);
         }
      }
   }

   public static final int compareStrings(String s1, String s2) {
      int i = 0;

      while (i < s1.length() && i < s2.length()) {
         int c1 = s1.codePointAt(i);
         int c2 = s2.codePointAt(i);
         if (c1 != c2) {
            // Two ASCII code points are compared directly as numbers.
            if (c1 < 128 && c2 < 128) {
               return Integer.compare(c1, c2);
            }

            // Non-ASCII code points are ordered by their encoded bytes
            String s1Codepoint = s1.substring(i, Character.charCount(s1.codePointAt(i)) + i);
            com.google.protobuf.l_2 s1ByteString = (com.google.protobuf.l_2)(new com.google.protobuf.k_2(s1Codepoint.getBytes(L_2.a)));
            String s2Codepoint = s2.substring(i, Character.charCount(s2.codePointAt(i)) + i);
            int byteStringsCompare = compareByteStrings(
               s1ByteString, (com.google.protobuf.l_2)(new com.google.protobuf.k_2(s2Codepoint.getBytes(L_2.a)))
            );
            if (byteStringsCompare != 0) {
               return byteStringsCompare;
            }

            // If the encoded bytes match, numeric code point order decides.
            return Integer.compare(c1, c2);
         }

         // The code points matched here, so advancing by s1's char count keeps both strings
         // aligned.
         i += Character.charCount(c1);
      }

      // With a common prefix, the shorter string comes first, measured in UTF-16 chars.
      return Integer.compare(s1.length(), s2.length());
   }

   public static final FirebaseFirestoreException toFirestoreException(ErrorStatus status) {
      ErrorStatusException exception = new ErrorStatusException(status);
      String message = exception.getMessage();
      int code = status.code.value;
      // Codes without an entry in byStatusCode become UNKNOWN.
      EnumValuesSupplierOther firestoreStatusCode = (EnumValuesSupplierOther)EnumValuesSupplierOther.byStatusCode.get(code, EnumValuesSupplierOther.UNKNOWN);
      return new FirebaseFirestoreException(message, firestoreStatusCode, exception);
   }

   public static final StringBuilder repeatJoin(int times, CharSequence repeat, String separator) {
      StringBuilder sb = new StringBuilder();
      // A count of zero leaves the builder empty. For example, 3 with "?" and ", " gives "?, ?,
      // ?".
      if (times != 0) {
         sb.append(repeat);

         for (int i = 1; i < times; i++) {
            sb.append((CharSequence)separator);
            sb.append(repeat);
         }
      }

      return sb;
   }

   /**
    * Each byte becomes two lowercase hex digits, high nibble first; for example, 0xAB gives "ab".
    */
   public static final String toHexString(com.google.protobuf.l_2 bytes) {
      int size = bytes.size();
      StringBuilder ret = new StringBuilder(size * 2);

      for (int i = 0; i < size; i++) {
         byte b = bytes.c(i);
         int bAsInt = b & 255;
         ret.append(Character.forDigit(bAsInt >>> 4, 16));
         ret.append(Character.forDigit(bAsInt & 15, 16));
      }

      return ret.toString();
   }
}
