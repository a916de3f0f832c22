/*
 * Holds capture privacy settings, a required hideLocation flag and an optional nullable savable
 * flag, and converts them through a kotlinx.serialization $serializer singleton. Decoding tracks
 * which elements arrived in a bitmask and passes it to the mask constructor, which rejects input
 * lacking hideLocation and stores null for a missing savable. Encoding always writes hideLocation
 * and writes savable only when it is set or when defaults are requested. A second constructor
 * builds instances directly without a mask.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.ObjectChecks;

import exceptions.UnknownFieldException;

import builtins.BuiltinSerializers;

import io.BooleanSerializer;
import io.GeneratedSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import plugin.SerializationHelper;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

public final class CapturePrivacy {

    public static final Companion Companion = new Companion();

    public final boolean hideLocation;
    public final Boolean savable;

    // Bit n of seen1 is set when element n was present; hideLocation is required.
    public CapturePrivacy(int seen1, boolean hideLocation, Boolean savable) {
        // Bit 0 is hideLocation and must be set; a mask of 2, with only savable present, gives 2 &
        // 1 = 0 and raises the missing-field error using the descriptor's element names.
        if (1 != (seen1 & 1)) {
            SerializationHelper.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.hideLocation = hideLocation;
            // Bit 1 decides whether the savable argument is kept; without it the field is null.
            if ((seen1 & 2) == 0) {
                this.savable = null;
            } else {
                this.savable = savable;
            }
        }
    }

    /**
     * Builds an instance directly from values, with no presence mask and no required-field check;
     * the argument order puts savable first.
     */
    public CapturePrivacy(Boolean savable, boolean hideLocation) {
        this.hideLocation = hideLocation;
        this.savable = savable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CapturePrivacy)) {
            return false;
        } else {
            CapturePrivacy capturePrivacy = (CapturePrivacy) other;
            if (this.hideLocation != capturePrivacy.hideLocation) {
                return false;
            } else if (!ObjectChecks.areEqual(this.savable, capturePrivacy.savable)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so hideLocation true with
        // savable null hashes to 1231 * 31 + 0 = 38161.
        int locationHash = Boolean.hashCode(this.hideLocation);
        Boolean savableValue = this.savable;
        return (locationHash * 31) + (savableValue == null ? 0 : savableValue.hashCode());
    }

    @Override
    public final String toString() {
        return "CapturePrivacy(hideLocation=" + this.hideLocation + ", savable=" + this.savable + ")";
    }

    public static final class $serializer implements GeneratedSerializer<CapturePrivacy> {
        public static final int $stable = 0;

        public static final $serializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer capturePrivacySerializer = new $serializer();
            INSTANCE = capturePrivacySerializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.CapturePrivacy", capturePrivacySerializer, 2);
            // false marks hideLocation as required and true marks savable as optional; the call
            // order fixes their indices as 0 and 1.
            pluginGeneratedSerialDescriptor.addElement("hideLocation", false);
            pluginGeneratedSerialDescriptor.addElement("savable", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            // hideLocation uses the plain boolean serializer, while savable's is wrapped as
            // nullable, matching the primitive and boxed field types.
            return new KSerializer[]{booleanSerializer, BuiltinSerializers.nullable(booleanSerializer)};
        }

        @Override
        public CapturePrivacy deserialize(Decoder decoder) {
            ObjectChecks.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            if (!input.decodeSequentially()) {
                Boolean savable = null;
                boolean reading = true;
                // false is only a placeholder: if index 0 never arrives, bit 0 stays clear and the
                // constructor throws, so this value never reaches an instance.
                boolean hideLocation = false;
                int mask = 0;
                while (reading) {
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // Read with decodeBooleanElement rather than through a serializer because
                        // the field is a primitive boolean.
                        hideLocation = input.decodeBooleanElement(serialDesc, 0);
                        mask |= 1;
                    } else if (index == 1) {
                        savable = (Boolean) input.decodeNullableSerializableElement(serialDesc, 1, BooleanSerializer.INSTANCE, (Object) savable);
                        mask |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                input.endStructure(serialDesc);
                return new CapturePrivacy(mask, hideLocation, savable);
            }
            // In sequential mode both elements are read in order, so the mask 3 sets bits 0 and 1
            // and passes the required-field check.
            boolean hideLocation = input.decodeBooleanElement(serialDesc, 0);
            Boolean savable = (Boolean) input.decodeNullableSerializableElement(serialDesc, 1, BooleanSerializer.INSTANCE, (Object) null);
            input.endStructure(serialDesc);
            return new CapturePrivacy(3, hideLocation, savable);
        }

        @Override
        public final void serialize(Encoder encoder, CapturePrivacy self) {
            ObjectChecks.checkNotNullParameter(encoder, "encoder");
            ObjectChecks.checkNotNullParameter(self, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // hideLocation is written unconditionally because decoding requires it.
            output.encodeBooleanElement(serialDesc, 0, self.hideLocation);
            // savable is optional and written only when set or when defaults must be encoded.
            if (output.shouldEncodeElementDefault(serialDesc) || self.savable != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, BooleanSerializer.INSTANCE, self.savable);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the shared $serializer instance used to encode and decode this class.
         */
        public final KSerializer<CapturePrivacy> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
