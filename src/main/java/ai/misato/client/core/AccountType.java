/*
 * Encodes whether an account belongs to a user or a team as a plain string, and keeps unrecognised
 * strings as Custom. The Companion serializer maps "user" and "team" to their shared instances and
 * wraps any other value in a new Custom. Writing always emits serialName, so a decoded value,
 * known or not, is written back with the same text.
 */
package ai.misato.client.core;

import checks.Checks;

import collections.ArrayUtils;

import common.Factories;

import kinds.PrimitiveKinds;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import serial.SerializableType;

import serialsupport.SerialSupport;

import shared.DecoderSupport;

@SerializableType(with = AccountType.Companion.class)
public abstract class AccountType {

    /**
     * Signifies a user account
     */
    public static final class User extends AccountType {
        public static final User instance = new User();

        public User() {
            super("user");
        }
    }

    /**
     * Signifies a team account.
     */
    public static final class Team extends AccountType {
        public static final Team instance = new Team();

        public Team() {
            super("team");
        }
    }

    /** This is an unknown value */
    public static final class Custom extends AccountType {

        public Custom(String serialName) {
            super(serialName);
        }
    }


    /* ====================
     * MARK: Serialization
     * ==================== */

    public static final Companion Companion = new Companion();

    /** Serialized value of the case */
    public final String serialName;

    static {
        // The known cases are User and Team only; Custom is built per value during decoding.
        Factories.lazyOf(() -> ArrayUtils.listOf(new AccountType[]{User.instance, Team.instance}));
    }

    public AccountType(String serialName) {
        this.serialName = serialName;
    }


    public static final class Companion implements KSerializer<AccountType> {
        @Override
        public AccountType deserialize(Decoder decoder) {
            String value = DecoderSupport.decodeStringChecked(decoder, "decoder", "value");
            // Exact, case-sensitive match: "team" gives Team.instance, while "Team" or "guest"
            // gives a new Custom holding that text.
            return Checks.areEqual(value, "user")
                    ? User.instance
                    : Checks.areEqual(value, "team")
                    ? Team.instance
                    : new Custom(value);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            // A primitive string descriptor makes the type appear as a bare string in the output.
            return SerialSupport.primitiveDescriptor("ai.misato.client.core.AccountType", PrimitiveKinds.Text.INSTANCE);
        }

        @Override
        public void serialize(Encoder encoder, AccountType value) {
            // Writes the stored text, so a Custom keeps the exact string it was read with.
            encoder.encodeString(value.serialName);
        }

        public final KSerializer<AccountType> serializer() {
            return AccountType.Companion;
        }
    }
}
