/*
 * Represents a notification kind as a string value with five shared built-in cases and an open
 * Unrecognized case, and serializes it as a bare string. Companion acts as the registered
 * serializer and returns itself from serializer(). On decode, the text is compared exactly against
 * each known wire name and mapped to that case's INSTANCE; any other text becomes a new
 * Unrecognized holding it. Encoding writes value unchanged, so a type this code does not know
 * still round-trips as the same string.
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

@Serializable(with = NotificationType.Companion.class)
public abstract class NotificationType {
    public static final Companion Companion;
    /**
     * Wire name for the type, for example "likedBy"; both spelling and letter case must match
     * exactly when decoding.
     */
    public final String value;

    static {
        Companion = new Companion();
        // Lazy holder for the list of known types; the result is not kept.
        LazyFactory.create(NotificationType$AllTypes.INSTANCE);
    }

    public NotificationType(String value) {
        this.value = value;
    }

    public static final class SavedBy
        extends NotificationType {
        public static final SavedBy INSTANCE;

        static {
            SavedBy object = new SavedBy();
            INSTANCE = object;
        }

        public SavedBy() {
            super("savedBy");
        }
    }

    public static final class FollowedBy
        extends NotificationType {
        public static final FollowedBy INSTANCE;

        static {
            FollowedBy object = new FollowedBy();
            INSTANCE = object;
        }

        public FollowedBy() {
            super("followedBy");
        }
    }

    public static final class LikedBy
        extends NotificationType {
        public static final LikedBy INSTANCE;

        static {
            LikedBy object = new LikedBy();
            INSTANCE = object;
        }

        public LikedBy() {
            super("likedBy");
        }
    }

    /**
     * Built from whatever unmatched text the decoder read, for example "LikedBy" with a capital L,
     * since matching is case-sensitive.
     */
    public static final class Unrecognized
        extends NotificationType {
        public Unrecognized(String str) {
            super(str);
        }
    }

    public static final class CaptureProcessFailed
        extends NotificationType {
        public static final CaptureProcessFailed INSTANCE;

        static {
            CaptureProcessFailed object = new CaptureProcessFailed();
            INSTANCE = object;
        }

        public CaptureProcessFailed() {
            super("captureProcessFailed");
        }
    }

    public static final class CaptureProcessComplete
        extends NotificationType {
        public static final CaptureProcessComplete INSTANCE;

        static {
            CaptureProcessComplete object = new CaptureProcessComplete();
            INSTANCE = object;
        }

        public CaptureProcessComplete() {
            super("captureProcessComplete");
        }
    }

    public static final class Companion
        implements KSerializer {
        @Override
        public final SerialDescriptor getDescriptor() {
            // Declaring a primitive STRING kind tells formats to expect a single string, not an
            // object with a value field.
            return SerialSupport.primitiveDescriptor("ai.misato.client.core.NotificationType", PrimitiveKind.STRING.INSTANCE);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            // The raw wire text; the code below only compares it and never trims or normalises it.
            String text = DecoderReads.readString(decoder, "decoder", "value");
            // The chain tests captureProcessComplete, captureProcessFailed, likedBy, followedBy
            // and savedBy in turn and then falls through to Unrecognized; for instance "savedBy"
            // reaches the fifth test and returns SavedBy.INSTANCE, while "commentedBy" builds a
            // new Unrecognized("commentedBy").
            Object obj = Intrinsics.areEqual((Object) text, "captureProcessComplete") ? NotificationType.CaptureProcessComplete.INSTANCE : Intrinsics.areEqual((Object) text, "captureProcessFailed") ? NotificationType.CaptureProcessFailed.INSTANCE : Intrinsics.areEqual((Object) text, "likedBy") ? NotificationType.LikedBy.INSTANCE : Intrinsics.areEqual((Object) text, "followedBy") ? NotificationType.FollowedBy.INSTANCE : Intrinsics.areEqual((Object) text, "savedBy") ? NotificationType.SavedBy.INSTANCE : new NotificationType.Unrecognized(text);
            return obj;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            NotificationType value = (NotificationType) obj;
            Intrinsics.checkNotNullParameter((Object) encoder, "encoder");
            Intrinsics.checkNotNullParameter((Object) value, "value");
            // Only the string is written, so the subclass is recovered on decode from the text
            // alone.
            encoder.encodeString(value.value);
        }

        public final KSerializer<NotificationType> serializer() {
            return NotificationType.Companion;
        }
    }
}
