/*
 * Models a notification record with sixteen fields and converts it to and from a structured format
 * through the nested $serializer. On decode, $serializer.deserialize reads elements either in
 * fixed order or by index and records which ones arrived in a bitmask. It passes that mask to the
 * constructor, which rejects input missing any required field and nulls out absent optional ones.
 * serialize writes required fields every time and optional ones only when non-null or when the
 * encoder asks for defaults. Element indexes, descriptor order, the child serializer array and
 * mask bits share one numbering, so they must change together.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.Checks;
import com.google.android.gms.internal.firebase_auth_api.Hashing;

import common.Identifiable;
import common.NotificationType;

import errors.UnknownFieldException;

import builtins.BuiltinSerializers;

import io.BooleanSerializer;
import io.DoubleSerializer;
import io.GeneratedSerializer;
import io.MapSerializer;
import io.StringSerializer;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import support.SerializationHelper;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Immutable value type whose identity, as exposed through getId, is the id string.
 */
public final class PolyNotification implements Identifiable {
    public final String id;
    public final double createdAt;
    public final double updatedAt;
    public final String accountId;
    public final String forAccountId;
    public final String fromTeamId;
    public final boolean read;
    public final Double readAt;
    public final Double sendLease;
    /**
     * Map from string keys to PolyNotificationSendResponse values, as declared by the serializer
     * at index 9 of $childSerializers.
     */
    public final Map sendResponses;
    public final NotificationTarget target;
    public final NotificationType type;
    public final PublicProfileInfo byAccount;
    public final String title;
    public final String body;
    /**
     * Map from string keys to string values, as declared by the serializer at index 15 of
     * $childSerializers.
     */
    public final Map data;
    public static final Companion Companion = new Companion();
    /**
     * Holds shared serializers only for the two map elements, at indexes 9 and 15; every other
     * slot is null because childSerializers builds those serializers inline. The length of 16
     * matches the descriptor, and positions must stay aligned with element indexes.
     */
    public static final KSerializer[] $childSerializers = {null, null, null, null, null, null, null, null, null, new MapSerializer(StringSerializer.INSTANCE, PolyNotificationSendResponse.$serializer.INSTANCE, 1), null, null, null, null, null, new MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE, 1)};

    /**
     * Takes a presence mask whose bit for element n is 1 << n and is set when that element was
     * decoded; for example 4096 is 1 << 12 for byAccount and 32768 is 1 << 15 for data.
     */
    public PolyNotification(int seen, String id, double createdAt, double updatedAt, String accountId, String forAccountId,
            String fromTeamId, boolean read, Double readAt, Double sendLease, Map sendResponses, NotificationTarget target,
            NotificationType type, PublicProfileInfo byAccount, String title, String body, Map data) {
        // 27719 marks the required fields: id, createdAt, updatedAt, read, target, type, title and body
        if (27719 != (seen & 27719)) {
            // Worked case: a payload missing only title gives seen = 65535 - 8192 = 57343, and
            // 57343 & 27719 = 19527, which differs from 27719, so this branch runs.
            SerializationHelper.throwMissingFieldException(seen, 27719, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        // An optional field is kept only when its bit is set; otherwise it becomes null whatever
        // argument was passed, so code building a value by hand must set the bit for each optional
        // field it supplies.
        this.accountId = (seen & 8) == 0 ? null : accountId;
        this.forAccountId = (seen & 16) == 0 ? null : forAccountId;
        this.fromTeamId = (seen & 32) == 0 ? null : fromTeamId;
        this.read = read;
        this.readAt = (seen & 128) == 0 ? null : readAt;
        this.sendLease = (seen & 256) == 0 ? null : sendLease;
        this.sendResponses = (seen & 512) == 0 ? null : sendResponses;
        this.target = target;
        this.type = type;
        this.byAccount = (seen & 4096) == 0 ? null : byAccount;
        this.title = title;
        this.body = body;
        this.data = (seen & 32768) == 0 ? null : data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PolyNotification)) {
            return false;
        }
        PolyNotification other = (PolyNotification) obj;
        // Primitive doubles go through Double.compare, so NaN equals NaN and 0.0 differs from
        // -0.0; the other fields, including the boxed readAt and sendLease, go through
        // Checks.areEqual.
        return Checks.areEqual(this.id, other.id)
                && Double.compare(this.createdAt, other.createdAt) == 0
                && Double.compare(this.updatedAt, other.updatedAt) == 0
                && Checks.areEqual(this.accountId, other.accountId)
                && Checks.areEqual(this.forAccountId, other.forAccountId)
                && Checks.areEqual(this.fromTeamId, other.fromTeamId)
                && this.read == other.read
                && Checks.areEqual(this.readAt, other.readAt)
                && Checks.areEqual(this.sendLease, other.sendLease)
                && Checks.areEqual(this.sendResponses, other.sendResponses)
                && Checks.areEqual(this.target, other.target)
                && Checks.areEqual(this.type, other.type)
                && Checks.areEqual(this.byAccount, other.byAccount)
                && Checks.areEqual(this.title, other.title)
                && Checks.areEqual(this.body, other.body)
                && Checks.areEqual(this.data, other.data);
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31, covering the same fields as
        // equals. Each optional field adds 0 when null, while id, target, type, title and body are
        // hashed without a null check.
        int result = this.id.hashCode() * 31;
        result = Hashing.hashDouble(this.createdAt, result, 31);
        result = Hashing.hashDouble(this.updatedAt, result, 31);
        result = (result + (this.accountId == null ? 0 : this.accountId.hashCode())) * 31;
        result = (result + (this.forAccountId == null ? 0 : this.forAccountId.hashCode())) * 31;
        result = (result + (this.fromTeamId == null ? 0 : this.fromTeamId.hashCode())) * 31;
        result = Hashing.hashBoolean(this.read, result, 31);
        result = (result + (this.readAt == null ? 0 : this.readAt.hashCode())) * 31;
        result = (result + (this.sendLease == null ? 0 : this.sendLease.hashCode())) * 31;
        result = (result + (this.sendResponses == null ? 0 : this.sendResponses.hashCode())) * 31;
        result = (this.target.hashCode() + result) * 31;
        result = (this.type.hashCode() + result) * 31;
        result = (result + (this.byAccount == null ? 0 : this.byAccount.hashCode())) * 31;
        result = Hashing.hashString(this.title, result, 31);
        result = Hashing.hashString(this.body, result, 31);
        // The last field is added without a final multiply by 31.
        return result + (this.data == null ? 0 : this.data.hashCode());
    }

    @Override
    public final String toString() {
        return "PolyNotification(id=" + this.id + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt
                + ", accountId=" + this.accountId + ", forAccountId=" + this.forAccountId + ", fromTeamId=" + this.fromTeamId
                + ", read=" + this.read + ", readAt=" + this.readAt + ", sendLease=" + this.sendLease
                + ", sendResponses=" + this.sendResponses + ", target=" + this.target + ", type=" + this.type
                + ", byAccount=" + this.byAccount + ", title=" + this.title + ", body=" + this.body + ", data=" + this.data + ")";
    }

    public static final class Companion {
        /**
         * Returns the single shared serializer instance, the same object the constructor uses for
         * its descriptor.
         */
        public final KSerializer serializer() {
            return PolyNotification.$serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer; its static initializer creates INSTANCE and builds the descriptor
     * once.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Declares 16 elements whose order fixes their indexes. The flag on each addElement
            // marks it optional, and the optional ones (3, 4, 5, 7, 8, 9, 12, 15) are exactly the
            // bits outside the required mask, totalling 65535 - 27719 = 37816.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.PolyNotification", $serializer, 16);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("createdAt", false);
            pluginGeneratedSerialDescriptor.addElement("updatedAt", false);
            pluginGeneratedSerialDescriptor.addElement("accountId", true);
            pluginGeneratedSerialDescriptor.addElement("forAccountId", true);
            pluginGeneratedSerialDescriptor.addElement("fromTeamId", true);
            pluginGeneratedSerialDescriptor.addElement("read", false);
            pluginGeneratedSerialDescriptor.addElement("readAt", true);
            pluginGeneratedSerialDescriptor.addElement("sendLease", true);
            pluginGeneratedSerialDescriptor.addElement("sendResponses", true);
            pluginGeneratedSerialDescriptor.addElement("target", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("byAccount", true);
            pluginGeneratedSerialDescriptor.addElement("title", false);
            pluginGeneratedSerialDescriptor.addElement("body", false);
            pluginGeneratedSerialDescriptor.addElement("data", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] childSerializers = PolyNotification.$childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            // Returns one serializer per element index in descriptor order. Optional elements are
            // wrapped with nullable, and the two maps reuse the shared entries from
            // $childSerializers.
            return new KSerializer[]{stringSerializer, doubleSerializer, doubleSerializer, BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BooleanSerializer.INSTANCE, BuiltinSerializers.nullable(doubleSerializer), BuiltinSerializers.nullable(doubleSerializer), BuiltinSerializers.nullable(childSerializers[9]), NotificationTarget.$serializer.INSTANCE, NotificationType.Companion, BuiltinSerializers.nullable(PublicProfileInfo.$serializer.INSTANCE), stringSerializer, stringSerializer, BuiltinSerializers.nullable(childSerializers[15])};
        }

        @Override
        public final PolyNotification deserialize(Decoder decoder) {
            String id;
            double createdAt;
            double updatedAt;
            String accountId;
            String forAccountId;
            String fromTeamId;
            boolean read;
            Double readAt;
            Double sendLease;
            Map sendResponses;
            NotificationTarget target;
            NotificationType type;
            PublicProfileInfo byAccount;
            String title;
            String body;
            Map data;
            int seen;
            Checks.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            KSerializer[] childSerializers = PolyNotification.$childSerializers;
            // When the format reports that elements arrive in order, each is read by its fixed
            // index without a lookup. seen becomes 65535, all 16 bits, since every element is then
            // taken as present.
            if (composite.decodeSequentially()) {
                id = composite.decodeStringElement(serialDescriptor, 0);
                createdAt = composite.decodeDoubleElement(serialDescriptor, 1);
                updatedAt = composite.decodeDoubleElement(serialDescriptor, 2);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                accountId = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
                forAccountId = (String) composite.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null);
                fromTeamId = (String) composite.decodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, null);
                read = composite.decodeBooleanElement(serialDescriptor, 6);
                DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
                readAt = (Double) composite.decodeNullableSerializableElement(serialDescriptor, 7, doubleSerializer, null);
                sendLease = (Double) composite.decodeNullableSerializableElement(serialDescriptor, 8, doubleSerializer, null);
                sendResponses = (Map) composite.decodeNullableSerializableElement(serialDescriptor, 9, childSerializers[9], null);
                target = (NotificationTarget) composite.decodeSerializableElement(serialDescriptor, 10, NotificationTarget.$serializer.INSTANCE, null);
                type = (NotificationType) composite.decodeSerializableElement(serialDescriptor, 11, NotificationType.Companion, null);
                byAccount = (PublicProfileInfo) composite.decodeNullableSerializableElement(serialDescriptor, 12, PublicProfileInfo.$serializer.INSTANCE, null);
                title = composite.decodeStringElement(serialDescriptor, 13);
                body = composite.decodeStringElement(serialDescriptor, 14);
                data = (Map) composite.decodeNullableSerializableElement(serialDescriptor, 15, childSerializers[15], null);
                seen = 65535;
            } else {
                // Index-driven path: locals start at null, 0.0 or false, and each decoded element
                // sets its own bit in seen so the constructor can tell absent elements apart from
                // decoded ones.
                id = null;
                createdAt = 0.0d;
                updatedAt = 0.0d;
                accountId = null;
                forAccountId = null;
                fromTeamId = null;
                read = false;
                readAt = null;
                sendLease = null;
                sendResponses = null;
                target = null;
                type = null;
                byAccount = null;
                title = null;
                body = null;
                data = null;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    int index = composite.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        // -1 ends the loop; elements may arrive in any order and some may never
                        // arrive at all.
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            id = composite.decodeStringElement(serialDescriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            createdAt = composite.decodeDoubleElement(serialDescriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            updatedAt = composite.decodeDoubleElement(serialDescriptor, 2);
                            seen |= 4;
                            break;
                        case 3:
                            // The value read so far is passed as the previous value; a repeated
                            // index decodes again, overwrites this local and sets the same bit
                            // again.
                            accountId = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, accountId);
                            seen |= 8;
                            break;
                        case 4:
                            forAccountId = (String) composite.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, forAccountId);
                            seen |= 16;
                            break;
                        case 5:
                            fromTeamId = (String) composite.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, fromTeamId);
                            seen |= 32;
                            break;
                        case 6:
                            read = composite.decodeBooleanElement(serialDescriptor, 6);
                            seen |= 64;
                            break;
                        case 7:
                            readAt = (Double) composite.decodeNullableSerializableElement(serialDescriptor, 7, DoubleSerializer.INSTANCE, readAt);
                            seen |= 128;
                            break;
                        case 8:
                            sendLease = (Double) composite.decodeNullableSerializableElement(serialDescriptor, 8, DoubleSerializer.INSTANCE, sendLease);
                            seen |= 256;
                            break;
                        case 9:
                            sendResponses = (Map) composite.decodeNullableSerializableElement(serialDescriptor, 9, childSerializers[9], sendResponses);
                            seen |= 512;
                            break;
                        case 10:
                            target = (NotificationTarget) composite.decodeSerializableElement(serialDescriptor, 10, NotificationTarget.$serializer.INSTANCE, target);
                            seen |= 1024;
                            break;
                        case 11:
                            type = (NotificationType) composite.decodeSerializableElement(serialDescriptor, 11, NotificationType.Companion, type);
                            seen |= 2048;
                            break;
                        case 12:
                            byAccount = (PublicProfileInfo) composite.decodeNullableSerializableElement(serialDescriptor, 12, PublicProfileInfo.$serializer.INSTANCE, byAccount);
                            seen |= 4096;
                            break;
                        case 13:
                            title = composite.decodeStringElement(serialDescriptor, 13);
                            seen |= 8192;
                            break;
                        case 14:
                            body = composite.decodeStringElement(serialDescriptor, 14);
                            seen |= 16384;
                            break;
                        case 15:
                            data = (Map) composite.decodeNullableSerializableElement(serialDescriptor, 15, childSerializers[15], data);
                            seen |= 32768;
                            break;
                        default:
                            // Any index other than -1 or 0 to 15 aborts decoding instead of being
                            // skipped.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so the missing-field check in the
            // constructor runs only after the whole input has been consumed.
            composite.endStructure(serialDescriptor);
            return new PolyNotification(seen, id, createdAt, updatedAt, accountId, forAccountId, fromTeamId, read, readAt, sendLease, sendResponses, target, type, byAccount, title, body, data);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Writes elements in index order, matching the order the sequential decode path expects.
         */
        public final void serialize(Encoder encoder, PolyNotification value) {
            Checks.checkNotNullParameter(encoder, "encoder");
            Checks.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            composite.encodeStringElement(0, value.id, serialDescriptor);
            composite.encodeDoubleElement(serialDescriptor, 1, value.createdAt);
            composite.encodeDoubleElement(serialDescriptor, 2, value.updatedAt);
            // A null optional field is skipped unless shouldEncodeElementDefault returns true; on
            // decode its bit then stays unset and the constructor restores null, so the field
            // still comes back as null.
            if (composite.shouldEncodeElementDefault(serialDescriptor) || value.accountId != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.accountId);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor) || value.forAccountId != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, value.forAccountId);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor) || value.fromTeamId != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, value.fromTeamId);
            }
            composite.encodeBooleanElement(serialDescriptor, 6, value.read);
            if (composite.shouldEncodeElementDefault(serialDescriptor) || value.readAt != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 7, DoubleSerializer.INSTANCE, value.readAt);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor) || value.sendLease != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 8, DoubleSerializer.INSTANCE, value.sendLease);
            }
            // Same rule as the other optional fields, applied to sendResponses with the shared map
            // serializer at index 9.
            boolean encodeSendResponses = composite.shouldEncodeElementDefault(serialDescriptor) || value.sendResponses != null;
            KSerializer[] childSerializers = PolyNotification.$childSerializers;
            if (encodeSendResponses) {
                composite.encodeNullableSerializableElement(serialDescriptor, 9, childSerializers[9], value.sendResponses);
            }
            // target and type are required, so they are written every time with no null check.
            composite.encodeSerializableElement(serialDescriptor, 10, NotificationTarget.$serializer.INSTANCE, value.target);
            composite.encodeSerializableElement(serialDescriptor, 11, NotificationType.Companion, value.type);
            if (composite.shouldEncodeElementDefault(serialDescriptor) || value.byAccount != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 12, PublicProfileInfo.$serializer.INSTANCE, value.byAccount);
            }
            composite.encodeStringElement(13, value.title, serialDescriptor);
            composite.encodeStringElement(14, value.body, serialDescriptor);
            // data follows the optional rule with the shared string-to-string map serializer at
            // index 15.
            if (composite.shouldEncodeElementDefault(serialDescriptor) || value.data != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 15, childSerializers[15], value.data);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value of another class fails the cast
            // with ClassCastException.
            serialize(encoder, (PolyNotification) value);
        }
    }
}
