/*
 * Static helpers with no shared state: integer code mappings that reject unknown codes, small
 * arithmetic and hash-mixing formulas, and shortcuts that build or extend strings with
 * StringBuilder. They can be called in any order.
 */
package app.location;

import app.bridge2.ClientRef;
import app.color.ColorValue;
import app.text.TextStyle;
import app.ui.util.ComposeUtils;

public abstract class StringBuilderUtil {

    /**
     * Maps codes 0 to 8 onto 1 to 9; any other code throws, e.g. 9 gives the message "Unknown enum
     * value: 9".
     */
    public static int toValue(int state) {
        switch (state) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            default:

                throw new IllegalArgumentException(
                        StringBuilderUtil.concatWithInt(state, "Unknown enum value: ")
                );
        }
    }

    /**
     * Codes 1 to 4 come back unchanged; any other value reaches throw null, which throws
     * NullPointerException.
     */
    public static int toLevel(int priority) {
        if (priority != 1) {
            if (priority != 2) {
                if (priority != 3) {
                    if (priority != 4) {
                        throw null;
                    } else {
                        return 4;
                    }
                } else {
                    return 3;
                }
            } else {
                return 2;
            }
        } else {
            return 1;
        }
    }

    /**
     * Maps codes 1 to 5 onto fixed key strings, e.g. 3 gives "last_event_time"; other codes throw
     * NullPointerException via throw null.
     */
    public static String toKey(int event) {
        if (event != 1) {
            if (event != 2) {
                if (event != 3) {
                    if (event != 4) {
                        if (event != 5) {
                            throw null;
                        } else {
                            return "events";
                        }

                    } else {
                        return "opt_out";
                    }
                } else {
                    return "last_event_time";
                }
            } else {
                return "previous_session_id";
            }
        } else {
            return "last_event_id";
        }
    }

    /**
     * Computes (a - b) * c + d, e.g. (5 - 3) * 2 + 1 = 5.
     */
    public static float lerp(float lerpFraction, float value, float fractionSquared, float crossoverFraction) {
        return (lerpFraction - value) * fractionSquared + crossoverFraction;
    }

    public static int mixHash(int hash, int prime, int hashCode) {
        // Int arithmetic wraps on overflow instead of failing; e.g. with ClientRef.hash giving 4,
        // prime 3 and multiplier 31 the result is 217.
        return (ClientRef.hash(hash) + prime) * hashCode;
    }

    public static int mixLongHash(int hash, int hashCode, long prime) {

        // Long.hashCode folds the long as (int)(x ^ (x >>> 32)); e.g. 5, 2 and 31 give (5 + 2) *
        // 31 = 217.
        return (Long.hashCode(prime) + hash) * hashCode;

    }

    public static int mixStyleHash(int weight, int weightSum, TextStyle hashCode) {

        return (hashCode.hashCode() + weight) * weightSum;

    }

    /**
     * getClass makes a null argument throw NullPointerException; otherwise the exception is
     * returned for the caller to throw.
     */
    public static ClassCastException castFailure(Object other) {
        other.getClass();
        return new ClassCastException();

    }

    /**
     * Result is prefix followed by the number, e.g. ("Unknown enum value: ", 9) gives "Unknown
     * enum value: 9".
     */
    public static String concatWithInt(int other, String prefix) {
        return new StringBuilder(prefix)
                .append(other)
                .toString();
    }

    /**
     * Result is the string first, then the long.
     */
    public static String concatWithLong(String other, long prefix) {
        return new StringBuilder(other)
                .append(prefix)
                .toString();
    }

    public static String concatWithBuilder(String other, StringBuilder prefix) {
        return new StringBuilder(other)
                .append((Object) prefix)
                .toString();
    }

    /**
     * Mutates the given builder and returns its whole contents, not just the appended part.
     */
    public static String appendFloatAndChar(StringBuilder value, float separator, char prefix) {
        value.append(separator);
        value.append(prefix);
        return value.toString();
    }

    public static String appendIntAndChar(StringBuilder value, int separator, char prefix) {
        value.append(separator);
        value.append(prefix);
        return value.toString();
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending.
     */
    public static StringBuilder joinBuilder(String initial, String suffix, String separator) {

        return new StringBuilder(initial)
                .append(suffix)
                .append(separator);

    }

    /**
     * Results are discarded; only whatever packSizeToLong does or throws for each value has an
     * effect.
     */
    public static void checkAll(int width, int height, int other, int programId, int colorAttr2) {
        ComposeUtils.packSizeToLong(width);
        ComposeUtils.packSizeToLong(height);
        ComposeUtils.packSizeToLong(other);
        ComposeUtils.packSizeToLong(programId);
        ComposeUtils.packSizeToLong(colorAttr2);
    }

    /**
     * Only zero counts as missing; a null message becomes the text "null" through String.valueOf.
     */
    public static void requireNotNull(int key, String formatString) {
        if (key == 0) {
            throw new NullPointerException(String.valueOf(formatString));
        }
    }

    /**
     * Appends the formatted colour first, then the extra text.
     */
    public static void appendColor(long value, String buffer, StringBuilder baseColor) {
        baseColor.append((Object) ColorValue.format(value));
        baseColor.append(buffer);
    }

    public static void appendAll(StringBuilder other, String coreStyleId, String handle, String content, String subtitle) {
        other.append(coreStyleId);
        other.append(handle);
        other.append(content);
        other.append(subtitle);
    }
}
