/*
 * Holds an account's id plus four optional text fields (name, picture, bio, link) and serializes
 * them as a five-element structure. Deserialization feeds the mask-taking constructor, which
 * requires bit 0 (id) and nulls any optional field whose bit is clear. The four-argument
 * constructor builds a value directly in code and always leaves link null. $serializer writes id
 * unconditionally, and writes each optional string only when it is non-null or the encoder asks
 * for defaults.
 */
package ai.misato.client.core;

import builtins.BuiltinSerializers;

import codec.CompositeDecoder;
import codec.CompositeEncoder;

import com.google.android.gms.common.api.internal.u0_2;

import errors.UnknownFieldException;

import io.GeneratedSerializer;
import io.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import model.Identifiable;

import support.SerializationSupport;

public final class DeprecatedAccountInfo implements Identifiable {
    public static final Companion Companion = new Companion();
    public final String bio;
    public final String id;
    public final String link;
    public final String name;
    public final String picture;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final String getId() {
        return this.id;
    }

    /**
     * Example: mask 5 (bits 0 and 2) keeps id and picture and sets name, bio and link to null
     * whatever was passed. Mask 4 fails because bit 0 is clear.
     */
    public DeprecatedAccountInfo(int mask, String id, String name, String picture, String bio, String link) {
        if (1 != (mask & 1)) {
            SerializationSupport.throwMissingFieldException(mask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        if ((mask & 2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((mask & 4) == 0) {
            this.picture = null;
        } else {
            this.picture = picture;
        }
        if ((mask & 8) == 0) {
            this.bio = null;
        } else {
            this.bio = bio;
        }
        if ((mask & 16) == 0) {
            this.link = null;
        } else {
            this.link = link;
        }
    }

    /**
     * Assigns fields directly without a mask. link has no parameter and is always null here, so
     * such a value is written without a link element unless the encoder writes defaults.
     */
    public DeprecatedAccountInfo(String id, String name, String picture, String bio) {
        u0_2.o(id, "id");
        this.id = id;
        this.name = name;
        this.picture = picture;
        this.bio = bio;
        this.link = null;
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.firebase_auth_api.a_2.m(new StringBuilder("DeprecatedAccountInfo(id=").append(this.id).append(", name=").append(this.name).append(", picture=").append(this.picture).append(", bio=").append(this.bio).append(", link="), this.link, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeprecatedAccountInfo)) {
            return false;
        }
        DeprecatedAccountInfo deprecatedAccountInfo = (DeprecatedAccountInfo) obj;
        return u0_2.i(this.id, deprecatedAccountInfo.id) && u0_2.i(this.name, deprecatedAccountInfo.name) && u0_2.i(this.picture, deprecatedAccountInfo.picture) && u0_2.i(this.bio, deprecatedAccountInfo.bio) && u0_2.i(this.link, deprecatedAccountInfo.link);
    }

    @Override
    public final int hashCode() {
        // Follows the same field order as equals. id must be non-null or this throws, each null
        // optional field contributes 0, and link is added last without a further multiply.
        int hashCode = this.id.hashCode() * 31;
        String name = this.name;
        int linkHash = 0;
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String picture = this.picture;
        int hashCode3 = (hashCode2 + (picture == null ? 0 : picture.hashCode())) * 31;
        String bio = this.bio;
        int hashCode4 = (hashCode3 + (bio == null ? 0 : bio.hashCode())) * 31;
        String link = this.link;
        if (link != null) {
            linkHash = link.hashCode();
        }
        return hashCode4 + linkHash;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Five elements, where only id is required. The declaration order sets the indexes 0
            // to 4 used by the mask bits, deserialize and serialize.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.DeprecatedAccountInfo", $serializer, 5);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("name", true);
            pluginGeneratedSerialDescriptor.addElement("picture", true);
            pluginGeneratedSerialDescriptor.addElement("bio", true);
            pluginGeneratedSerialDescriptor.addElement("link", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One string serializer is shared by all five slots, and the four optional slots are
            // wrapped as nullable.
            return new KSerializer[]{stringSerializer, BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationSupport.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public DeprecatedAccountInfo deserialize(Decoder decoder) {
            String id = null;
            String name;
            String picture;
            String link;
            String bio;
            int mask;
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            String nameValue = null;
            // Sequential path: all five elements are read in order and every bit is set (31 = bits
            // 0 to 4).
            if (composite.decodeSequentially()) {
                String decodedId = composite.decodeStringElement(descriptor2, 0);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                String decodedName = (String) composite.decodeNullableSerializableElement(descriptor2, 1, stringSerializer, null);
                String decodedPicture = (String) composite.decodeNullableSerializableElement(descriptor2, 2, stringSerializer, null);
                String decodedBio = (String) composite.decodeNullableSerializableElement(descriptor2, 3, stringSerializer, null);
                id = decodedId;
                link = (String) composite.decodeNullableSerializableElement(descriptor2, 4, stringSerializer, null);
                bio = decodedBio;
                picture = decodedPicture;
                name = decodedName;
                mask = 31;
            } else {
                // Each index sets its own bit, and a repeated index is decoded again with the
                // earlier value passed in. If id never arrives, bit 0 stays clear and the
                // constructor throws.
                String pictureValue = null;
                String bioValue = null;
                String linkValue = null;
                boolean reading = true;
                int readMask = 0;
                while (reading) {
                    int index = composite.decodeElementIndex(descriptor2);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        id = composite.decodeStringElement(descriptor2, 0);
                        readMask |= 1;
                    } else if (index == 1) {
                        nameValue = (String) composite.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, nameValue);
                        readMask |= 2;
                    } else if (index == 2) {
                        pictureValue = (String) composite.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, pictureValue);
                        readMask |= 4;
                    } else if (index == 3) {
                        bioValue = (String) composite.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, bioValue);
                        readMask |= 8;
                    } else if (index != 4) {
                        throw new UnknownFieldException(index);
                    } else {
                        linkValue = (String) composite.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, linkValue);
                        readMask |= 16;
                    }
                }
                name = nameValue;
                picture = pictureValue;
                link = linkValue;
                bio = bioValue;
                mask = readMask;
            }
            composite.endStructure(descriptor2);
            // Required elements are checked by the constructor, after the structure has been
            // closed.
            return new DeprecatedAccountInfo(mask, id, name, picture, bio, link);
        }

        public void serialize(Encoder encoder, DeprecatedAccountInfo deprecatedAccountInfo) {
            u0_2.o(encoder, "encoder");
            u0_2.o(deprecatedAccountInfo, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor2);
            composite.encodeStringElement(0, deprecatedAccountInfo.id, descriptor2);
            // A null name is skipped unless defaults are requested. On reading, its bit stays
            // clear, so it comes back as null.
            if (composite.shouldEncodeElementDefault(descriptor2) ? true : deprecatedAccountInfo.name != null) {
                composite.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, deprecatedAccountInfo.name);
            }
            if (composite.shouldEncodeElementDefault(descriptor2) ? true : deprecatedAccountInfo.picture != null) {
                composite.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, deprecatedAccountInfo.picture);
            }
            if (composite.shouldEncodeElementDefault(descriptor2) ? true : deprecatedAccountInfo.bio != null) {
                composite.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, deprecatedAccountInfo.bio);
            }
            if (composite.shouldEncodeElementDefault(descriptor2) ? true : deprecatedAccountInfo.link != null) {
                composite.encodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, deprecatedAccountInfo.link);
            }
            composite.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DeprecatedAccountInfo) value);
        }
    }
}
