/*
 * Holds an immutable record of an id, a NotificationType, and an optional name and image, and
 * converts it to and from kotlinx.serialization formats. $serializer.deserialize reads the
 * elements either in one fixed order or by index. It sets bit n of a mask for each element n it
 * reads and hands that mask to the constructor. The constructor rejects input that lacks id or
 * type and stores null for any optional element whose bit is clear. serialize writes id and type
 * every time and each optional element under its own check. Companion.serializer hands out the
 * single $serializer instance.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import models.Identifiable;
import models.NotificationType;

import serialization.UnknownFieldException;

import builtins.BuiltinSerializers;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import io.GeneratedSerializer;
import io.StringSerializer;

import helpers.SerializationHelper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Equality, hashing and the text form all cover the same four fields in the same order: id, type,
 * name, image.
 */
public final class NotificationTarget implements Identifiable {
    /**
     * Static holder through which callers reach the serializer without naming $serializer
     * directly.
     */
    public static final Companion Companion = new Companion();
    /**
     * Returned by getId for Identifiable; element 0, required when decoding.
     */
    public final String id;
    /**
     * Element 3; null both when the input left it out and when it held an explicit null.
     */
    public final String image;
    /**
     * Element 2; null both when the input left it out and when it held an explicit null.
     */
    public final String name;
    public final NotificationType type;

    // Bit n of seenFields is set when element n was present in the decoded input.
    public NotificationTarget(int seenFields, String id, NotificationType type, String name, String image) {
        // Mask 3 covers bits 0 and 1, which are id and type, the two elements the descriptor marks
        // as required. Example: input with only id and image gives seenFields 1|8 = 9, and 9 & 3 =
        // 1, so construction fails with a missing-field exception built from this class's
        // descriptor.
        if (3 != (seenFields & 3)) {
            SerializationHelper.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            // If the helper ever returned, this throw would still stop construction, so the final
            // fields are never assigned on this path.
            throw null;
        }
        this.id = id;
        this.type = type;
        // Bit 2 is name; when it is clear the argument is ignored, so an absent element always
        // reads as null.
        if ((seenFields & 4) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        // Bit 3 is image, handled the same way as name.
        if ((seenFields & 8) == 0) {
            this.image = null;
        } else {
            this.image = image;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationTarget)) {
            return false;
        }
        NotificationTarget notificationTarget = (NotificationTarget) obj;
        return u0_2.i(this.id, notificationTarget.id) && u0_2.i(this.type, notificationTarget.type) && u0_2.i(this.name, notificationTarget.name) && u0_2.i(this.image, notificationTarget.image);
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.type.hashCode() + (this.id.hashCode() * 31)) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String image = this.image;
        return hashCode2 + (image != null ? image.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String id = this.id;
        NotificationType notificationType = this.type;
        String name = this.name;
        String image = this.image;
        StringBuilder sb = new StringBuilder("NotificationTarget(id=");
        sb.append(id);
        sb.append(", type=");
        sb.append(notificationType);
        sb.append(", name=");
        sb.append(name);
        sb.append(", image=");
        sb.append(image);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Singleton serializer. The descriptor's element indices 0 to 3 are the contract shared by
     * childSerializers, both decode paths, serialize, and the constructor's bit positions.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Named after the fully qualified class and sized for four elements; the boolean
            // passed to each addElement marks whether that element is optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.NotificationTarget", INSTANCE, 4);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("name", true);
            pluginGeneratedSerialDescriptor.addElement("image", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Array position equals element index. The two optional strings are wrapped as
            // nullable, so an explicit null in the input decodes without error.
            return new KSerializer[]{StringSerializer.INSTANCE, NotificationType.Companion, BuiltinSerializers.nullable(StringSerializer.INSTANCE), BuiltinSerializers.nullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final NotificationTarget deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            // Every path below reaches endStructure before the object is built, so the format can
            // close the structure it opened here.
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String id = null;
            NotificationType notificationType;
            String name;
            String image;
            int seenFields;
            // In sequential mode, which the decoder may offer, all four elements are read in index
            // order with no index lookups, so all bits count as seen: 15 is 1|2|4|8.
            if (compositeDecoder.decodeSequentially()) {
                id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                notificationType = (NotificationType) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, NotificationType.Companion, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                name = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
                image = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
                seenFields = 15;
            } else {
                boolean decoding = true;
                seenFields = 0;
                notificationType = null;
                name = null;
                image = null;
                while (decoding) {
                    // -1 ends the loop. Any other value names the element that comes next in the
                    // input, and the input may hold the elements in any order.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        decoding = false;
                    } else if (index == 0) {
                        id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seenFields |= 1;
                    } else if (index == 1) {
                        // The earlier value is passed in, so a repeated element is decoded against
                        // it and the last occurrence is the one kept.
                        notificationType = (NotificationType) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, NotificationType.Companion, notificationType);
                        seenFields |= 2;
                    } else if (index == 2) {
                        name = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, name);
                        seenFields |= 4;
                    } else {
                        // An index outside 0 to 3 stops decoding with UnknownFieldException.
                        if (index != 3) {
                            throw new UnknownFieldException(index);
                        }
                        image = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, image);
                        seenFields |= 8;
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Example: input with id, type and image gives seenFields 1|2|8 = 11. That passes the
            // required check (11 & 3 = 3) and leaves name null, because 11 & 4 = 0.
            return new NotificationTarget(seenFields, id, notificationType, name, image);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return SerializationHelper.EMPTY_SERIALIZERS;
        }

        /**
         * Writes elements in index order 0 to 3. id goes to compositeEncoder.C with its index and
         * the descriptor, and type goes through NotificationType.Companion.
         */
        public final void serialize(Encoder encoder, NotificationTarget notificationTarget) {
            u0_2.o(encoder, "encoder");
            u0_2.o(notificationTarget, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.C(0, notificationTarget.id, serialDescriptor);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, NotificationType.Companion, notificationTarget.type);
            // Optional elements are written when the format encodes defaults or the value is set.
            if (compositeEncoder.F(serialDescriptor) || notificationTarget.name != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, notificationTarget.name);
            }
            if (compositeEncoder.F(serialDescriptor) || notificationTarget.image != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, notificationTarget.image);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (NotificationTarget) obj);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the same singleton on every call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
