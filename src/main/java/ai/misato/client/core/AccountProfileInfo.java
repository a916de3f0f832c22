/*
 * Holds an account profile keyed by a required id, with optional type, display name, email,
 * picture and username, and returns the id through Identifiable.getId. A nested serializer decodes
 * elements into locals, setting one mask bit per element read. It closes the structure and only
 * then builds the object. The constructor requires bit 1 and forces each field whose bit is clear
 * to null. Encoding always emits id, and emits each optional element only when it is non-null or
 * when the encoder's F returns true for the descriptor.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.AccountType;
import model.Identifiable;

import fo.UnknownFieldException;

import ho.CompositeDecoder;
import ho.CompositeEncoder;

import io.GeneratedSerializer;
import io.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AccountProfileInfo implements Identifiable {
    public static final Companion Companion = new Companion();
    /**
     * The required element 0; hashCode and getId read it directly.
     */
    public final String id;
    /**
     * The remaining fields are optional and are null whenever their element was not decoded.
     */
    public final AccountType type;
    public final String displayName;
    public final String email;
    public final String picture;
    public final String username;

    /**
     * Bits by index: 1 id, 2 type, 4 displayName, 8 email, 16 picture, 32 username. Without bit 1,
     * no field is assigned and the constructor ends in a throw. For example, mask 13 (1|4|8) keeps
     * id, displayName and email and sets type, picture and username to null.
     */
    public AccountProfileInfo(int mask, String id, AccountType type, String displayName, String email, String picture, String username) {
        if (1 != (mask & 1)) {
            se.a_2.Y(mask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        if ((mask & 2) == 0) {
            this.type = null;
        } else {
            this.type = type;
        }
        if ((mask & 4) == 0) {
            this.displayName = null;
        } else {
            this.displayName = displayName;
        }
        if ((mask & 8) == 0) {
            this.email = null;
        } else {
            this.email = email;
        }
        if ((mask & 16) == 0) {
            this.picture = null;
        } else {
            this.picture = picture;
        }
        if ((mask & 32) == 0) {
            this.username = null;
        } else {
            this.username = username;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof AccountProfileInfo)) {
            return false;
        } else {
            AccountProfileInfo accountProfileInfo = (AccountProfileInfo) object;

            // Fields are compared in declaration order, and the first mismatch returns false.
            if (!u0_2.i(this.id, accountProfileInfo.id)) {
                return false;
            } else if (!u0_2.i(this.type, accountProfileInfo.type)) {
                return false;
            } else if (!u0_2.i(this.displayName, accountProfileInfo.displayName)) {
                return false;
            } else if (!u0_2.i(this.email, accountProfileInfo.email)) {
                return false;
            } else if (!u0_2.i(this.picture, accountProfileInfo.picture)) {
                return false;
            } else {
                return u0_2.i(this.username, accountProfileInfo.username);
            }
        }
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // A multiplier-31 fold over the six fields in declaration order: each null optional field
        // adds 0, while id is hashed directly and must be non-null.
        int result = this.id.hashCode() * 31;
        result = (result + (this.type == null ? 0 : this.type.hashCode())) * 31;
        result = (result + (this.displayName == null ? 0 : this.displayName.hashCode())) * 31;
        result = (result + (this.email == null ? 0 : this.email.hashCode())) * 31;
        result = (result + (this.picture == null ? 0 : this.picture.hashCode())) * 31;
        return result + (this.username != null ? this.username.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels and values are appended in declaration order; StringBuilder.append writes a null
        // field as the text null.
        StringBuilder builder = new StringBuilder("AccountProfileInfo(id=");
        builder.append(this.id);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", displayName=");
        builder.append(this.displayName);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", picture=");
        builder.append(this.picture);
        builder.append(", username=");
        return com.google.android.gms.internal.firebase_auth_api.a_2.m(builder, this.username, ")");
    }

    public static final class $serializer implements GeneratedSerializer {

        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            // INSTANCE is set before the descriptor, which takes the serializer. Only id has the
            // optional flag false, matching the constructor's required bit 1.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.AccountProfileInfo", serializer, 6);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("type", true);
            pluginGeneratedSerialDescriptor.addElement("displayName", true);
            pluginGeneratedSerialDescriptor.addElement("email", true);
            pluginGeneratedSerialDescriptor.addElement("picture", true);
            pluginGeneratedSerialDescriptor.addElement("username", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {

        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Listed by element index: id uses StringSerializer directly, and each optional
            // serializer is passed through h8.a_2.w. The order must match the indices used when
            // decoding and encoding.
            return new KSerializer[]{stringSerializer, h8.a_2.w(AccountType.Companion), h8.a_2.w(stringSerializer), h8.a_2.w(stringSerializer), h8.a_2.w(stringSerializer), h8.a_2.w(stringSerializer)};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return se.a_2.a;
        }

        @Override
        public AccountProfileInfo deserialize(Decoder decoder) {
            int mask;
            u0_2.o(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // The locals are declared before the branch so that both paths feed the single
            // constructor call at the end.
            boolean sequential = compositeDecoder.decodeSequentially();
            String id = null;
            AccountType type = null;
            String displayName = null;
            String email = null;
            String picture = null;
            String username = null;
            // Sequential path: reads all six elements in index order with no previous value. The
            // mask is set to 63 (bits 1 through 32), so every decoded value is kept, including
            // null ones.
            if (sequential) {
                id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                type = (AccountType) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, AccountType.Companion, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                displayName = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
                email = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
                picture = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null);
                username = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, null);
                mask = 63;
            } else {
                boolean decoding = true;
                mask = 0;
                // Indexed path: indices arrive in any order until -1. Each case stores its value
                // and sets its bit, passing in the earlier value if an index repeats. Anything
                // outside 0 to 5 throws UnknownFieldException.
                while (decoding) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            mask |= 1;
                            break;
                        case 1:
                            type = (AccountType) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, AccountType.Companion, type);
                            mask |= 2;
                            break;
                        case 2:
                            displayName = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, displayName);
                            mask |= 4;
                            break;
                        case 3:
                            email = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, email);
                            mask |= 8;
                            break;
                        case 4:
                            picture = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, picture);
                            mask |= 16;
                            break;
                        case 5:
                            username = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, username);
                            mask |= 32;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the constructor runs, so a missing id makes the
            // constructor throw only after endStructure has completed.
            compositeDecoder.endStructure(serialDescriptor);
            return new AccountProfileInfo(mask, id, type, displayName, email, picture, username);
        }

        public void serialize(Encoder encoder, AccountProfileInfo value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // id, element 0, is passed to C with no condition because it is the only required
            // element.
            compositeEncoder.C(0, value.id, serialDescriptor);
            // Each optional element is encoded when F returns true for the descriptor or the field
            // is non-null. An omitted element decodes back with its bit clear, so the field
            // becomes null.
            if (compositeEncoder.F(serialDescriptor) || value.type != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, AccountType.Companion, value.type);
            }
            if (compositeEncoder.F(serialDescriptor) || value.displayName != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.displayName);
            }
            if (compositeEncoder.F(serialDescriptor) || value.email != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.email);
            }
            if (compositeEncoder.F(serialDescriptor) || value.picture != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, value.picture);
            }
            if (compositeEncoder.F(serialDescriptor) || value.username != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, value.username);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value that is not an AccountProfileInfo
            // fails the cast with ClassCastException.
            serialize(encoder, (AccountProfileInfo) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the shared serializer singleton.
            return $serializer.INSTANCE;
        }
    }
}
