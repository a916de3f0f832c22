/*
 * Holds one shared album record and converts it to and from kotlinx.serialization structures
 * through the nested $serializer. Decoding reads nine indexed elements and records each element it
 * sees as a bit in an int mask. It reads them either in one fixed pass or by looping over whatever
 * indexes the decoder reports. The mask and the values then go to the ten-argument constructor,
 * which rejects a mask lacking any required element and nulls each of the two optional fields
 * whose bit is clear. Encoding writes the same nine indexes in order, with publishedAt and
 * captures each guarded by a condition. The static serializers array supplies the captures
 * serializer to childSerializers, deserialize and serialize alike.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.Identifiable;
import model.Visibility;

import errors.UnknownFieldException;

import io.DoubleSerializer;
import io.GeneratedSerializer;
import io.StringSerializer;
import io.g_2;
import io.h0_2;

import builtins.BuiltinSerializers;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import support.SerializationHelper;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AlbumShare implements Identifiable {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by descriptor element position; the static block at the end fills only slot 8, and
     * index 8 is the only slot this class reads from it, for captures.
     */
    public static final KSerializer[] serializers;
    public final PublicProfileInfo account;
    /**
     * Null whenever the captures element was absent from the input, because the constructor clears
     * it when bit 256 of the mask is unset.
     */
    public final Map captures;
    /**
     * Primitive and required, so input lacking createdAt fails decoding instead of leaving the 0.0
     * placeholder in a built object.
     */
    public final double createdAt;
    public final String description;
    public final String id;
    public final String name;
    /**
     * Boxed so it can hold null; it is null whenever bit 8 of the decode mask was clear.
     */
    public final Double publishedAt;
    public final double updatedAt;
    public final Visibility visibility;

    /**
     * Singleton serializer whose descriptor fixes the nine element indexes; the switch cases in
     * deserialize, the encode calls in serialize and the constructor's bit positions all assume
     * this order, so reordering one addElement call would shift every index and mask bit.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The count 9 must equal the number of addElement calls below and the length of the
            // array childSerializers returns.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.AlbumShare", (GeneratedSerializer) $serializer, 9);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("createdAt", false);
            serialDescriptor.addElement("updatedAt", false);
            // The boolean marks an element optional; only publishedAt at index 3 and captures at
            // index 8 are true, matching bits 8 and 256, the two bits outside the required mask
            // 247.
            serialDescriptor.addElement("publishedAt", true);
            serialDescriptor.addElement("name", false);
            serialDescriptor.addElement("description", false);
            serialDescriptor.addElement("account", false);
            serialDescriptor.addElement("visibility", false);
            serialDescriptor.addElement("captures", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        /**
         * Returns one serializer per descriptor index, in the same order: string for 0, 4 and 5,
         * double for 1 and 2, nullable double for 3, the profile serializer for 6,
         * Visibility.Companion for 7, and a nullable wrapper around serializers[8] for 8. Only the
         * two optional elements are wrapped as nullable.
         */
        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = AlbumShare.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, doubleSerializer, doubleSerializer, BuiltinSerializers.nullable(doubleSerializer), stringSerializer, stringSerializer, PublicProfileInfo.$serializer.INSTANCE, Visibility.Companion, BuiltinSerializers.nullable(serializers[8])};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * beginStructure opens the structure and endStructure closes it before the object is
         * built; every path between them either fills the locals and the mask or throws.
         */
        @Override
        public AlbumShare deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            KSerializer[] serializers = AlbumShare.serializers;
            Visibility visibility = null;
            double createdAt;
            int i;
            Map captures;
            String id;
            PublicProfileInfo account;
            String description;
            String name;
            double updatedAt;
            Double publishedAt;
            // In sequential mode every element is read directly in index order, so the mask is set
            // to 511, which has bits 0 through 8 all set.
            if (compositeDecoder.decodeSequentially()) {
                id = compositeDecoder.decodeStringElement(descriptor, 0);
                createdAt = compositeDecoder.decodeDoubleElement(descriptor, 1);
                updatedAt = compositeDecoder.decodeDoubleElement(descriptor, 2);
                publishedAt = (Double) compositeDecoder.decodeNullableSerializableElement(descriptor, 3, DoubleSerializer.INSTANCE, null);
                name = compositeDecoder.decodeStringElement(descriptor, 4);
                description = compositeDecoder.decodeStringElement(descriptor, 5);
                account = (PublicProfileInfo) compositeDecoder.decodeSerializableElement(descriptor, 6, PublicProfileInfo.$serializer.INSTANCE, null);
                visibility = (Visibility) compositeDecoder.decodeSerializableElement(descriptor, 7, Visibility.Companion, null);
                captures = (Map) compositeDecoder.decodeNullableSerializableElement(descriptor, 8, serializers[8], null);
                i = 511;
            } else {
                // Otherwise each local starts at null or 0.0, so an element that is never reported
                // keeps that placeholder with its bit clear, and the constructor decides whether
                // that absence is allowed.
                createdAt = 0.0d;
                boolean z = true;
                i = 0;
                publishedAt = null;
                account = null;
                captures = null;
                id = null;
                name = null;
                description = null;
                updatedAt = 0.0d;
                while (z) {
                    // Yields the index of the next element present in the input, or -1 once the
                    // structure is exhausted; elements may arrive in any order.
                    int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor);
                    switch (decodeElementIndex) {
                        case -1:
                            z = false;
                            break;
                        case 0:
                            id = compositeDecoder.decodeStringElement(descriptor, 0);
                            i |= 1;
                            break;
                        case 1:
                            createdAt = compositeDecoder.decodeDoubleElement(descriptor, 1);
                            i |= 2;
                            break;
                        case 2:
                            updatedAt = compositeDecoder.decodeDoubleElement(descriptor, 2);
                            i |= 4;
                            break;
                        case 3:
                            // The value decoded so far is passed back as the previous value, so a
                            // key that appears twice hands its earlier result to the element
                            // decoder; the mask bit is simply set again.
                            publishedAt = (Double) compositeDecoder.decodeNullableSerializableElement(descriptor, 3, DoubleSerializer.INSTANCE, publishedAt);
                            i |= 8;
                            break;
                        case 4:
                            name = compositeDecoder.decodeStringElement(descriptor, 4);
                            i |= 16;
                            break;
                        case 5:
                            description = compositeDecoder.decodeStringElement(descriptor, 5);
                            i |= 32;
                            break;
                        case 6:
                            account = (PublicProfileInfo) compositeDecoder.decodeSerializableElement(descriptor, 6, PublicProfileInfo.$serializer.INSTANCE, account);
                            i |= 64;
                            break;
                        case 7:
                            visibility = (Visibility) compositeDecoder.decodeSerializableElement(descriptor, 7, Visibility.Companion, visibility);
                            i |= 128;
                            break;
                        case 8:
                            captures = (Map) compositeDecoder.decodeNullableSerializableElement(descriptor, 8, serializers[8], captures);
                            i |= 256;
                            break;
                        default:
                            // An index outside 0 to 8 matches no field, so decoding stops with
                            // UnknownFieldException carrying that index.
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            compositeDecoder.endStructure(descriptor);
            // Arguments follow descriptor order after the mask. Example: input with every field
            // except publishedAt and captures gives i = 1|2|4|16|32|64|128 = 247, which passes the
            // constructor check and leaves both optional fields null.
            return new AlbumShare(i, id, createdAt, updatedAt, publishedAt, name, description, account, visibility, captures);
        }

        /**
         * Writes elements in descriptor index order between beginStructure and endStructure; the
         * seven required elements 0, 1, 2, 4, 5, 6 and 7 are written unconditionally.
         */
        public void serialize(Encoder encoder, AlbumShare albumShare) {
            u0_2.o(encoder, "encoder");
            u0_2.o(albumShare, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            beginStructure.C(0, albumShare.id, descriptor);
            beginStructure.encodeDoubleElement(descriptor, 1, albumShare.createdAt);
            beginStructure.encodeDoubleElement(descriptor, 2, albumShare.updatedAt);
            // Optional fields are written when set or when the encoder asks for them
            if (beginStructure.F(descriptor) || albumShare.publishedAt != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 3, DoubleSerializer.INSTANCE, albumShare.publishedAt);
            }
            beginStructure.C(4, albumShare.name, descriptor);
            beginStructure.C(5, albumShare.description, descriptor);
            beginStructure.encodeSerializableElement(descriptor, 6, PublicProfileInfo.$serializer.INSTANCE, albumShare.account);
            beginStructure.encodeSerializableElement(descriptor, 7, Visibility.Companion, albumShare.visibility);
            if (beginStructure.F(descriptor) || albumShare.captures != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 8, AlbumShare.serializers[8], albumShare.captures);
            }
            beginStructure.endStructure(descriptor);
        }

        /**
         * Untyped bridge for the KSerializer interface; an argument that is not an AlbumShare
         * fails the cast with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (AlbumShare) obj);
        }

        /**
         * AlbumShare has no type parameters, so there are no serializers to report.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY;
        }
    }

    /**
     * Hands out the shared $serializer instance; callers cannot build another because the
     * $serializer constructor is private.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        // Only slot 8 is filled, with an h0_2 built from StringSerializer.INSTANCE, g_2.a and 1;
        // it serves the captures element at index 8, and slots 0 to 7 stay null.
        KSerializer[] childSerializers = new KSerializer[9];
        childSerializers[8] = new h0_2(StringSerializer.INSTANCE, g_2.a, 1);
        serializers = childSerializers;
    }

    /**
     * Constructor used by deserialize; bit n of i says whether descriptor element n was read, and
     * the remaining arguments come in descriptor order.
     */
    public AlbumShare(int i, String str, double d, double d2, Double d3, String str2, String str3, PublicProfileInfo publicProfileInfo, Visibility visibility2, Map map) {
        // Bits in i mark the decoded fields; 247 covers the required ones
        if (247 != (i & 247)) {
            SerializationHelper.throwMissingFieldException(i, 247, ai.misato.client.core.AlbumShare.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = str;
        this.createdAt = d;
        this.updatedAt = d2;
        // When bit 8 is clear the d3 argument is ignored and publishedAt is null, even if a
        // non-null value was passed.
        if ((i & 8) == 0) {
            this.publishedAt = null;
        } else {
            this.publishedAt = d3;
        }
        this.name = str2;
        this.description = str3;
        this.account = publicProfileInfo;
        this.visibility = visibility2;
        // Same rule for captures at bit 256: a clear bit forces null whatever map was passed.
        if ((i & 256) == 0) {
            this.captures = null;
        } else {
            this.captures = map;
        }
    }

    /**
     * Compares all nine fields; the two primitive timestamps use Double.compare, so NaN equals NaN
     * and 0.0 differs from -0.0.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlbumShare)) {
            return false;
        }
        AlbumShare albumShare = (AlbumShare) obj;
        return u0_2.i(getId(), albumShare.getId()) && Double.compare(this.createdAt, albumShare.createdAt) == 0 && Double.compare(this.updatedAt, albumShare.updatedAt) == 0 && u0_2.i(this.publishedAt, albumShare.publishedAt) && u0_2.i(this.name, albumShare.name) && u0_2.i(this.description, albumShare.description) && u0_2.i(this.account, albumShare.account) && u0_2.i(this.visibility, albumShare.visibility) && u0_2.i(this.captures, albumShare.captures);
    }

    @Override
    public final String getId() {
        return this.id;
    }

    /**
     * Folds the fields in the same order equals checks them, multiplying by 31 at each step. id,
     * account and visibility are dereferenced directly, so they must be non-null here, while a
     * null publishedAt or captures adds 0.
     */
    @Override
    public final int hashCode() {
        int hashCode = getId().hashCode() * 31;
        int hashCode2 = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.createdAt, hashCode, 31);
        int hashCode3 = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.updatedAt, hashCode2, 31);
        Double d = this.publishedAt;
        int hashCode4 = (hashCode3 + (d == null ? 0 : d.hashCode())) * 31;
        int hashCode5 = com.google.android.gms.internal.firebase_auth_api.a_2.f(this.name, hashCode4, 31);
        int hashCode6 = com.google.android.gms.internal.firebase_auth_api.a_2.f(this.description, hashCode5, 31);
        int hashCode7 = (this.account.hashCode() + hashCode6) * 31;
        int hashCode8 = (this.visibility.hashCode() + hashCode7) * 31;
        Map map = this.captures;
        return hashCode8 + (map != null ? map.hashCode() : 0);
    }

    /**
     * Lists every field in descriptor order, with an absent optional field printed as null.
     */
    @Override
    public final String toString() {
        return "AlbumShare(id=" + getId() + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", publishedAt=" + this.publishedAt + ", name=" + this.name + ", description=" + this.description + ", account=" + this.account + ", visibility=" + this.visibility + ", captures=" + this.captures + ')';
    }
}
