/*
 * Models the kinds of content an invitation can refer to as three singletons plus a custom
 * subclass for other strings. The Companion is the string serializer: it writes the value string
 * and maps "album", "capture" and "team" back to their singletons. Any other input becomes a new
 * CustomInvitationContentType.
 */
package ai.misato.client.core;

import a8.DecoderHelper;

import ah.LazyHelper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import lo.Serializable;

import mo.PrimitiveKind;

import nh.SerializationHelper;

import qn.Intrinsics;

@Serializable(
        with = InvitationContentType.Companion.class
)
public abstract class InvitationContentType {
    public static final InvitationContentType.Companion Companion = new InvitationContentType.Companion();
    /**
     * The exact string written and read for this content type.
     */
    public final String value;

    static {
        // Creates the lazy list of known content types; the result is not kept.
        LazyHelper.lazy(AllInvitationContentTypes.INSTANCE);
    }

    public InvitationContentType(String value) {
        this.value = value;
    }

    public static final class AlbumContent extends InvitationContentType {
        public static final InvitationContentType.AlbumContent INSTANCE = new InvitationContentType.AlbumContent();

        public AlbumContent() {
            super("album");
        }
    }

    public static final class CaptureContent extends InvitationContentType {
        public static final InvitationContentType.CaptureContent INSTANCE = new InvitationContentType.CaptureContent();

        public CaptureContent() {
            super("capture");
        }
    }

    public static final class TeamContent extends InvitationContentType {
        public static final InvitationContentType.TeamContent INSTANCE = new InvitationContentType.TeamContent();

        public TeamContent() {
            super("team");
        }
    }

    /**
     * Produced by the decoder for any string outside the three known ones. Equality is by object
     * identity, since equals is not overridden.
     */
    public static final class CustomInvitationContentType extends InvitationContentType {
        public CustomInvitationContentType(String value) {
            super(value);
        }
    }

    public static final class Companion implements KSerializer {
        @Override
        public final Object deserialize(Decoder decoder) {
            // Dispatch below first switches on the string's hashCode, then confirms each case with
            // equals. A string whose hash hits a case but whose text differs leaves the switch and
            // becomes a custom type.
            String value = DecoderHelper.readString(decoder, "decoder", "value");

            switch (value.hashCode()) {
                // If equals fails here, the break skips the other cases and goes to the custom
                // fallback.
                case 92896879:
                    if (value.equals("album")) {
                        return InvitationContentType.AlbumContent.INSTANCE;
                    }
                    break;
                case 552585030:
                    if (value.equals("capture")) {
                        return InvitationContentType.CaptureContent.INSTANCE;
                    }
                    break;
                // This is the last case, so a failed equals falls out of the switch without
                // needing a break.
                case 3555933:
                    if (value.equals("team")) {
                        return InvitationContentType.TeamContent.INSTANCE;
                    }
            }

            // Reached for every unmatched input, including letter-case variants such as "Album",
            // which do not equal "album".
            return new InvitationContentType.CustomInvitationContentType(value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // Encodes the type as one string-kind primitive, so the wire form carries only the
            // value string.
            return SerializationHelper.primitiveDescriptor("ai.misato.client.core.InvitationContentType", PrimitiveKind.STRING.INSTANCE);
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            // The cast rejects non-InvitationContentType arguments with ClassCastException, and
            // the not-null checks run before encoding.
            InvitationContentType type = (InvitationContentType) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(type, "value");
            encoder.encodeString(type.value);
        }

        public final KSerializer<InvitationContentType> serializer() {
            return InvitationContentType.Companion;
        }
    }
}
