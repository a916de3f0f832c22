/*
 * Describes a capture scene by an optional list of floats named initialCameraTransform and an
 * optional MeshType, and converts them through a kotlinx.serialization $serializer singleton. The
 * list's serializer is kept in the shared fieldSerializers array, which childSerializers,
 * deserialize and serialize all read at index 0, while the mesh type uses MeshType.Companion
 * directly. Decoding records present elements in a bitmask that the mask constructor uses to null
 * out missing ones. Encoding drops null fields unless defaults are requested.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.ObjectChecks;

import mesh.MeshType;

import exceptions.UnknownFieldException;

import builtins.BuiltinSerializers;

import io.FloatSerializer;
import io.GeneratedSerializer;
import io.ListSerializer;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import plugin.SerializationHelper;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

public final class CaptureScene {

    public static final Companion Companion = new Companion();

    // Per-element serializers; a null entry means the element uses a fixed serializer.
    public static final KSerializer[] fieldSerializers = {
            new ListSerializer(FloatSerializer.INSTANCE, 0), null
    };

    /**
     * Null when the element was absent or decoded as null; the constructor stores the list
     * reference it receives.
     */
    public final List<Float> initialCameraTransform;
    public final MeshType activeMeshType;

    // Bit n of seen is set when element n was present in the decoded input.
    public CaptureScene(int seen, List<Float> initialCameraTransform, MeshType activeMeshType) {
        if ((seen & 0) != 0) {
            SerializationHelper.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            // Bit 0 maps to initialCameraTransform and bit 1 to activeMeshType; a mask of 2
            // therefore keeps only the mesh type and leaves the transform null.
            if ((seen & 1) == 0) {
                this.initialCameraTransform = null;
            } else {
                this.initialCameraTransform = initialCameraTransform;
            }
            if ((seen & 2) == 0) {
                this.activeMeshType = null;
            } else {
                this.activeMeshType = activeMeshType;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CaptureScene)) {
            return false;
        } else {
            CaptureScene captureScene = (CaptureScene) other;
            if (!ObjectChecks.areEqual(initialCameraTransform, captureScene.initialCameraTransform)) {
                return false;
            } else if (!ObjectChecks.areEqual(activeMeshType, captureScene.activeMeshType)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        List<Float> list = initialCameraTransform;
        int meshHash = 0;
        // Follows h0 * 31 + h1, where a null field contributes 0 and the list's hash comes from
        // its own hashCode, so lists with equal contents hash alike; with both fields null the
        // result is 0.
        int transformPart = (list == null ? 0 : list.hashCode()) * 31;
        MeshType meshType = activeMeshType;
        if (meshType != null) {
            meshHash = meshType.hashCode();
        }
        return transformPart + meshHash;
    }

    @Override
    public final String toString() {
        return "CaptureScene(initialCameraTransform=" + initialCameraTransform + ", activeMeshType=" + activeMeshType + ")";
    }

    public static final class $serializer implements GeneratedSerializer<CaptureScene> {
        public static final int $stable = 0;

        public static final $serializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer _serializer = new $serializer();
            INSTANCE = _serializer;
            // The element count 2 must match the addElement calls, whose order sets index 0 for
            // the transform and 1 for the mesh type; true marks both optional.
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("ai.misato.client.core.CaptureScene", _serializer, 2);
            $serialDesc.addElement("initialCameraTransform", true);
            $serialDesc.addElement("activeMeshType", true);
            descriptor = $serialDesc;
        }

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Index 0 reuses the list serializer from fieldSerializers and index 1 uses
            // MeshType.Companion, each made nullable because either field may be null.
            return new KSerializer[]{
                    BuiltinSerializers.nullable(CaptureScene.fieldSerializers[0]),
                    BuiltinSerializers.nullable(MeshType.Companion)
            };
        }

        @Override
        public CaptureScene deserialize(Decoder decoder) {
            ObjectChecks.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // Read once into a local so both decoding paths use the same list serializer as
            // encoding.
            KSerializer[] kSerializers = CaptureScene.fieldSerializers;
            if (!input.decodeSequentially()) {
                MeshType meshType = null;
                List<Float> list = null;
                int mask = 0;
                boolean reading = true;
                while (reading) {
                    // Elements may arrive in any order; -1 ends the loop, and any index other than
                    // 0 or 1 throws UnknownFieldException.
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // The previous value is passed as the old value and the variable takes the
                        // call's result, so a repeated element replaces the earlier one.
                        list = (List<Float>) input.decodeNullableSerializableElement(serialDesc, 0, kSerializers[0], list);
                        mask |= 1;
                    } else if (index == 1) {
                        meshType = (MeshType) input.decodeNullableSerializableElement(serialDesc, 1, MeshType.Companion, meshType);
                        mask |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                input.endStructure(serialDesc);
                return new CaptureScene(mask, list, meshType);
            }
            // Sequential decoding reads both elements in index order, so mask 3 marks both as
            // present and the constructor keeps whatever was decoded.
            List<Float> list = (List<Float>) input.decodeNullableSerializableElement(serialDesc, 0, kSerializers[0], (Object) null);
            MeshType meshType = (MeshType) input.decodeNullableSerializableElement(serialDesc, 1, MeshType.Companion, (Object) null);
            input.endStructure(serialDesc);
            return new CaptureScene(3, list, meshType);
        }

        @Override
        public final void serialize(Encoder encoder, CaptureScene self) {
            ObjectChecks.checkNotNullParameter(encoder, "encoder");
            ObjectChecks.checkNotNullParameter(self, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);

            // Optional elements are written only when set or when defaults must be encoded.
            if (output.shouldEncodeElementDefault(serialDesc) || self.initialCameraTransform != null) {
                // Uses the same fieldSerializers entry as deserialize, so a list written here is
                // read back with the matching serializer.
                output.encodeNullableSerializableElement(serialDesc, 0, CaptureScene.fieldSerializers[0], self.initialCameraTransform);
            }
            if (output.shouldEncodeElementDefault(serialDesc) || self.activeMeshType != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, MeshType.Companion, self.activeMeshType);
            }
            // Closes the structure opened by beginStructure once every element has been written.
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the shared $serializer instance, the entry point for encoding and decoding this
         * class.
         */
        public final KSerializer<CaptureScene> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
