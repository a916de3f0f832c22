/*
 * Holds an optional crop region and converts it to and from any kotlinx.serialization format. The
 * region is four float lists (bounding box minimum, maximum, transform and platform pose), a
 * rotation in degrees and a crop-out flag. The nested $serializer declares six optional elements.
 * deserialize decodes them into locals while building a bitmask of which indices appeared, then
 * hands that mask to the int-first constructor, which keeps only fields whose bit is set and
 * leaves the rest null. serialize writes each field only when it is non-null or the encoder asks
 * for defaults, and equals, hashCode and toString cover all six fields.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import exceptions.UnknownFieldException;

import builtins.BuiltinSerializers;

import io.BooleanSerializer;
import io.CollectionSerializer;
import io.FloatSerializer;
import io.GeneratedSerializer;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import plugin.PluginHelpers;

public final class CropInfo {

    public static final Companion Companion = new Companion();
    /**
     * Indexed by element position; slots 3 and 5 are null because the float and boolean elements
     * use FloatSerializer and BooleanSerializer directly instead of an entry here, as both
     * deserialize and serialize show.
     */
    public static final KSerializer[] $childSerializers = new KSerializer[]{new CollectionSerializer(FloatSerializer.INSTANCE, 0), new CollectionSerializer(FloatSerializer.INSTANCE, 0), new CollectionSerializer(FloatSerializer.INSTANCE, 0), null, new CollectionSerializer(FloatSerializer.INSTANCE, 0), null};


    /**
     * Any of these fields may be null, since the constructor stores null for each element absent
     * from the decoded input.
     */
    public final List boundingBoxMin;
    public final List boundingBoxMax;
    public final List boundingBoxTransform;
    public final Float boundingBoxRotationDegrees;
    public final List boundingBoxPlatformPose;
    public final Boolean cropOut;

    public static final class $serializer implements GeneratedSerializer {

        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The order fixed here, 0 to 5, is the index used by every decode and encode call and
            // also the bit position in the presence mask; the true flag marks each element
            // optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.CropInfo", INSTANCE, 6);
            pluginGeneratedSerialDescriptor.addElement("boundingBoxMin", true);
            pluginGeneratedSerialDescriptor.addElement("boundingBoxMax", true);
            pluginGeneratedSerialDescriptor.addElement("boundingBoxTransform", true);
            pluginGeneratedSerialDescriptor.addElement("boundingBoxRotationDegrees", true);
            pluginGeneratedSerialDescriptor.addElement("boundingBoxPlatformPose", true);
            pluginGeneratedSerialDescriptor.addElement("cropOut", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] kSerializerArr = CropInfo.$childSerializers;
            // Each element serializer is wrapped as nullable, so an explicit null in the input
            // decodes to a null field.
            return new KSerializer[]{BuiltinSerializers.nullable(kSerializerArr[0]), BuiltinSerializers.nullable(kSerializerArr[1]), BuiltinSerializers.nullable(kSerializerArr[2]), BuiltinSerializers.nullable(FloatSerializer.INSTANCE), BuiltinSerializers.nullable(kSerializerArr[4]), BuiltinSerializers.nullable(BooleanSerializer.INSTANCE)};
        }

        @Override
        public CropInfo deserialize(Decoder decoder) {
            List list;
            Boolean bool;
            List list2;
            Float f;
            List list3;
            int i;
            u0_2.q(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            encoding.CompositeDecoder c = decoder.beginStructure(descriptor2);
            KSerializer[] kSerializerArr = CropInfo.$childSerializers;
            List list4 = null;
            // When the decoder supplies elements in declaration order, all six are read in one
            // pass and the mask is set to 63 (binary 111111), marking every field present.
            if (c.decodeSequentially()) {
                List list5 = (List) c.decodeNullableSerializableElement(descriptor2, 0, kSerializerArr[0], null);
                List list6 = (List) c.decodeNullableSerializableElement(descriptor2, 1, kSerializerArr[1], null);
                List list7 = (List) c.decodeNullableSerializableElement(descriptor2, 2, kSerializerArr[2], null);
                Float f2 = (Float) c.decodeNullableSerializableElement(descriptor2, 3, FloatSerializer.INSTANCE, null);
                list = (List) c.decodeNullableSerializableElement(descriptor2, 4, kSerializerArr[4], null);
                bool = (Boolean) c.decodeNullableSerializableElement(descriptor2, 5, BooleanSerializer.INSTANCE, null);
                // The locals are shuffled so that list2, list3 and list4 end as min, max and
                // transform, matching the constructor's parameter order; list4 is reused here for
                // the transform list.
                list2 = list5;
                list3 = list6;
                f = f2;
                list4 = list7;
                i = 63;
            } else {
                Boolean bool2 = null;
                List list8 = null;
                int i2 = 0;
                boolean z = true;
                List list9 = null;
                Float f3 = null;
                List list10 = null;
                // Otherwise elements arrive in any order until decodeElementIndex returns -1; each
                // case ORs in 1 shifted by its index, so input holding only boundingBoxMin and
                // cropOut yields mask 1 | 32 = 33 and the constructor leaves the other four fields
                // null.
                while (z) {
                    int x = c.decodeElementIndex(descriptor2);
                    switch (x) {
                        case -1:
                            z = false;
                            break;
                        case 0:
                            // The value decoded so far is passed as the previous value, so a key
                            // that appears twice is decoded with the earlier result available.
                            list4 = (List) c.decodeNullableSerializableElement(descriptor2, 0, kSerializerArr[0], list4);
                            i2 |= 1;
                            break;
                        case 1:
                            list8 = (List) c.decodeNullableSerializableElement(descriptor2, 1, kSerializerArr[1], list8);
                            i2 |= 2;
                            break;
                        case 2:
                            list9 = (List) c.decodeNullableSerializableElement(descriptor2, 2, kSerializerArr[2], list9);
                            i2 |= 4;
                            break;
                        case 3:
                            f3 = (Float) c.decodeNullableSerializableElement(descriptor2, 3, FloatSerializer.INSTANCE, f3);
                            i2 |= 8;
                            break;
                        case 4:
                            i2 |= 16;
                            list10 = (List) c.decodeNullableSerializableElement(descriptor2, 4, kSerializerArr[4], list10);
                            break;
                        case 5:
                            i2 |= 32;
                            bool2 = (Boolean) c.decodeNullableSerializableElement(descriptor2, 5, BooleanSerializer.INSTANCE, bool2);
                            break;
                        default:
                            // Any index outside 0 to 5 stops decoding with UnknownFieldException.
                            throw new UnknownFieldException(x);
                    }
                }
                list = list10;
                list3 = list8;
                list2 = list4;
                bool = bool2;
                f = f3;
                // list4 held boundingBoxMin during the loop; it is copied to list2 first and only
                // then overwritten with the transform list, so the order of these assignments
                // matters.
                list4 = list9;
                i = i2;
            }
            c.endStructure(descriptor2);
            return new CropInfo(i, list2, list3, list4, f, list, bool);
        }

        /**
         * Writes the six elements with the same indices deserialize reads; a field left null is
         * omitted unless defaults are requested, and reads back as null either way.
         */
        public void serialize(Encoder encoder, CropInfo cropInfo) {
            u0_2.q(encoder, "encoder");
            u0_2.q(cropInfo, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            encoding.CompositeEncoder c = encoder.beginStructure(descriptor2);
            KSerializer[] kSerializerArr = CropInfo.$childSerializers;
            // optional elements are written when set or when the format asks for defaults
            List list = cropInfo.boundingBoxMin;
            if (c.shouldEncodeElementDefault(descriptor2) || list != null) {
                c.encodeNullableSerializableElement(descriptor2, 0, kSerializerArr[0], list);
            }
            List list2 = cropInfo.boundingBoxMax;
            if (c.shouldEncodeElementDefault(descriptor2) || list2 != null) {
                c.encodeNullableSerializableElement(descriptor2, 1, kSerializerArr[1], list2);
            }
            List list3 = cropInfo.boundingBoxTransform;
            if (c.shouldEncodeElementDefault(descriptor2) || list3 != null) {
                c.encodeNullableSerializableElement(descriptor2, 2, kSerializerArr[2], list3);
            }
            Float f = cropInfo.boundingBoxRotationDegrees;
            if (c.shouldEncodeElementDefault(descriptor2) || f != null) {
                c.encodeNullableSerializableElement(descriptor2, 3, FloatSerializer.INSTANCE, f);
            }
            List list4 = cropInfo.boundingBoxPlatformPose;
            if (c.shouldEncodeElementDefault(descriptor2) || list4 != null) {
                c.encodeNullableSerializableElement(descriptor2, 4, kSerializerArr[4], list4);
            }
            Boolean bool = cropInfo.cropOut;
            if (c.shouldEncodeElementDefault(descriptor2) || bool != null) {
                c.encodeNullableSerializableElement(descriptor2, 5, BooleanSerializer.INSTANCE, bool);
            }
            c.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Untyped bridge for the generic interface; a value that is not a CropInfo fails the
            // cast with ClassCastException.
            serialize(encoder, (CropInfo) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {

        /**
         * Returns the one shared serializer instance, the entry point for encoding or decoding a
         * CropInfo.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Takes the presence mask first, then the values in element order; a value whose bit is clear
     * is discarded and its field set to null, even if a non-null argument was passed.
     */
    public CropInfo(int i, List list, List list2, List list3, Float f, List list4, Boolean bool) {
        // every field is optional, so no bit of the mask is required
        if ((i & 0) != 0) {
            validation.FieldChecks.throwMissingFieldException(i, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((i & 1) == 0) {
            this.boundingBoxMin = null;
        } else {
            this.boundingBoxMin = list;
        }
        if ((i & 2) == 0) {
            this.boundingBoxMax = null;
        } else {
            this.boundingBoxMax = list2;
        }
        if ((i & 4) == 0) {
            this.boundingBoxTransform = null;
        } else {
            this.boundingBoxTransform = list3;
        }
        if ((i & 8) == 0) {
            this.boundingBoxRotationDegrees = null;
        } else {
            this.boundingBoxRotationDegrees = f;
        }
        if ((i & 16) == 0) {
            this.boundingBoxPlatformPose = null;
        } else {
            this.boundingBoxPlatformPose = list4;
        }
        if ((i & 32) == 0) {
            this.cropOut = null;
        } else {
            this.cropOut = bool;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropInfo)) {
            return false;
        }
        CropInfo cropInfo = (CropInfo) obj;
        // Two instances are equal only when all six fields match pairwise, the same fields
        // hashCode combines.
        return u0_2.i(this.boundingBoxMin, cropInfo.boundingBoxMin) && u0_2.i(this.boundingBoxMax, cropInfo.boundingBoxMax) && u0_2.i(this.boundingBoxTransform, cropInfo.boundingBoxTransform) && u0_2.i(this.boundingBoxRotationDegrees, cropInfo.boundingBoxRotationDegrees) && u0_2.i(this.boundingBoxPlatformPose, cropInfo.boundingBoxPlatformPose) && u0_2.i(this.cropOut, cropInfo.cropOut);
    }

    @Override
    public final int hashCode() {
        List list = this.boundingBoxMin;
        int i = 0;
        // Combines fields as running hash times 31 plus field hash, in declaration order, with 0
        // for a null field, so an instance whose six fields are all null hashes to 0.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        List list2 = this.boundingBoxMax;
        int hashCode2 = (hashCode + (list2 == null ? 0 : list2.hashCode())) * 31;
        List list3 = this.boundingBoxTransform;
        int hashCode3 = (hashCode2 + (list3 == null ? 0 : list3.hashCode())) * 31;
        Float f = this.boundingBoxRotationDegrees;
        int hashCode4 = (hashCode3 + (f == null ? 0 : f.hashCode())) * 31;
        List list4 = this.boundingBoxPlatformPose;
        int hashCode5 = (hashCode4 + (list4 == null ? 0 : list4.hashCode())) * 31;
        Boolean bool = this.cropOut;
        if (bool != null) {
            i = bool.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public final String toString() {
        return "CropInfo(boundingBoxMin=" + this.boundingBoxMin + ", boundingBoxMax=" + this.boundingBoxMax + ", boundingBoxTransform=" + this.boundingBoxTransform + ", boundingBoxRotationDegrees=" + this.boundingBoxRotationDegrees + ", boundingBoxPlatformPose=" + this.boundingBoxPlatformPose + ", cropOut=" + this.cropOut + ")";
    }

}
