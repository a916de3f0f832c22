/*
 * Holds a required Access value and two optional Boolean flags, and converts them to and from a
 * kotlinx.serialization structure of three elements. Decoding goes through
 * $serializer.deserialize, which reads the elements and records which ones it saw in a presence
 * bitmask. It passes the values and the mask to the mask-taking constructor. That constructor
 * rejects input without access and nulls any flag whose bit is clear. Encoding always writes
 * access, but writes each flag only when it is non-null or the format asks for defaults, so a null
 * flag is normally omitted and decodes back to null.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import serialization.UnknownFieldException;

import serializers.BooleanSerializer;
import serializers.GeneratedSerializer;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import builtins.BuiltinSerializers;

import plugin.SerializationHelper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UserClaims {
    /**
     * Shared entry point whose serializer() hands out the singleton $serializer.
     */
    public static final Companion Companion = new Companion();
    /**
     * Element 0 and the only required one (mask bit 1). hashCode dereferences it without a null
     * check.
     */
    public final Access access;
    /**
     * Element 1 (mask bit 2). It is null whenever the element was absent from the input.
     */
    public final Boolean employee;
    /**
     * Element 2 (mask bit 4). It is null whenever the element was absent from the input.
     */
    public final Boolean admin;

    // Bits of i mark which properties were present in the decoded input.
    public UserClaims(int i, Access access, Boolean employee, Boolean admin) {
        // Bit 1 marks access, the one required element. A mask such as 6 (both flags, no access)
        // fails here and is reported through throwMissingFieldException together with the required
        // mask 1 and the descriptor.
        if (1 != (i & 1)) {
            SerializationHelper.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.access = access;
        // For an optional flag, a clear bit means the element was not read, so the field becomes
        // null no matter what argument was passed.
        if ((i & 2) == 0) {
            this.employee = null;
        } else {
            this.employee = employee;
        }
        if ((i & 4) == 0) {
            this.admin = null;
        } else {
            this.admin = admin;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserClaims)) {
            return false;
        }
        UserClaims userClaims = (UserClaims) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!u0_2.i(this.access, userClaims.access)) {
            return false;
        }
        if (!u0_2.i(this.employee, userClaims.employee)) {
            return false;
        }
        if (!u0_2.i(this.admin, userClaims.admin)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the three fields with the usual multiplier of 31, using 0 for a null flag. For
        // example, access hash 5, employee null and admin true gives (5*31 + 0)*31 + 1231 = 6036.
        int accessHash = this.access.hashCode() * 31;
        Boolean employee = this.employee;
        int adminHash = 0;
        int employeeHash;
        if (employee == null) {
            employeeHash = 0;
        } else {
            employeeHash = employee.hashCode();
        }
        int result = (accessHash + employeeHash) * 31;
        Boolean admin = this.admin;
        if (admin != null) {
            adminHash = admin.hashCode();
        }
        return result + adminHash;
    }

    @Override
    public final String toString() {
        return "UserClaims(access=" + this.access + ", employee=" + this.employee + ", admin=" + this.admin + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Element order sets the indices used everywhere else: 0 access, 1 employee, 2 admin.
            // The true flags mark the two optional elements, which matches the required mask of 1
            // in the constructor.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.UserClaims", instance, 3);
            generatedDescriptor.addElement("access", false);
            generatedDescriptor.addElement("employee", true);
            generatedDescriptor.addElement("admin", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Entries must follow the descriptor's index order. Both flags get nullable Boolean
            // serializers because their fields may hold null.
            return new KSerializer[]{Access.$serializer.INSTANCE, BuiltinSerializers.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializers.getNullable(BooleanSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Untyped bridge from the interface to the typed overload. An argument that is not a
            // UserClaims fails with a ClassCastException.
            serialize(encoder, (UserClaims) obj);
        }

        @Override
        public UserClaims deserialize(Decoder decoder) {
            Object admin;
            Object employee;
            Object access = null;
            int mask;
            u0_2.o(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            Object employeeValue = null;
            int adminIndex = 2;
            // Sequential path: the decoder reports that elements come in index order with none
            // missing. Each element is read once by its fixed index, and the mask is set to 7,
            // meaning bits 1, 2 and 4 are all present.
            if (composite.decodeSequentially()) {
                access = composite.decodeSerializableElement(serialDescriptor, 0, Access.$serializer.INSTANCE, null);
                BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
                employee = composite.decodeNullableSerializableElement(serialDescriptor, 1, booleanSerializer, null);
                admin = composite.decodeNullableSerializableElement(serialDescriptor, 2, booleanSerializer, null);
                mask = 7;
            } else {
                Object adminValue = null;
                boolean reading = true;
                int seen = 0;
                // Index-driven path: the loop runs until decodeElementIndex returns -1, which ends
                // the structure. Each reported index ORs its bit into seen and passes the value
                // decoded so far back as the previous value. Any index outside 0 to 2 throws
                // UnknownFieldException.
                while (reading) {
                    int index = composite.decodeElementIndex(serialDescriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index == adminIndex) {
                                    adminValue = composite.decodeNullableSerializableElement(serialDescriptor, adminIndex, BooleanSerializer.INSTANCE, adminValue);
                                    seen |= 4;
                                    adminIndex = 2;
                                } else {
                                    throw new UnknownFieldException(index);
                                }
                            } else {
                                employeeValue = composite.decodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, employeeValue);
                                seen |= 2;
                            }
                        } else {
                            access = composite.decodeSerializableElement(serialDescriptor, 0, Access.$serializer.INSTANCE, access);
                            seen |= 1;
                        }
                    } else {
                        reading = false;
                    }
                }
                admin = adminValue;
                employee = employeeValue;
                mask = seen;
            }
            // The structure opened by beginStructure is closed before the object is built. The
            // constructor then checks the mask, so input carrying only employee gives seen = 2 and
            // is rejected.
            composite.endStructure(serialDescriptor);
            return new UserClaims(mask, (Access) access, (Boolean) employee, (Boolean) admin);
        }

        public void serialize(Encoder encoder, UserClaims userClaims) {
            u0_2.o(encoder, "encoder");
            u0_2.o(userClaims, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            composite.encodeSerializableElement(serialDescriptor, 0, Access.$serializer.INSTANCE, userClaims.access);
            // A null flag is skipped unless the format asks for defaults to be encoded. Skipping
            // it leaves its bit clear on the next decode, and that is what restores null.
            if (composite.shouldEncodeElementDefault(serialDescriptor) || userClaims.employee != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, userClaims.employee);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor) || userClaims.admin != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 2, BooleanSerializer.INSTANCE, userClaims.admin);
            }
            composite.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
