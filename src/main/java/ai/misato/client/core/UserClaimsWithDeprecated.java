/*
 * Immutable claims record holding a string-to-string accounts map, an Access value and two
 * optional Boolean flags, with value equality and a kotlinx.serialization serializer. $serializer
 * describes four elements: accounts and access are required, and employee and admin are optional.
 * Decoding gathers the elements into locals and records which ones were present in a bit mask. It
 * then hands both to the constructor, which rejects input missing a required element and stores
 * null for absent optional ones. Encoding always writes the two required elements and writes each
 * flag only when it is non-null or the format asks for defaults, so an omitted flag decodes back
 * to null.
 */
package ai.misato.client.core;

import support.StringBuilders;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import serial.Serializable;
import serial.UnknownElementException;

import builtins.Serializers;

import plugin.PluginSupport;

import codec.StructureDecoder;
import codec.StructureEncoder;

import generated.BooleanSerializer;
import generated.GeneratedDescriptor;
import generated.MapSerializer;
import generated.PluginSerializer;
import generated.StringSerializer;

import runtime.Checks;

import shared.SerializerArrays;

@Serializable
public final class UserClaimsWithDeprecated {
    public static final Companion Companion = new Companion();

    /**
     * Required element 0, presence bit 1; hashCode dereferences it without a null check.
     */
    public final Map<String, String> accounts;

    /**
     * Required element 1, presence bit 2; hashCode also dereferences it without a null check.
     */
    public final Access access;

    /**
     * Optional element 2, presence bit 4; null when absent from the input.
     */
    public final Boolean employee;

    /**
     * Optional element 3, presence bit 8; null when absent from the input.
     */
    public final Boolean admin;

