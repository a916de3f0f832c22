/*
 * Models a notification target as a string value with two shared built-in cases and an open case
 * for any other text, and converts it to and from a bare string. Companion is both the registered
 * serializer and the result of its own serializer(). deserialize maps the text to Capture.INSTANCE
 * or Profile.INSTANCE when it matches exactly, and otherwise wraps it in a new CustomTarget.
 * serialize writes value back unchanged, so targets this code does not know survive a round trip.
 */
package ai.misato.client.core;

import common.DecoderReads;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import lazyinit.LazyFactory;

import serialsupport.SerialSupport;

@Serializable(with = NotificationTargetType.Companion.class)
public abstract class NotificationTargetType {
    public static final Companion Companion;
    /**
     * The wire text for this target; serialize emits exactly this string.
     */
    public final String value;

    static {
        Companion = new Companion();
        // Lazy holder for the list of known targets; the result is not kept.
        LazyFactory.create(NotificationTargetType$AllTargets.INSTANCE);
    }

    public NotificationTargetType(String value) {
        this.value = value;
    }

    /**
     * Carries any text the decoder did not recognise, for example "Capture" with a capital C,
     * because matching is case-sensitive.
     */
    public static final class CustomTarget
        extends NotificationTargetType {
        public CustomTarget(String str) {
            super(str);
        }
    }

    public static final class Profile
        extends NotificationTargetType {
        public static final Profile INSTANCE;

        static {
            Profile object = new Profile();
            INSTANCE = object;
        }

        public Profile() {
            super("profile");
        }
    }

    public static final class Capture
        extends NotificationTargetType {
        public static final Capture INSTANCE;

        static {
            Capture object = new Capture();
            INSTANCE = object;
        }

        public Capture() {
            super("capture");
        }
    }

    public static final class Companion
        implements KSerializer {
        @Override
        public final SerialDescriptor getDescriptor() {
            // A primitive STRING descriptor makes every target encode as a single string rather
            // than as a structure.
            return SerialSupport.primitiveDescriptor("ai.misato.client.core.NotificationTargetType", PrimitiveKind.STRING.INSTANCE);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            String text = DecoderReads.readString(decoder, "decoder", "value");
            // Known values return the shared singletons, so decoding "capture" twice yields the
            // same object; each unmatched string builds a fresh CustomTarget.
            Object obj = Intrinsics.areEqual((Object) text, (Object) "capture") ? NotificationTargetType.Capture.INSTANCE : Intrinsics.areEqual((Object) text, (Object) "profile") ? NotificationTargetType.Profile.INSTANCE : new NotificationTargetType.CustomTarget(text);
            return obj;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            NotificationTargetType value = (NotificationTargetType) obj;
            Intrinsics.checkNotNullParameter((Object) encoder, "encoder");
            Intrinsics.checkNotNullParameter((Object) value, "value");
            encoder.encodeString(value.value);
        }

        public final KSerializer<NotificationTargetType> serializer() {
            return NotificationTargetType.Companion;
        }
    }
}
