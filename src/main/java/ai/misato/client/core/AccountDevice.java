/*
 * Models a device record: a required name plus six optional values covering an update time, a
 * platform, notification settings and a token. A nested serializer converts the record to and from
 * a structured form. Decoding sets one mask bit per element read. The constructor then requires
 * bit 1 (name) and sets every other field whose bit is clear to null, whatever argument was
 * passed. Encoding always writes name, and writes each optional element only when it is non-null
 * or when the encoder's F returns true for the descriptor. A null field and an absent element
 * therefore decode to the same state.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.Platform;

import fo.UnknownFieldException;

import ho.CompositeDecoder;
import ho.CompositeEncoder;

import io.BooleanSerializer;
import io.DoubleSerializer;
import io.GeneratedSerializer;
import io.IntSerializer;
import io.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AccountDevice {
    public static final Companion Companion = new Companion();

    /**
     * The one required element; hashCode reads it without a null check.
     */
    public final String name;
    /**
     * Each field from here through fcmToken is optional and is null whenever its element was not
     * decoded.
     */
    public final Double updatedAt;
    public final Platform platform;
    public final Integer notificationsCodeVersion;
    public final Boolean notificationsAuthorized;
    public final Double notificationsAuthorizedAt;
    public final String fcmToken;

    /**
     * Bits follow element index: 1 name, 2 updatedAt, 4 platform, 8 notificationsCodeVersion, 16
     * notificationsAuthorized, 32 notificationsAuthorizedAt, 64 fcmToken. Without bit 1, no field
     * is assigned and the constructor ends in a throw.
     */
    public AccountDevice(int mask, String name, Double updatedAt, Platform platform, Integer notificationsCodeVersion, Boolean notificationsAuthorized, Double notificationsAuthorizedAt, String fcmToken) {
        if (1 != (mask & 1)) {
            se.a_2.Y(mask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        // For a clear bit the field becomes null even if a non-null argument was supplied. For
        // example, mask 65 (1|64) keeps name and fcmToken and sets the other five fields to null.
        if ((mask & 2) == 0) {
            this.updatedAt = null;
        } else {
            this.updatedAt = updatedAt;
        }
        if ((mask & 4) == 0) {
            this.platform = null;
        } else {
            this.platform = platform;
        }
        if ((mask & 8) == 0) {
            this.notificationsCodeVersion = null;
        } else {
            this.notificationsCodeVersion = notificationsCodeVersion;
        }
        if ((mask & 16) == 0) {
            this.notificationsAuthorized = null;
        } else {
            this.notificationsAuthorized = notificationsAuthorized;
        }
        if ((mask & 32) == 0) {
            this.notificationsAuthorizedAt = null;
        } else {
            this.notificationsAuthorizedAt = notificationsAuthorizedAt;
        }
        if ((mask & 64) == 0) {
            this.fcmToken = null;
        } else {
            this.fcmToken = fcmToken;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof AccountDevice)) {
            return false;
        }

        AccountDevice accountDevice = (AccountDevice) object;

        // Fields are compared in declaration order, and the first difference returns false.
        if (!u0_2.i(this.name, accountDevice.name)) {
            return false;
        }

        if (!u0_2.i(this.updatedAt, accountDevice.updatedAt)) {
            return false;
        }

        if (!u0_2.i(this.platform, accountDevice.platform)) {
            return false;
        }

        if (!u0_2.i(this.notificationsCodeVersion, accountDevice.notificationsCodeVersion)) {
            return false;
        }

        if (!u0_2.i(this.notificationsAuthorized, accountDevice.notificationsAuthorized)) {
            return false;
        }

        if (!u0_2.i(this.notificationsAuthorizedAt, accountDevice.notificationsAuthorizedAt)) {
            return false;
        }

        return u0_2.i(this.fcmToken, accountDevice.fcmToken);
    }

    @Override
    public final int hashCode() {
        // A multiplier-31 fold over the seven fields in declaration order: each null optional
        // field contributes 0, while name is hashed directly and so must be non-null.
        int result = this.name.hashCode() * 31;
        result = (result + (this.updatedAt == null ? 0 : this.updatedAt.hashCode())) * 31;
        result = (result + (this.platform == null ? 0 : this.platform.hashCode())) * 31;
        result = (result + (this.notificationsCodeVersion == null ? 0 : this.notificationsCodeVersion.hashCode())) * 31;
        result = (result + (this.notificationsAuthorized == null ? 0 : this.notificationsAuthorized.hashCode())) * 31;
        result = (result + (this.notificationsAuthorizedAt == null ? 0 : this.notificationsAuthorizedAt.hashCode())) * 31;
        return result + (this.fcmToken != null ? this.fcmToken.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels and values are appended in declaration order; StringBuilder.append writes a null
        // field as the text null.
        StringBuilder builder = new StringBuilder("AccountDevice(name=");
        builder.append(this.name);
        builder.append(", updatedAt=");
        builder.append(this.updatedAt);
        builder.append(", platform=");
        builder.append(this.platform);
        builder.append(", notificationsCodeVersion=");
        builder.append(this.notificationsCodeVersion);
        builder.append(", notificationsAuthorized=");
        builder.append(this.notificationsAuthorized);
        builder.append(", notificationsAuthorizedAt=");
        builder.append(this.notificationsAuthorizedAt);
        builder.append(", fcmToken=");
        return com.google.android.gms.internal.firebase_auth_api.a_2.m(builder, this.fcmToken, ")");
    }

    public static final class $serializer implements GeneratedSerializer {

        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            // INSTANCE is set before the descriptor because the descriptor takes the serializer.
            // Only name is added with the optional flag false, which matches the constructor's
            // single required bit.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.AccountDevice", serializer, 7);
            pluginGeneratedSerialDescriptor.addElement("name", false);
            pluginGeneratedSerialDescriptor.addElement("updatedAt", true);
            pluginGeneratedSerialDescriptor.addElement("platform", true);
            pluginGeneratedSerialDescriptor.addElement("notificationsCodeVersion", true);
            pluginGeneratedSerialDescriptor.addElement("notificationsAuthorized", true);
            pluginGeneratedSerialDescriptor.addElement("notificationsAuthorizedAt", true);
            pluginGeneratedSerialDescriptor.addElement("fcmToken", true);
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
            return new KSerializer[]{stringSerializer, h8.a_2.w(DoubleSerializer.INSTANCE), h8.a_2.w(Platform.Companion), h8.a_2.w(IntSerializer.INSTANCE), h8.a_2.w(BooleanSerializer.INSTANCE), h8.a_2.w(DoubleSerializer.INSTANCE), h8.a_2.w(stringSerializer)};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return se.a_2.a;
        }

        @Override
        public AccountDevice deserialize(Decoder decoder) {
            int mask;
            u0_2.o(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Sequential path: reads all seven elements in index order, name as a plain string and
            // the rest as nullable values. It then uses mask 127 (bits 1 through 64 all set), so
            // every decoded value is kept, including null ones.
            if (compositeDecoder.decodeSequentially()) {
                String name = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                Double updatedAt = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, DoubleSerializer.INSTANCE, null);
                Platform platform = (Platform) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, Platform.Companion, null);
                Integer notificationsCodeVersion = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, null);
                Boolean notificationsAuthorized = (Boolean) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, BooleanSerializer.INSTANCE, null);
                Double notificationsAuthorizedAt = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, DoubleSerializer.INSTANCE, null);
                String fcmToken = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, null);
                mask = 127;
                AccountDevice accountDevice = new AccountDevice(mask, name, updatedAt, platform, notificationsCodeVersion, notificationsAuthorized, notificationsAuthorizedAt, fcmToken);
                compositeDecoder.endStructure(serialDescriptor);
                return accountDevice;
            } else {
                mask = 0;
                String name = null;
                Double updatedAt = null;
                Platform platform = null;
                Integer notificationsCodeVersion = null;
                Boolean notificationsAuthorized = null;
                Double notificationsAuthorizedAt = null;
                String fcmToken = null;
                boolean decoding = true;
                // Indexed path: elements arrive in any order until -1 ends the loop. Each case
                // stores its value and sets its bit, passing in the earlier value if the same
                // index repeats. An index outside 0 to 6 throws UnknownFieldException.
                while (decoding) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            name = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            mask |= 1;
                            break;
                        case 1:
                            updatedAt = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, DoubleSerializer.INSTANCE, updatedAt);
                            mask |= 2;
                            break;
                        case 2:
                            platform = (Platform) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, Platform.Companion, platform);
                            mask |= 4;
                            break;
                        case 3:
                            notificationsCodeVersion = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, notificationsCodeVersion);
                            mask |= 8;
                            break;
                        case 4:
                            notificationsAuthorized = (Boolean) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, BooleanSerializer.INSTANCE, notificationsAuthorized);
                            mask |= 16;
                            break;
                        case 5:
                            notificationsAuthorizedAt = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, DoubleSerializer.INSTANCE, notificationsAuthorizedAt);
                            mask |= 32;
                            break;
                        case 6:
                            fcmToken = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, fcmToken);
                            mask |= 64;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                // If name never arrived, bit 1 is clear and this constructor call throws before
                // endStructure is reached.
                AccountDevice accountDevice = new AccountDevice(mask, name, updatedAt, platform, notificationsCodeVersion, notificationsAuthorized, notificationsAuthorizedAt, fcmToken);
                compositeDecoder.endStructure(serialDescriptor);
                return accountDevice;
            }
        }

        public void serialize(Encoder encoder, AccountDevice value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // name, element 0, is passed to C with no condition because it is the only required
            // element.
            compositeEncoder.C(0, value.name, serialDescriptor);
            // Each optional element is encoded when F returns true for the descriptor or the field
            // is non-null. Otherwise it is left out, and decoding that output leaves the bit
            // clear, so the field comes back null.
            if (compositeEncoder.F(serialDescriptor) || value.updatedAt != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, DoubleSerializer.INSTANCE, value.updatedAt);
            }
            if (compositeEncoder.F(serialDescriptor) || value.platform != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, Platform.Companion, value.platform);
            }
            if (compositeEncoder.F(serialDescriptor) || value.notificationsCodeVersion != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, value.notificationsCodeVersion);
            }
            if (compositeEncoder.F(serialDescriptor) || value.notificationsAuthorized != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, BooleanSerializer.INSTANCE, value.notificationsAuthorized);
            }
            if (compositeEncoder.F(serialDescriptor) || value.notificationsAuthorizedAt != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, DoubleSerializer.INSTANCE, value.notificationsAuthorizedAt);
            }
            if (compositeEncoder.F(serialDescriptor) || value.fcmToken != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, value.fcmToken);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value that is not an AccountDevice fails
            // the cast with ClassCastException.
            serialize(encoder, (AccountDevice) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the shared serializer singleton.
            return $serializer.INSTANCE;
        }
    }
}