    /**
     * Constructor used by deserialize: seen holds one bit per element that was read (1 accounts, 2
     * access, 4 employee, 8 admin).
     */
    public UserClaimsWithDeprecated(int seen, Map accounts, Access access, Boolean employee, Boolean admin) {
        // Both required bits must be set. For seen = 5 (accounts and employee only), 5 & 3 = 1, so
        // the missing-fields error is raised, with the descriptor supplying the element names.
        if (3 != (seen & 3)) {
            PluginSupport.throwMissingFields(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.accounts = accounts;
        this.access = access;
        // An absent optional flag is stored as null whatever the argument holds, which matches the
        // case that serialize skips.
        if ((seen & 4) == 0) {
            this.employee = null;
        } else {
            this.employee = employee;
        }
        if ((seen & 8) == 0) {
            this.admin = null;
        } else {
            this.admin = admin;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof UserClaimsWithDeprecated) {
            UserClaimsWithDeprecated userClaimsWithDeprecated = (UserClaimsWithDeprecated) other;
            // All four fields take part, so two claims decoded separately but holding the same
            // map, access and flags are equal.
            return Checks.areEqual(this.accounts, userClaimsWithDeprecated.accounts) && Checks.areEqual(this.access, userClaimsWithDeprecated.access) && Checks.areEqual(this.employee, userClaimsWithDeprecated.employee) && Checks.areEqual(this.admin, userClaimsWithDeprecated.admin);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Fields are combined with the 31 multiplier in field order, and a null flag adds 0. With
        // both flags null the result is (accounts.hashCode() * 31 + access.hashCode()) * 31 * 31.
        int result = ((this.accounts.hashCode() * 31) + this.access.hashCode()) * 31;
        Boolean employee = this.employee;
        int withEmployee = (result + (employee == null ? 0 : employee.hashCode())) * 31;
        Boolean admin = this.admin;
        return withEmployee + (admin != null ? admin.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Produces text like UserClaimsWithDeprecated(accounts={...}, access=..., employee=null,
        // admin=true).
        StringBuilder builder = StringBuilders.start("UserClaimsWithDeprecated(accounts=");
        builder.append(this.accounts);
        builder.append(", access=");
        builder.append(this.access);
        builder.append(", employee=");
        builder.append(this.employee);
        builder.append(", admin=");
        builder.append(this.admin);
        builder.append(')');
        return builder.toString();
    }

    public static final class Companion {
        /**
         * Entry point for formats; returns the shared $serializer singleton.
         */
        public final KSerializer<UserClaimsWithDeprecated> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless serializer; every use goes through INSTANCE and the static descriptor.
     */
    public static final class $serializer implements PluginSerializer<UserClaimsWithDeprecated> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Element indices follow the insertion order below (0 accounts to 3 admin) and must
            // match the indices used in deserialize, serialize and childSerializers. The boolean
            // marks an element as optional.
            GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("ai.misato.client.core.UserClaimsWithDeprecated", serializer, 4);
            generatedDescriptor.addElement("accounts", false);
            generatedDescriptor.addElement("access", false);
            generatedDescriptor.addElement("employee", true);
            generatedDescriptor.addElement("admin", true);
            descriptor = generatedDescriptor;
            $stable = 8;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no serializers to supply.
            return SerializerArrays.EMPTY;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public UserClaimsWithDeprecated deserialize(Decoder decoder) {
            Checks.checkParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            StructureDecoder input = decoder.beginStructure(descriptor);
            Object accounts;
            Object access;
            Object employee;
            Object admin;
            int seen;
            // Formats that guarantee declaration order are read straight through. Every element
            // then counts as present, so seen is 15 (all four bits).
            if (input.decodeSequentially()) {
                StringSerializer strings = StringSerializer.INSTANCE;
                accounts = input.decodeSerializableElement(descriptor, 0, new MapSerializer(strings, strings, 1), null);
                access = input.decodeSerializableElement(descriptor, 1, Access.$serializer.INSTANCE, null);
                BooleanSerializer booleans = BooleanSerializer.INSTANCE;
                employee = input.decodeNullableSerializableElement(descriptor, 2, booleans, null);
                admin = input.decodeNullableSerializableElement(descriptor, 3, booleans, null);
                seen = 15;
            } else {
                boolean reading = true;
                employee = null;
                admin = null;
                accounts = null;
                access = null;
                seen = 0;
                // Otherwise elements may arrive in any order until decodeElementIndex returns -1.
                // Each read passes the current local as the previous value, so a repeated element
                // is decoded with the earlier value available.
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            StringSerializer strings = StringSerializer.INSTANCE;
                            accounts = input.decodeSerializableElement(descriptor, 0, new MapSerializer(strings, strings, 1), accounts);
                            seen |= 1;
                            break;
                        case 1:
                            access = input.decodeSerializableElement(descriptor, 1, Access.$serializer.INSTANCE, access);
                            seen |= 2;
                            break;
                        case 2:
                            employee = input.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer.INSTANCE, employee);
                            seen |= 4;
                            break;
                        case 3:
                            admin = input.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, admin);
                            seen |= 8;
                            break;
                        // An index outside 0 to 3 stops decoding with an error.
                        default:
                            throw new UnknownElementException(index);
                    }
                }
            }
            // endStructure is called after the last element, before the object is built. The
            // constructor still enforces the required bits.
            input.endStructure(descriptor);
            // These casts are unchecked; the element serializers above decide the runtime types.
            return new UserClaimsWithDeprecated(seen, (Map) accounts, (Access) access, (Boolean) employee, (Boolean) admin);
        }

        @Override
        public void serialize(Encoder encoder, UserClaimsWithDeprecated value) {
            Checks.checkParameter(encoder, "encoder");
            Checks.checkParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            StructureEncoder output = encoder.beginStructure(descriptor);
            Companion companion = UserClaimsWithDeprecated.Companion;
            Checks.checkParameter(output, "output");
            Checks.checkParameter(descriptor, "serialDesc");
            StringSerializer strings = StringSerializer.INSTANCE;
            output.encodeSerializableElement(descriptor, 0, new MapSerializer(strings, strings, 1), value.accounts);
            output.encodeSerializableElement(descriptor, 1, Access.$serializer.INSTANCE, value.access);
            // A null flag is skipped unless the format encodes defaults. Decoding then leaves bit
            // 4 or 8 clear, and the constructor restores null.
            if (output.shouldEncodeDefaults(descriptor) || value.employee != null) {
                output.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer.INSTANCE, value.employee);
            }
            if (output.shouldEncodeDefaults(descriptor) || value.admin != null) {
                output.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, value.admin);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order matches the element indices; the flags are wrapped nullable because they may
            // hold null.
            return new KSerializer[]{new MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE, 1), Access.$serializer.INSTANCE, Serializers.nullable(BooleanSerializer.INSTANCE), Serializers.nullable(BooleanSerializer.INSTANCE)};
        }
    }
}
