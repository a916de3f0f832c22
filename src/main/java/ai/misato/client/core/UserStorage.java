/*
 * Holds two optional values, a nullable Boolean and a nullable String-to-Boolean map, and converts
 * them to and from a kotlinx.serialization structure of two elements. Neither element is required,
 * so any presence mask, including 0 for an empty structure, produces an instance whose absent
 * fields are null. The static serializers array supplies the map serializer, and childSerializers,
 * deserialize and serialize in $serializer all read slot 1 from it. serialize omits each null
 * field unless the format asks for defaults, and the omitted field decodes back to null.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import serialization.UnknownFieldException;

import serializers.BooleanSerializer;
import serializers.GeneratedSerializer;
import serializers.MapSerializer;
import serializers.StringSerializer;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import builtins.BuiltinSerializers;

import plugin.SerializationHelper;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UserStorage {
    public static final Companion Companion = new Companion();
    /**
     * Element 0 (bit 1). It is null when absent from the input.
     */
    public final Boolean hasSeenPhotoSessionOnboarding;
    /**
     * Element 1 (bit 2). It is decoded by the map serializer in serializers[1] and is null when
     * absent.
     */
    public final Map hasSeenSessionModeTutorial;
    /**
     * Indexed by element: slot 0 is null because element 0 uses BooleanSerializer directly, and
     * slot 1 holds the String-to-Boolean map serializer.
     */
    public static final KSerializer[] serializers = {null, new MapSerializer(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, 1)};

    // Bits of i mark which properties were present in the decoded input.
    public UserStorage(int i, Boolean hasSeenPhotoSessionOnboarding, Map hasSeenSessionModeTutorial) {
        if ((i & 0) != 0) {
            SerializationHelper.throwMissingFieldException(i, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // With no required bits, mask 0 leaves both fields null, and mask 2 keeps only the map.
        if ((i & 1) == 0) {
            this.hasSeenPhotoSessionOnboarding = null;
        } else {
            this.hasSeenPhotoSessionOnboarding = hasSeenPhotoSessionOnboarding;
        }
        if ((i & 2) == 0) {
            this.hasSeenSessionModeTutorial = null;
        } else {
            this.hasSeenSessionModeTutorial = hasSeenSessionModeTutorial;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserStorage)) {
            return false;
        }
        UserStorage userStorage = (UserStorage) obj;
        if (!u0_2.i(this.hasSeenPhotoSessionOnboarding, userStorage.hasSeenPhotoSessionOnboarding)) {
            return false;
        }
        if (!u0_2.i(this.hasSeenSessionModeTutorial, userStorage.hasSeenSessionModeTutorial)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int onboardingHash;
        int tutorialHash;
        Boolean onboarding = this.hasSeenPhotoSessionOnboarding;
        if (onboarding == null) {
            onboardingHash = 0;
        } else {
            onboardingHash = onboarding.hashCode();
        }
        // Each null field contributes 0, so both null hashes to 0. Onboarding true with a null map
        // gives 1231*31 + 0 = 38161.
        int result = onboardingHash * 31;
        Map tutorial = this.hasSeenSessionModeTutorial;
        if (tutorial == null) {
            tutorialHash = 0;
        } else {
            tutorialHash = tutorial.hashCode();
        }
        return result + tutorialHash;
    }

    @Override
    public final String toString() {
        return "UserStorage(hasSeenPhotoSessionOnboarding=" + this.hasSeenPhotoSessionOnboarding + ", hasSeenSessionModeTutorial=" + this.hasSeenSessionModeTutorial + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Both elements are marked optional, which is consistent with the constructor having
            // no required bit.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.UserStorage", instance, 2);
            generatedDescriptor.addElement("hasSeenPhotoSessionOnboarding", true);
            generatedDescriptor.addElement("hasSeenSessionModeTutorial", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] childSerializers = UserStorage.serializers;
            // The map serializer is wrapped as nullable because the field may be null. The order
            // matches element indices 0 and 1.
            return new KSerializer[]{BuiltinSerializers.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializers.getNullable(childSerializers[1])};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (UserStorage) obj);
        }

        @Override
        public UserStorage deserialize(Decoder decoder) {
            int mask;
            Object onboarding;
            u0_2.o(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            KSerializer[] childSerializers = UserStorage.serializers;
            Object tutorial = null;
            // Sequential path: both elements are read in order and the mask is set to 3, meaning
            // bits 1 and 2 are present.
            if (composite.decodeSequentially()) {
                Object decodedOnboarding = composite.decodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, null);
                Object decodedTutorial = composite.decodeNullableSerializableElement(serialDescriptor, 1, childSerializers[1], null);
                mask = 3;
                tutorial = decodedTutorial;
                onboarding = decodedOnboarding;
            } else {
                int seen = 0;
                boolean reading = true;
                Object onboardingValue = null;
                // The loop runs until -1. Index 0 sets bit 1 and index 1 sets bit 2, each passing
                // the value so far back as the previous value. Any other index throws
                // UnknownFieldException.
                while (reading) {
                    int index = composite.decodeElementIndex(serialDescriptor);
                    if (index != -1) {
                        if (index == 0) {
                            onboardingValue = composite.decodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, onboardingValue);
                            seen |= 1;
                        } else if (index == 1) {
                            tutorial = composite.decodeNullableSerializableElement(serialDescriptor, 1, childSerializers[1], tutorial);
                            seen |= 2;
                        } else {
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        reading = false;
                    }
                }
                onboarding = onboardingValue;
                mask = seen;
            }
            // The structure is closed before construction. Since nothing is required, whatever
            // mask was collected here passes the constructor's check.
            composite.endStructure(serialDescriptor);
            return new UserStorage(mask, (Boolean) onboarding, (Map) tutorial);
        }

        public void serialize(Encoder encoder, UserStorage userStorage) {
            u0_2.o(encoder, "encoder");
            u0_2.o(userStorage, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // A null field is skipped unless the format asks for defaults, and a later decode then
            // sees its bit clear and stores null.
            if (composite.shouldEncodeElementDefault(serialDescriptor) || userStorage.hasSeenPhotoSessionOnboarding != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, userStorage.hasSeenPhotoSessionOnboarding);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor) || userStorage.hasSeenSessionModeTutorial != null) {
                // Uses the same serializers[1] that deserialize reads with, so the map is written
                // in the form it is read back.
                composite.encodeNullableSerializableElement(serialDescriptor, 1, UserStorage.serializers[1], userStorage.hasSeenSessionModeTutorial);
            }
            composite.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
