/*
 * Open, string-backed set of work fields: six named singletons, plus CustomFieldOfWork carrying
 * any other name. The Companion is the serializer. It encodes each value as its serialName string
 * and decodes a string back to the matching singleton or to a new CustomFieldOfWork. As a result,
 * unknown names survive a round trip unchanged.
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

@Serializable(with = UserFieldOfWork.Companion.class)
public abstract class UserFieldOfWork {
    public static final Companion Companion = new Companion();
    /**
     * Exact text written by serialize; deserialize maps each of the six known texts back to its
     * singleton.
     */
    public final String serialName;

    public static final class Artist extends UserFieldOfWork {
        public static final Artist INSTANCE = new Artist();

        public Artist() {
            super("artist");
        }
    }

    public static final class Builder extends UserFieldOfWork {
        public static final Builder INSTANCE = new Builder();

        public Builder() {
            super("builder");
        }
    }

    public static final class Companion implements KSerializer {
        @Override
        public final Object deserialize(Decoder decoder) {
            UserFieldOfWork fieldOfWork;
            String name = DecoderStrings.decode(decoder, "decoder", "value");
            // Matching is exact and case-sensitive: "builder" yields Builder.INSTANCE, while
            // "Builder" falls to the default and becomes CustomFieldOfWork("Builder").
            switch (name) {
                case "builder":
                    fieldOfWork = Builder.INSTANCE;
                    break;
                case "photographer":
                    fieldOfWork = Photographer.INSTANCE;
                    break;
                case "designer":
                    fieldOfWork = Designer.INSTANCE;
                    break;
                case "fun":
                    fieldOfWork = Fun.INSTANCE;
                    break;
                case "other":
                    fieldOfWork = Other.INSTANCE;
                    break;
                case "artist":
                    fieldOfWork = Artist.INSTANCE;
                    break;
                default:
                    // A fresh object is made on every decode. With no equals override, two values
                    // decoded from the same unknown name are not equal, while known names share
                    // one singleton.
                    fieldOfWork = new CustomFieldOfWork(name);
                    break;
            }
            return fieldOfWork;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // The string primitive kind makes formats write a bare string, such as "designer" in
            // JSON.
            return plugin.PluginSupport.primitiveDescriptor("ai.misato.client.core.UserFieldOfWork", kinds.PrimitiveKind.StringKind.INSTANCE);
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            UserFieldOfWork value = (UserFieldOfWork) o;
            Checks.checkParameter(encoder, "encoder");
            Checks.checkParameter(value, "value");
            // Writes serialName verbatim, so a CustomFieldOfWork keeps its original text,
            // including its case.
            encoder.encodeString(value.serialName);
        }

        public final KSerializer<UserFieldOfWork> serializer() {
            return UserFieldOfWork.Companion;
        }
    }

    public static final class CustomFieldOfWork extends UserFieldOfWork {
        /**
         * Stores the name as given, so serialize writes it back unchanged.
         */
        public CustomFieldOfWork(String str) {
            super(str);
        }
    }

    public static final class Designer extends UserFieldOfWork {
        public static final Designer INSTANCE = new Designer();

        public Designer() {
            super("designer");
        }
    }

    public static final class Fun extends UserFieldOfWork {
        public static final Fun INSTANCE = new Fun();

        public Fun() {
            super("fun");
        }
    }

    public static final class Other extends UserFieldOfWork {
        public static final Other INSTANCE = new Other();

        public Other() {
            super("other");
        }
    }

    public static final class Photographer extends UserFieldOfWork {
        public static final Photographer INSTANCE = new Photographer();

        public Photographer() {
            super("photographer");
        }
    }

    static {
        Lazies.of(FieldOfWorkValues.instance);
    }

    /**
     * serialName is set once here and is the only state a value carries.
     */
    public UserFieldOfWork(String str) {
        this.serialName = str;
    }
}
