/*
 * Represents a capture mode by the exact string it is stored as, with a companion that both maps
 * strings to mode objects and acts as a string-based serializer. Decoding reads one string and
 * passes it to fromValue, and encoding writes the mode's wireValue.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.DroneMode;
import model.ImportedMode;
import model.LidarMode;
import model.PhotoMode;
import model.ModeRegistry;
import model.RoomLidarMode;
import model.RoomPlanMode;
import model.SplatMode;
import model.ThreeSixtyMode;
import model.UnknownMode;

import runtime.LazyValues;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import descriptors.PrimitiveDescriptors;

public abstract class SessionMode {
    public static final Companion Companion = new Companion();
    public final String wireValue;

    public static final class Companion implements KSerializer<SessionMode> {
        // Known wire values map to their singletons; anything else is kept as an unknown mode.
        public static SessionMode fromValue(String string) {
            // Matching is exact and case-sensitive, so "Photo" does not match "photo" and becomes
            // an unknown mode; each unknown value yields a new UnknownMode instance rather than a
            // shared one.
            u0_2.o(string, "value");
            switch (string) {
                case "threeSixty":
                    return ThreeSixtyMode.INSTANCE;
                case "roomlidar":
                    return RoomLidarMode.INSTANCE;
                case "imported":
                    return ImportedMode.INSTANCE;
                case "roomplan":
                    return RoomPlanMode.INSTANCE;
                case "drone":
                    return DroneMode.INSTANCE;
                case "lidar":
                    return LidarMode.INSTANCE;
                case "photo":
                    return PhotoMode.INSTANCE;
                case "splat":
                    return SplatMode.INSTANCE;
                default:
                    break;
            }
            return new UnknownMode(string);
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final SessionMode deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            return fromValue(decoder.decodeString());
        }

        /**
         * Writes only wireValue, so a mode's encoded form is whatever string its subclass passed
         * to the constructor.
         */
        @Override // kotlinx.serialization.SerializationStrategy
        public final void serialize(Encoder encoder, SessionMode sessionMode) {
            u0_2.o(encoder, "encoder");
            u0_2.o(sessionMode, "value");
            encoder.encodeString(sessionMode.wireValue);
        }

        /**
         * Builds a new primitive descriptor on each call instead of keeping one in a field.
         */
        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return PrimitiveDescriptors.newPrimitiveDescriptor("ai.misato.client.core.SessionMode");
        }

        public final KSerializer serializer() {
            return SessionMode.Companion;
        }
    }

    static {
        LazyValues.create(ModeRegistry.INSTANCE);
    }

    /**
     * Subclasses supply their wire string here, and it is stored unchanged.
     */
    public SessionMode(String str) {
        this.wireValue = str;
    }
}
