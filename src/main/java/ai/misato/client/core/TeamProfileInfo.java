/*
 * Holds a team's profile as four immutable fields, with a kotlinx.serialization serializer. The
 * serializer decodes elements into locals plus a presence bitmask and passes both to the bitmask
 * constructor. Two elements are required here, id and displayName, and both are read and written
 * as plain strings. type and picture are nullable and optional. The descriptor order (id, type,
 * displayName, picture), the mask bits 1, 2, 4 and 8, childSerializers and the serialize calls
 * must stay aligned.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.AccountType;
import model.Identifiable;

import errors.UnknownFieldException;

import io.GeneratedSerializer;
import io.StringSerializer;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import helpers.SerializationHelper;

import builtins.BuiltinSerializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TeamProfileInfo implements Identifiable {
    public static final Companion Companion = new Companion();
    public final String id;
    public final AccountType type;
    public final String displayName;
    public final String picture;

    // Bit n of seen is set when property n was present in the decoded input; id and displayName are required.
    public TeamProfileInfo(int seen, String id, AccountType type, String displayName, String picture) {
        // Required mask 5 is bits 0 and 2, id and displayName. Example: seen = 3 (id and type)
        // gives 3 & 5 = 1, not 5, so the missing displayName is reported; seen = 13 gives 13 & 5 =
        // 5 and passes.
        if (5 != (seen & 5)) {
            SerializationHelper.throwMissingFieldException(seen, 5, $serializer.INSTANCE.getDescriptor());
            // NullPointerException as a backstop in case the helper returns, so construction never
            // continues.
            throw null;
        }
        this.id = id;
        if ((seen & 2) == 0) {
            this.type = null;
        } else {
            this.type = type;
        }
        // Assigned without a bit test because the check above already guarantees bit 2.
        this.displayName = displayName;
        if ((seen & 8) == 0) {
            this.picture = null;
        } else {
            this.picture = picture;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TeamProfileInfo)) {
            return false;
        }

        // Compares id, type, displayName and picture in that order, stopping at the first
        // difference.
        String otherId = ((TeamProfileInfo) other).id;
        if (!u0_2.i(this.id, otherId)) {
            return false;
        }

        if (!u0_2.i(this.type, ((TeamProfileInfo) other).type)) {
            return false;
        }

        if (!u0_2.i(this.displayName, ((TeamProfileInfo) other).displayName)) {
            return false;
        }

        if (!u0_2.i(this.picture, ((TeamProfileInfo) other).picture)) {
            return false;
        }

        return true;
    }

    @Override  // model.Identifiable
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // The hash starts from id, dereferenced directly, and folds in type with 0 for null before
        // the multiply by 31.
        int result = this.id.hashCode() * 31;
        AccountType type = this.type;
        result = (result + (type == null ? 0 : type.hashCode())) * 31;
        result = com.google.android.gms.internal.firebase_auth_api.a_2.f(this.displayName, result, 31);
        String picture = this.picture;
        // picture is the last field: it adds 0 when null, with no trailing multiply.
        return result + (picture != null ? picture.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TeamProfileInfo(id=" + this.id + ", type=" + this.type + ", displayName=" + this.displayName + ", picture=" + this.picture + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Four elements; id and displayName are added with false, so they are the required
            // ones.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.TeamProfileInfo", INSTANCE, 4);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("type", true);
            serialDescriptor.addElement("displayName", false);
            serialDescriptor.addElement("picture", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public TeamProfileInfo deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            String id = null;
            String picture;
            String displayName;
            AccountType type;
            int seen;
            // Sequential mode reads all four elements in order, so seen becomes 15, with every bit
            // set.
            if (composite.decodeSequentially()) {
                id = composite.decodeStringElement(descriptor, 0);
                type = (AccountType) composite.decodeNullableSerializableElement(descriptor, 1, AccountType.Companion, null);
                // displayName uses the plain string decoder, not the nullable one, matching its
                // required, non-null element.
                displayName = composite.decodeStringElement(descriptor, 2);
                picture = (String) composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, null);
                seen = 15;
            }
            else {
                boolean decoding = true;
                seen = 0;
                type = null;
                displayName = null;
                picture = null;
                while (decoding) {
                    // Indexed mode: -1 ends the loop, each known index sets its bit, and any index
                    // beyond 3 throws UnknownFieldException.
                    int index = composite.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1: {
                            decoding = false;
                            break;
                        }
                        case 0: {
                            id = composite.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        }
                        case 1: {
                            type = (AccountType) composite.decodeNullableSerializableElement(descriptor, 1, AccountType.Companion, type);
                            seen |= 2;
                            break;
                        }
                        case 2: {
                            displayName = composite.decodeStringElement(descriptor, 2);
                            seen |= 4;
                            break;
                        }
                        case 3: {
                            picture = (String) composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, picture);
                            seen |= 8;
                            break;
                        }
                        default: {
                            throw new UnknownFieldException(index);
                        }
                    }
                }
            }

            // The constructor below enforces the required mask after the structure is closed.
            composite.endStructure(descriptor);
            return new TeamProfileInfo(seen, id, type, displayName, picture);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Indexes 0 and 2 use the bare string serializer; 1 and 3 are nullable wrappers.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializers.nullable(AccountType.Companion), StringSerializer.INSTANCE, BuiltinSerializers.nullable(StringSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * id and displayName are always written; type and picture are skipped when null unless
         * composite.F(descriptor) returns true.
         */
        public void serialize(Encoder encoder, TeamProfileInfo value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            composite.C(0, value.id, descriptor);
            if (composite.F(descriptor) || value.type != null) {
                composite.encodeNullableSerializableElement(descriptor, 1, AccountType.Companion, value.type);
            }

            composite.C(2, value.displayName, descriptor);
            if (composite.F(descriptor) || value.picture != null) {
                composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.picture);
            }

            composite.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; any other value type fails the cast.
            this.serialize(encoder, (TeamProfileInfo) value);
        }
    }

    /**
     * Gives access to the shared $serializer singleton through TeamProfileInfo.Companion.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return TeamProfileInfo.$serializer.INSTANCE;
        }
    }

}
