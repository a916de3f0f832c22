/*
 * Holds one team member's profile as seven immutable fields and carries the kotlinx.serialization
 * serializer that reads and writes it. Decoding goes through $serializer.deserialize. It collects
 * each element it meets into locals and records in a bitmask which ones arrived, then hands both
 * to the bitmask constructor. That constructor rejects input lacking id and leaves every absent
 * optional field null. Encoding writes id first and then each optional field in descriptor order.
 * The descriptor's element indices 0 to 6, the mask bit positions, the childSerializers array and
 * the encode calls must all stay in the same order.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.AccountType;
import model.Identifiable;

import errors.UnknownFieldException;

import io.DoubleSerializer;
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

/**
 * Value type exposed by id through Identifiable; equality, hashing and toString all cover the same
 * seven fields.
 */
public final class TeamMemberProfileInfo implements Identifiable {
    /**
     * Static entry point whose serializer() hands out the shared $serializer singleton.
     */
    public static final Companion Companion = new Companion();
    public final String id;
    public final AccountType type;
    public final String displayName;
    public final String email;
    public final String picture;
    public final String username;
    /**
     * Boxed so that an absent value stays null rather than defaulting to 0.0.
     */
    public final Double joinedAt;

    // Bit n of seen is set when property n was present in the decoded input; only id is required.
    public TeamMemberProfileInfo(int seen, String id, AccountType type, String displayName, String email, String picture, String username, Double joinedAt) {
        // Bit 0 is id; if it is clear, the helper reports the missing field against the
        // descriptor. Example: input holding only email gives seen = 8, and 8 & 1 = 0, so
        // construction fails.
        if (1 != (seen & 1)) {
            SerializationHelper.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns; throwing null raises NullPointerException, so no
            // half-built object escapes.
            throw null;
        }
        this.id = id;
        // Each optional field takes the passed value only when its bit is set, so an absent key
        // and an explicit null both end as null. Example: seen = 0x41 keeps id and joinedAt and
        // nulls the other five.
        if ((seen & 2) == 0) {
            this.type = null;
        } else {
            this.type = type;
        }
        if ((seen & 4) == 0) {
            this.displayName = null;
        } else {
            this.displayName = displayName;
        }
        if ((seen & 8) == 0) {
            this.email = null;
        } else {
            this.email = email;
        }
        if ((seen & 0x10) == 0) {
            this.picture = null;
        } else {
            this.picture = picture;
        }
        if ((seen & 0x20) == 0) {
            this.username = null;
        } else {
            this.username = username;
        }
        if ((seen & 0x40) == 0) {
            this.joinedAt = null;
        } else {
            this.joinedAt = joinedAt;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut; the instanceof check below also returns false for null.
        if (this == other) {
            return true;
        }

        if (!(other instanceof TeamMemberProfileInfo)) {
            return false;
        }

        // Fields are compared one by one in declaration order, and the first mismatch ends the
        // comparison.
        String otherId = ((TeamMemberProfileInfo) other).id;
        if (!u0_2.i(this.id, otherId)) {
            return false;
        }

        if (!u0_2.i(this.type, ((TeamMemberProfileInfo) other).type)) {
            return false;
        }

        if (!u0_2.i(this.displayName, ((TeamMemberProfileInfo) other).displayName)) {
            return false;
        }

        if (!u0_2.i(this.email, ((TeamMemberProfileInfo) other).email)) {
            return false;
        }

        if (!u0_2.i(this.picture, ((TeamMemberProfileInfo) other).picture)) {
            return false;
        }

        if (!u0_2.i(this.username, ((TeamMemberProfileInfo) other).username)) {
            return false;
        }

        if (!u0_2.i(this.joinedAt, ((TeamMemberProfileInfo) other).joinedAt)) {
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
        // A fold with multiplier 31 over the fields in declaration order, where each null field
        // adds 0. For two fields a and b it gives h(a) * 31 + h(b), and here it nests seven deep
        // with int overflow simply wrapping. id is dereferenced directly, so it expects a non-null
        // id.
        int result = this.id.hashCode() * 31;
        AccountType type = this.type;
        result = (result + (type == null ? 0 : type.hashCode())) * 31;
        String displayName = this.displayName;
        result = (result + (displayName == null ? 0 : displayName.hashCode())) * 31;
        String email = this.email;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        String picture = this.picture;
        result = (result + (picture == null ? 0 : picture.hashCode())) * 31;
        String username = this.username;
        result = (result + (username == null ? 0 : username.hashCode())) * 31;
        Double joinedAt = this.joinedAt;
        // The last field is added without a trailing multiply, ending the fold.
        return result + (joinedAt != null ? joinedAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null fields print as the text null through string concatenation.
        return "TeamMemberProfileInfo(id=" + this.id + ", type=" + this.type + ", displayName=" + this.displayName + ", email=" + this.email + ", picture=" + this.picture + ", username=" + this.username + ", joinedAt=" + this.joinedAt + ")";
    }

    /**
     * Serializer singleton; its descriptor, childSerializers, deserialize and serialize all index
     * the elements the same way.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Seven elements. The second argument of addElement marks an element optional, so only
            // id (false) is required when decoding.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.TeamMemberProfileInfo", INSTANCE, 7);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("type", true);
            serialDescriptor.addElement("displayName", true);
            serialDescriptor.addElement("email", true);
            serialDescriptor.addElement("picture", true);
            serialDescriptor.addElement("username", true);
            serialDescriptor.addElement("joinedAt", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public TeamMemberProfileInfo deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Double joinedAt = null;
            String id;
            AccountType type;
            String displayName;
            String email;
            String picture;
            String username;
            int seen;
            // Sequential mode reads all seven elements in index order without asking for indices,
            // so every bit is set: 0x7F is bits 0 through 6.
            if (composite.decodeSequentially()) {
                id = composite.decodeStringElement(descriptor, 0);
                type = (AccountType) composite.decodeNullableSerializableElement(descriptor, 1, AccountType.Companion, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                displayName = (String) composite.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
                email = (String) composite.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
                picture = (String) composite.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
                username = (String) composite.decodeNullableSerializableElement(descriptor, 5, stringSerializer, null);
                joinedAt = (Double) composite.decodeNullableSerializableElement(descriptor, 6, DoubleSerializer.INSTANCE, null);
                seen = 0x7F;
            }
            else {
                // Indexed mode: elements may arrive in any order or be left out, so each case
                // records its bit, and the mask later tells the constructor which fields were
                // present.
                boolean decoding = true;
                seen = 0;
                id = null;
                type = null;
                displayName = null;
                email = null;
                picture = null;
                username = null;
                while (decoding) {
                    // A result of -1 means the structure has no more elements.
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
                            // The current local is passed as the previous value, so a repeated key
                            // is decoded with the earlier value on hand, and the result replaces
                            // it.
                            type = (AccountType) composite.decodeNullableSerializableElement(descriptor, 1, AccountType.Companion, type);
                            seen |= 2;
                            break;
                        }
                        case 2: {
                            displayName = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, displayName);
                            seen |= 4;
                            break;
                        }
                        case 3: {
                            email = (String) composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, email);
                            seen |= 8;
                            break;
                        }
                        case 4: {
                            picture = (String) composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, picture);
                            seen |= 16;
                            break;
                        }
                        case 5: {
                            username = (String) composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, username);
                            seen |= 0x20;
                            break;
                        }
                        case 6: {
                            joinedAt = (Double) composite.decodeNullableSerializableElement(descriptor, 6, DoubleSerializer.INSTANCE, joinedAt);
                            seen |= 0x40;
                            break;
                        }
                        // Any index outside 0 to 6 aborts decoding.
                        default: {
                            throw new UnknownFieldException(index);
                        }
                    }
                }
            }

            // Closes the structure before building, so a missing id is reported only after the
            // whole input was read.
            composite.endStructure(descriptor);
            return new TeamMemberProfileInfo(seen, id, type, displayName, email, picture, username, joinedAt);
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Same order as the descriptor elements; every entry except id is wrapped as nullable.
            return new KSerializer[]{stringSerializer, BuiltinSerializers.nullable(AccountType.Companion), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(DoubleSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Not generic, so there are no type-parameter serializers.
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Writes id unconditionally at index 0. Each optional field is written only when it is
         * non-null or when composite.F(descriptor) returns true, so a null field reaches the
         * output only when that call returns true.
         */
        public void serialize(Encoder encoder, TeamMemberProfileInfo value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            composite.C(0, value.id, descriptor);
            if (composite.F(descriptor) || value.type != null) {
                composite.encodeNullableSerializableElement(descriptor, 1, AccountType.Companion, value.type);
            }

            if (composite.F(descriptor) || value.displayName != null) {
                composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.displayName);
            }

            if (composite.F(descriptor) || value.email != null) {
                composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.email);
            }

            if (composite.F(descriptor) || value.picture != null) {
                composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.picture);
            }

            if (composite.F(descriptor) || value.username != null) {
                composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.username);
            }

            if (composite.F(descriptor) || value.joinedAt != null) {
                composite.encodeNullableSerializableElement(descriptor, 6, DoubleSerializer.INSTANCE, value.joinedAt);
            }

            // Must follow every element write to close the structure opened above.
            composite.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value of another type fails the cast with
            // ClassCastException.
            this.serialize(encoder, (TeamMemberProfileInfo) value);
        }
    }

    /**
     * Holds serializer() so callers reach the singleton through TeamMemberProfileInfo.Companion.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return TeamMemberProfileInfo.$serializer.INSTANCE;
        }
    }

}
