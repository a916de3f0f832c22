/*
 * String-backed visibility with three named singletons, and a CustomVisibility for any other
 * string. The Companion serializes a value as its serialName. It deserializes by matching the
 * string against the three known names and returns a new CustomVisibility when none match.
 * Unrecognised values therefore round-trip unchanged.
 */
package ai.misato.client.core;

import support.DecoderStrings;

import lazy.Lazies;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import serial.Serializable;

import runtime.Checks;

@Serializable(with = Visibility.Companion.class)
public abstract class Visibility {
    public static final Companion Companion = new Companion();
    public final String serialName;

    public static final class Companion implements KSerializer {
        @Override
        public final Object deserialize(Decoder decoder) {
            String name = DecoderStrings.decode(decoder, "decoder", "value");
            // string switch compiled to the hash codes of "public", "private" and "unlisted"
            int hashCode = name.hashCode();
            // Each hash match is confirmed with equals, so a different string with the same hash
            // still becomes a CustomVisibility. Matching is case-sensitive, so "Public" is treated
            // as custom.
            if (hashCode != -977423767) {
                if (hashCode != -314497661) {
                    if (hashCode == -216005226 && name.equals("unlisted")) {
                        return Unlisted.INSTANCE;
                    }
                } else if (name.equals("private")) {
                    return Private.INSTANCE;
                }
            } else if (name.equals("public")) {
                return Public.INSTANCE;
            }
            // A new instance is made on every call. CustomVisibility has no equals override, so
            // two values decoded from the same string are different objects.
            return new CustomVisibility(name);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // The string primitive kind makes formats write a bare string, such as "unlisted".
            return plugin.PluginSupport.primitiveDescriptor("ai.misato.client.core.Visibility", kinds.PrimitiveKind.StringKind.INSTANCE);
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            Visibility value = (Visibility) o;
            Checks.checkParameter(encoder, "encoder");
            Checks.checkParameter(value, "value");
            // Writes serialName verbatim, so a CustomVisibility keeps its original text.
            encoder.encodeString(value.serialName);
        }

        public final KSerializer<Visibility> serializer() {
            return Visibility.Companion;
        }
    }

    public static final class CustomVisibility extends Visibility {
        public CustomVisibility(String str) {
            super(str);
        }
    }

    public static final class Private extends Visibility {
        public static final Private INSTANCE = new Private();

        public Private() {
            super("private");
        }
    }

    public static final class Public extends Visibility {
        public static final Public INSTANCE = new Public();

        public Public() {
            super("public");
        }
    }

    public static final class Unlisted extends Visibility {
        public static final Unlisted INSTANCE = new Unlisted();

        public Unlisted() {
            super("unlisted");
        }
    }

    static {
        Lazies.of(VisibilityValues.instance);
    }

    /**
     * serialName is the only state and is fixed at construction.
     */
    public Visibility(String str) {
        this.serialName = str;
    }
}
