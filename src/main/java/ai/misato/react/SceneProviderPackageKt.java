/*
 * Renders a long as base-16 text, validating the radix and null-checking the result before
 * returning it.
 */
package ai.misato.react;

import checks.NullChecks;
import textutil.RadixChecks;

public final class SceneProviderPackageKt {
    // Formats the value as a hexadecimal string.
    static final String wrap(long value) {
        RadixChecks.checkRadix(16);
        // The output is signed, not two's complement: -255 gives "-ff" and 255 gives "ff".
        String string = Long.toString(value, 16);
        NullChecks.checkExpressionNotNull(string, "toString(this, checkRadix(radix))");
        return string;
    }
}
