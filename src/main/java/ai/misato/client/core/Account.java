/*
 * Represents an account as a tagged union of a user account, a team account or an unknown kind,
 * carried as a JSON object. Deserialization decodes the whole input as a JsonObject first and
 * reads its type field. It then decodes that same object again with the UserAccount or TeamAccount
 * serializer, and any other type string becomes Unknown holding only that string. Serialization
 * hands the wrapped value to its own serializer, so the output is whatever UserAccount or
 * TeamAccount writes. An Unknown cannot be written back. Because the descriptor and reader are
 * those of JsonObject, this serializer relies on a JSON decoder.
 */
package ai.misato.client.core;

import checks.Checks;

import jsonformat.JsonCodec;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import serial.SerialException;
import serial.SerializableType;

import shared.BuilderSupport;
import shared.Builders;

/**
 * Account of a user or a team
 *
 */
@SerializableType(with = Account.Companion.class)
public abstract class Account {
    public static final Companion Companion = new Companion();
    /**
     * Used to read the entire object before the subtype is known, so the type field can be
     * inspected and the same element decoded again.
     */
    public static final KSerializer<JsonObject> jsonSerializer = JsonObject.Companion.serializer();
    public static final SerialDescriptor descriptor = Account.jsonSerializer.getDescriptor();

    public static final class User extends Account {
        public final UserAccount user;

        public User(UserAccount value) {
            super();
            this.user = value;
        }

        @Override public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof User)) return false;
            User typed = (User) other;
            // Equality, and the hash below, depend only on the wrapped account.
            if (!Checks.areEqual(this.user, typed.user)) return false;
            return true;
        }

        @Override public int hashCode() {
            return this.user.hashCode();
        }

        @Override public String toString() {
            return Builders.stringBuilder("User(value=").append(this.user).append(')').toString();
        }
    }

    public static final class Team extends Account {
        public final TeamAccount team;

        public Team(TeamAccount value) {
            super();
            this.team = value;
        }

        @Override public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Team)) return false;
            Team typed = (Team) other;
            if (!Checks.areEqual(this.team, typed.team)) return false;
            return true;
        }

        @Override public int hashCode() {
            return this.team.hashCode();
        }

        @Override public String toString() {
            return Builders.stringBuilder("Team(value=").append(this.team).append(')').toString();
        }
    }

    public static final class Unknown extends Account {
        public final String type;

        public Unknown(String value) {
            this.type = value;
        }

        @Override public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Unknown)) return false;
            Unknown typed = (Unknown) other;
            if (!Checks.areEqual(this.type, typed.type)) return false;
            return true;
        }

        @Override public int hashCode() {
            return this.type.hashCode();
        }

        @Override public String toString() {
            return BuilderSupport.appendClosing(Builders.stringBuilder("Unknown(value="), this.type, ')');
        }
    }


    /* ====================
     * MARK: Serialization
     * ==================== */

    public static final class Companion implements KSerializer<Account> {

        @Override
        public Account deserialize(Decoder decoder) {
            JsonObject element = Account.jsonSerializer.deserialize(decoder);
            final Object lookFor = element.get("type");
            // A missing type field, or one holding an object or array, yields null here and fails
            // with SerialException.
            JsonPrimitive jsonPrimitive = lookFor instanceof JsonPrimitive ? (JsonPrimitive) lookFor : null;
            if (jsonPrimitive == null) {
                throw new SerialException("could not find type field");
            }

            // A null result from a() is treated the same as a missing field.
            final String value = jsonPrimitive.a();
            if (value == null) {
                throw new SerialException("could not find type field");
            }

            if (Checks.areEqual(value, "user")) {
                // The full element, type field included, is passed on, so UserAccount's serializer
                // sees the same object that was read.
                return new User((UserAccount) JsonCodec.DEFAULT.decodeFromElement(UserAccount.Companion.serializer(), element));
            } else if (Checks.areEqual(value, "team")) {
                return new Team((TeamAccount) JsonCodec.DEFAULT.decodeFromElement(TeamAccount.Companion.serializer(), element));
            }
            // For example, type "org" yields Unknown("org"); every other field of that object is
            // dropped, which is why it cannot be serialized again.
            return new Unknown(value);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            // Shares the JsonObject descriptor, matching the reader used in deserialize.
            return Account.descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Account account) {
            if (account instanceof User) {
                UserAccount value = ((User) account).user;
                UserAccount.Companion.serializer().serialize(encoder, value);
            } else if (account instanceof Team) {
                TeamAccount value = ((Team) account).team;
                TeamAccount.Companion.serializer().serialize(encoder, value);
            } else if (account instanceof Unknown) {
                // serializing `Unknown` union members is not sensible
                throw new SerialException("Serializing Unknown union member is not possible!");
            }
        }

        public final KSerializer<Account> serializer() {
            return Account.Companion;
        }
    }
}
