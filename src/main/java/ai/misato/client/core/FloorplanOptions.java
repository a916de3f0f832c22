/*
 * Holds eleven optional values as an immutable object and provides its kotlinx.serialization
 * serializer. Encoding writes the fields as elements 0 to 10 of one descriptor. Decoding reads
 * those elements either in order or by index and records each one it sees as a bit in a mask. It
 * then passes the mask and the values to the constructor, which keeps only the values whose bits
 * are set. equals, hashCode and toString cover all eleven fields in the same order. The field
 * order, the descriptor element order, the childSerializers order and the flag bits must stay
 * aligned, or values will land in the wrong field.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.HueSplits;

import exceptions.UnknownFieldException;

import builtins.BuiltinSerializers;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import io.BooleanSerializer;
import io.DoubleSerializer;
import io.GeneratedSerializer;
import io.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import plugin.SerializationHelper;

public final class FloorplanOptions {
    /**
     * Holds the serializer() accessor, which exposes the shared $serializer singleton.
     */
    public static final Companion Companion = new Companion();
    /**
     * Every field is nullable and final. Null means the value was not given, and the constructor
     * also stores null for any element missing from decoded input.
     */
    public final Boolean showFurniture;
    public final Boolean showRoomLabels;
    public final Boolean showRoomArea;
    public final Boolean showTotalArea;
    public final Double totalArea;
    public final Boolean showExteriorMeasurements;
    public final Boolean showInteriorMeasurements;
    public final Boolean showCompass;
    public final Double wallThickness;
    public final String colorTheme;
    public final HueSplits hueSplits;

    public static final class Companion {
        /**
         * Returns the single $serializer instance on every call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Reference equality returns early, before any field is compared.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof FloorplanOptions)) {
            return false;
        }
        FloorplanOptions oth = (FloorplanOptions) other;
        // Compares all eleven fields in declaration order through u0_2.i and returns false on the
        // first pair that fails. hashCode covers the same fields, so both lists must change
        // together to keep equal objects with equal hashes.
        if (!u0_2.i(this.showFurniture, oth.showFurniture) || !u0_2.i(this.showRoomLabels, oth.showRoomLabels) || !u0_2.i(this.showRoomArea, oth.showRoomArea) || !u0_2.i(this.showTotalArea, oth.showTotalArea) || !u0_2.i(this.totalArea, oth.totalArea) || !u0_2.i(this.showExteriorMeasurements, oth.showExteriorMeasurements) || !u0_2.i(this.showInteriorMeasurements, oth.showInteriorMeasurements) || !u0_2.i(this.showCompass, oth.showCompass) || !u0_2.i(this.wallThickness, oth.wallThickness) || !u0_2.i(this.colorTheme, oth.colorTheme) || !u0_2.i(this.hueSplits, oth.hueSplits)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // i stays 0 when hueSplits is null, so a null last field adds nothing.
        int i = 0;
        Boolean bool = this.showFurniture;
        // Each step adds the field's hash (0 for null) and then multiplies by 31. With every field
        // null the result is 0. With only colorTheme set it is colorTheme.hashCode() * 31, because
        // exactly one multiply follows it. Int arithmetic wraps silently on overflow.
        int i2 = (bool == null ? 0 : bool.hashCode()) * 31;
        bool = this.showRoomLabels;
        i2 = (i2 + (bool == null ? 0 : bool.hashCode())) * 31;
        bool = this.showRoomArea;
        i2 = (i2 + (bool == null ? 0 : bool.hashCode())) * 31;
        bool = this.showTotalArea;
        i2 = (i2 + (bool == null ? 0 : bool.hashCode())) * 31;
        Double d = this.totalArea;
        i2 = (i2 + (d == null ? 0 : d.hashCode())) * 31;
        bool = this.showExteriorMeasurements;
        i2 = (i2 + (bool == null ? 0 : bool.hashCode())) * 31;
        bool = this.showInteriorMeasurements;
        i2 = (i2 + (bool == null ? 0 : bool.hashCode())) * 31;
        bool = this.showCompass;
        i2 = (i2 + (bool == null ? 0 : bool.hashCode())) * 31;
        d = this.wallThickness;
        i2 = (i2 + (d == null ? 0 : d.hashCode())) * 31;
        String str = this.colorTheme;
        i2 = (i2 + (str == null ? 0 : str.hashCode())) * 31;
        HueSplits hueSplits = this.hueSplits;
        if (hueSplits != null) {
            i = hueSplits.hashCode();
        }
        // The last field is added without a trailing multiply by 31.
        return i2 + i;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null, and hueSplits prints through its own toString.
        return "FloorplanOptions(showFurniture=" + this.showFurniture + ", showRoomLabels=" + this.showRoomLabels + ", showRoomArea=" + this.showRoomArea + ", showTotalArea=" + this.showTotalArea + ", totalArea=" + this.totalArea + ", showExteriorMeasurements=" + this.showExteriorMeasurements + ", showInteriorMeasurements=" + this.showInteriorMeasurements + ", showCompass=" + this.showCompass + ", wallThickness=" + this.wallThickness + ", colorTheme=" + this.colorTheme + ", hueSplits=" + this.hueSplits + ")";
    }

    /**
     * Stateless singleton that maps FloorplanOptions to and from elements 0 to 10 of a single
     * descriptor.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Assigned once, in the static block below.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] childSerializers() {
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            KSerializer nullable = BuiltinSerializers.nullable(booleanSerializer);
            KSerializer nullable2 = BuiltinSerializers.nullable(booleanSerializer);
            KSerializer nullable3 = BuiltinSerializers.nullable(booleanSerializer);
            KSerializer nullable4 = BuiltinSerializers.nullable(booleanSerializer);
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            // The array order must match the element indices: four Booleans, a Double, three
            // Booleans, a Double, a String, then HueSplits. Each serializer is wrapped as nullable
            // because each field can be null.
            return new KSerializer[]{nullable, nullable2, nullable3, nullable4, BuiltinSerializers.nullable(doubleSerializer), BuiltinSerializers.nullable(booleanSerializer), BuiltinSerializers.nullable(booleanSerializer), BuiltinSerializers.nullable(booleanSerializer), BuiltinSerializers.nullable(doubleSerializer), BuiltinSerializers.nullable(StringSerializer.INSTANCE), BuiltinSerializers.nullable(HueSplits.Companion)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, FloorplanOptions value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            // beginStructure opens the object and endStructure closes it at the end of this
            // method. Every element write must fall between the two.
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // An element is written when it is non-null, or when the format asks for defaults to
            // be encoded. Otherwise a null field is left out. Decoding an absent element yields
            // null, so the round trip still gives null.
            if (output.shouldEncodeElementDefault(serialDesc) || value.showFurniture != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, BooleanSerializer.INSTANCE, value.showFurniture);
            }
            if (output.shouldEncodeElementDefault(serialDesc) || value.showRoomLabels != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, BooleanSerializer.INSTANCE, value.showRoomLabels);
            }
            if (output.shouldEncodeElementDefault(serialDesc) || value.showRoomArea != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, BooleanSerializer.INSTANCE, value.showRoomArea);
            }
            if (output.shouldEncodeElementDefault(serialDesc) || value.showTotalArea != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, BooleanSerializer.INSTANCE, value.showTotalArea);
            }
            if (output.shouldEncodeElementDefault(serialDesc) || value.totalArea != null) {
                output.encodeNullableSerializableElement(serialDesc, 4, DoubleSerializer.INSTANCE, value.totalArea);
            }
            if (output.shouldEncodeElementDefault(serialDesc) || value.showExteriorMeasurements != null) {
                output.encodeNullableSerializableElement(serialDesc, 5, BooleanSerializer.INSTANCE, value.showExteriorMeasurements);
            }
            if (output.shouldEncodeElementDefault(serialDesc) || value.showInteriorMeasurements != null) {
                output.encodeNullableSerializableElement(serialDesc, 6, BooleanSerializer.INSTANCE, value.showInteriorMeasurements);
            }
            if (output.shouldEncodeElementDefault(serialDesc) || value.showCompass != null) {
                output.encodeNullableSerializableElement(serialDesc, 7, BooleanSerializer.INSTANCE, value.showCompass);
            }
            if (output.shouldEncodeElementDefault(serialDesc) || value.wallThickness != null) {
                output.encodeNullableSerializableElement(serialDesc, 8, DoubleSerializer.INSTANCE, value.wallThickness);
            }
            if (output.shouldEncodeElementDefault(serialDesc) || value.colorTheme != null) {
                output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, value.colorTheme);
            }
            if (output.shouldEncodeElementDefault(serialDesc) || value.hueSplits != null) {
                // HueSplits.Companion is passed as the element serializer here, the same as in
                // childSerializers.
                output.encodeNullableSerializableElement(serialDesc, 10, HueSplits.Companion, value.hueSplits);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method to the typed one. A value of any other type
            // fails the cast with ClassCastException.
            serialize(encoder, (FloorplanOptions) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // FloorplanOptions has no type parameters, so this array is empty.
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // INSTANCE is declared above this block, so it is already initialized when passed
            // here. The name is the fully qualified class name, and 11 is the element count.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.FloorplanOptions", INSTANCE, 11);
            // The true flag marks each element as optional, so a missing element is not an error
            // when decoding. The order of these calls fixes the indices 0 to 10 used everywhere
            // else in this class.
            serialDescriptor.addElement("showFurniture", true);
            serialDescriptor.addElement("showRoomLabels", true);
            serialDescriptor.addElement("showRoomArea", true);
            serialDescriptor.addElement("showTotalArea", true);
            serialDescriptor.addElement("totalArea", true);
            serialDescriptor.addElement("showExteriorMeasurements", true);
            serialDescriptor.addElement("showInteriorMeasurements", true);
            serialDescriptor.addElement("showCompass", true);
            serialDescriptor.addElement("wallThickness", true);
            serialDescriptor.addElement("colorTheme", true);
            serialDescriptor.addElement("hueSplits", true);
            descriptor = serialDescriptor;
        }

        /**
         * The constructor is private, so INSTANCE is the only instance.
         */
        private $serializer() {
        }

        @Override
        public FloorplanOptions deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            Boolean showFurniture;
            Boolean showRoomLabels;
            Boolean showRoomArea;
            Boolean showTotalArea;
            Double totalArea;
            Boolean showExteriorMeasurements;
            Boolean showInteriorMeasurements;
            Boolean showCompass;
            Double wallThickness;
            String colorTheme;
            HueSplits hueSplits;
            int flags;
            // Sequential mode is for formats that guarantee every element arrives in index order.
            // Each element is read exactly once, and flags is set to 2047, which is 2^11 - 1, with
            // all eleven presence bits set.
            if (input.decodeSequentially()) {
                showFurniture = (Boolean) input.decodeNullableSerializableElement(serialDesc, 0, BooleanSerializer.INSTANCE, null);
                showRoomLabels = (Boolean) input.decodeNullableSerializableElement(serialDesc, 1, BooleanSerializer.INSTANCE, null);
                showRoomArea = (Boolean) input.decodeNullableSerializableElement(serialDesc, 2, BooleanSerializer.INSTANCE, null);
                showTotalArea = (Boolean) input.decodeNullableSerializableElement(serialDesc, 3, BooleanSerializer.INSTANCE, null);
                totalArea = (Double) input.decodeNullableSerializableElement(serialDesc, 4, DoubleSerializer.INSTANCE, null);
                showExteriorMeasurements = (Boolean) input.decodeNullableSerializableElement(serialDesc, 5, BooleanSerializer.INSTANCE, null);
                showInteriorMeasurements = (Boolean) input.decodeNullableSerializableElement(serialDesc, 6, BooleanSerializer.INSTANCE, null);
                showCompass = (Boolean) input.decodeNullableSerializableElement(serialDesc, 7, BooleanSerializer.INSTANCE, null);
                wallThickness = (Double) input.decodeNullableSerializableElement(serialDesc, 8, DoubleSerializer.INSTANCE, null);
                colorTheme = (String) input.decodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, null);
                hueSplits = (HueSplits) input.decodeNullableSerializableElement(serialDesc, 10, HueSplits.Companion, null);
                flags = 2047;
            } else {
                // Locals start as null and flags starts empty, so an element never seen keeps a
                // null value and a clear bit.
                flags = 0;
                showFurniture = null;
                showRoomLabels = null;
                showRoomArea = null;
                showTotalArea = null;
                totalArea = null;
                showExteriorMeasurements = null;
                showInteriorMeasurements = null;
                showCompass = null;
                wallThickness = null;
                colorTheme = null;
                hueSplits = null;
                boolean reading = true;
                while (reading) {
                    // decodeElementIndex returns the index of the next element found in the input,
                    // or -1 when the structure has no more.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // The current local is passed as the previous value and then replaced
                            // by the result. Bit n (1 << n) records that element n was seen. For
                            // example, input holding only showCompass and wallThickness ends with
                            // flags 128 | 256 = 384.
                            showFurniture = (Boolean) input.decodeNullableSerializableElement(serialDesc, 0, BooleanSerializer.INSTANCE, showFurniture);
                            flags |= 1;
                            break;
                        case 1:
                            showRoomLabels = (Boolean) input.decodeNullableSerializableElement(serialDesc, 1, BooleanSerializer.INSTANCE, showRoomLabels);
                            flags |= 2;
                            break;
                        case 2:
                            showRoomArea = (Boolean) input.decodeNullableSerializableElement(serialDesc, 2, BooleanSerializer.INSTANCE, showRoomArea);
                            flags |= 4;
                            break;
                        case 3:
                            showTotalArea = (Boolean) input.decodeNullableSerializableElement(serialDesc, 3, BooleanSerializer.INSTANCE, showTotalArea);
                            flags |= 8;
                            break;
                        case 4:
                            totalArea = (Double) input.decodeNullableSerializableElement(serialDesc, 4, DoubleSerializer.INSTANCE, totalArea);
                            flags |= 16;
                            break;
                        case 5:
                            showExteriorMeasurements = (Boolean) input.decodeNullableSerializableElement(serialDesc, 5, BooleanSerializer.INSTANCE, showExteriorMeasurements);
                            flags |= 32;
                            break;
                        case 6:
                            showInteriorMeasurements = (Boolean) input.decodeNullableSerializableElement(serialDesc, 6, BooleanSerializer.INSTANCE, showInteriorMeasurements);
                            flags |= 64;
                            break;
                        case 7:
                            showCompass = (Boolean) input.decodeNullableSerializableElement(serialDesc, 7, BooleanSerializer.INSTANCE, showCompass);
                            flags |= 128;
                            break;
                        case 8:
                            wallThickness = (Double) input.decodeNullableSerializableElement(serialDesc, 8, DoubleSerializer.INSTANCE, wallThickness);
                            flags |= 256;
                            break;
                        case 9:
                            colorTheme = (String) input.decodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, colorTheme);
                            flags |= 512;
                            break;
                        case 10:
                            hueSplits = (HueSplits) input.decodeNullableSerializableElement(serialDesc, 10, HueSplits.Companion, hueSplits);
                            flags |= 1024;
                            break;
                        default:
                            // An index outside 0 to 10 stops decoding with UnknownFieldException
                            // carrying that index.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure runs after all elements are read, on both the sequential and the
            // indexed path. It is the only way the decoder learns the object is finished.
            input.endStructure(serialDesc);
            // Passes the presence mask first, and the constructor uses it to decide which values
            // to keep.
            return new FloorplanOptions(flags, showFurniture, showRoomLabels, showRoomArea, showTotalArea, totalArea, showExteriorMeasurements, showInteriorMeasurements, showCompass, wallThickness, colorTheme, hueSplits);
        }
    }

    // Each bit of i marks an element that was present in the decoded input.
    public FloorplanOptions(int i, Boolean showFurniture, Boolean showRoomLabels, Boolean showRoomArea, Boolean showTotalArea, Double totalArea, Boolean showExteriorMeasurements, Boolean showInteriorMeasurements, Boolean showCompass, Double wallThickness, String colorTheme, HueSplits hueSplits) {
        if (((i & 0) != 0 ? 1 : null) != null) {
            SerializationHelper.throwMissingFieldException(i, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            // Each field takes its argument only if its bit is set, and is null otherwise. With
            // flags 384, only showCompass (bit 128) and wallThickness (bit 256) keep their
            // arguments. When called from deserialize, an absent local is already null, so both
            // branches give the same value. A direct caller that passes values with clear bits
            // gets nulls instead.
            if ((i & 1) == 0) {
                this.showFurniture = null;
            } else {
                this.showFurniture = showFurniture;
            }
            if ((i & 2) == 0) {
                this.showRoomLabels = null;
            } else {
                this.showRoomLabels = showRoomLabels;
            }
            if ((i & 4) == 0) {
                this.showRoomArea = null;
            } else {
                this.showRoomArea = showRoomArea;
            }
            if ((i & 8) == 0) {
                this.showTotalArea = null;
            } else {
                this.showTotalArea = showTotalArea;
            }
            if ((i & 16) == 0) {
                this.totalArea = null;
            } else {
                this.totalArea = totalArea;
            }
            if ((i & 32) == 0) {
                this.showExteriorMeasurements = null;
            } else {
                this.showExteriorMeasurements = showExteriorMeasurements;
            }
            if ((i & 64) == 0) {
                this.showInteriorMeasurements = null;
            } else {
                this.showInteriorMeasurements = showInteriorMeasurements;
            }
            if ((i & 128) == 0) {
                this.showCompass = null;
            } else {
                this.showCompass = showCompass;
            }
            if ((i & 256) == 0) {
                this.wallThickness = null;
            } else {
                this.wallThickness = wallThickness;
            }
            if ((i & 512) == 0) {
                this.colorTheme = null;
            } else {
                this.colorTheme = colorTheme;
            }
            // Bit 1024 is the highest bit used and matches element index 10, the last one.
            if ((i & 1024) == 0) {
                this.hueSplits = null;
            } else {
                this.hueSplits = hueSplits;
            }
        }
    }
}
