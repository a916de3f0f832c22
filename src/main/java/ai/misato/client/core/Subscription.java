/*
 * Models a subscription as a union of four JSON-backed member kinds, told apart by a "type" string
 * in the object. UnknownSubscription stands for any type string it does not recognize. The
 * Companion serializer first decodes the whole input as a JsonObject and reads "type". It then
 * decodes that same object again with JsonFormat.DEFAULT and the chosen member serializer, and
 * wraps the result. Serializing unwraps the member and delegates to its serializer, except for
 * UnknownSubscription, which throws. Each wrapper compares, hashes and prints through its single
 * value field.
 */
package ai.misato.client.core;

import outlined.BuilderFinish;
import outlined.BuilderStart;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import serialization.Serializable;
import serialization.SerializationException;

import intrinsics.Intrinsics;

import json.JsonFormat;

@Serializable(with = Subscription.Companion.class)
public abstract class Subscription {
    public static final Companion Companion = new Companion();
    public static final SerialDescriptor descriptor;
    public static final KSerializer<JsonObject> jsonSerializer;

    public static final class Companion implements KSerializer {
        public final KSerializer<Subscription> serializer() {
            return Subscription.Companion;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return Subscription.descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            // Reading the input into a JsonObject first lets the type key be inspected before any
            // member serializer runs.
            JsonObject jsonObject = Subscription.jsonSerializer.deserialize(decoder);
            // The "type" field selects which union member the object holds
            Object typeField = jsonObject.get("type");
            // A missing "type" key, or one holding an object or array, leaves type null and ends
            // in the SerializationException below. JsonNull is a JsonPrimitive whose content is
            // "null", so "type": null yields UnknownSubscription("null").
            JsonPrimitive typePrimitive = typeField instanceof JsonPrimitive ? (JsonPrimitive) typeField : null;
            String type = typePrimitive != null ? typePrimitive.getContent() : null;
            if (type != null) {
                // For example, {"type":"stripe", ...} decodes the full object, "type" key
                // included, with the StripeSubscription serializer and JsonFormat.DEFAULT rather
                // than the incoming decoder. {"type":"paypal"} returns
                // UnknownSubscription("paypal") and drops every other field.
                switch (type) {
                    case "special":
                        return new SpecialSubscriptionWrapper((SpecialSubscription) JsonFormat.DEFAULT.decodeFromElement(SpecialSubscription.Companion.serializer(), jsonObject));
                    case "stripe":
                        return new StripeSubscriptionWrapper((StripeSubscription) JsonFormat.DEFAULT.decodeFromElement(StripeSubscription.Companion.serializer(), jsonObject));
                    case "iap":
                        return new IapSubscriptionWrapper((IapSubscription) JsonFormat.DEFAULT.decodeFromElement(IapSubscription.Companion.serializer(), jsonObject));
                    case "play":
                        return new PlaySubscriptionWrapper((PlaySubscription) JsonFormat.DEFAULT.decodeFromElement(PlaySubscription.Companion.serializer(), jsonObject));
                    default:
                        return new UnknownSubscription(type);
                }
            }
            throw new SerializationException("could not find type field");
        }

        /**
         * Each member is written straight through its own serializer, so this method adds no
         * "type" key itself; whether the output carries one depends on the member class. The order
         * of the instanceof checks does not matter because the wrapper classes are final and
         * distinct.
         */
        @Override
        public final void serialize(Encoder encoder, Object value) {
            Subscription subscription = (Subscription) value;
            if (subscription instanceof PlaySubscriptionWrapper) {
                PlaySubscription.Companion.serializer().serialize(encoder, ((PlaySubscriptionWrapper) subscription).value);
                return;
            }
            if (subscription instanceof SpecialSubscriptionWrapper) {
                SpecialSubscription.Companion.serializer().serialize(encoder, ((SpecialSubscriptionWrapper) subscription).value);
                return;
            }
            if (subscription instanceof IapSubscriptionWrapper) {
                IapSubscription.Companion.serializer().serialize(encoder, ((IapSubscriptionWrapper) subscription).value);
                return;
            }
            if (subscription instanceof StripeSubscriptionWrapper) {
                StripeSubscription.Companion.serializer().serialize(encoder, ((StripeSubscriptionWrapper) subscription).value);
                return;
            }
            if (subscription instanceof UnknownSubscription) {
                // Decoding an unknown member keeps only its type string, so there is no member
                // data to write back.
                throw new SerializationException("Serializing Unknown union member is not possible!");
            }
        }
    }

    /**
     * Wraps a decoded IapSubscription. equals and hashCode delegate to the value, so two wrappers
     * are equal exactly when their values are.
     */
    public static final class IapSubscriptionWrapper extends Subscription {
        public final IapSubscription value;

        public IapSubscriptionWrapper(IapSubscription value) {
            this.value = value;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof IapSubscriptionWrapper)) {
                return false;
            }
            return Intrinsics.areEqual(this.value, ((IapSubscriptionWrapper) other).value);
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            // Prints as Iap(value=...), using the member's own toString. The other wrappers differ
            // only in the label.
            StringBuilder builder = BuilderStart.start("Iap(value=");
            builder.append(this.value);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class PlaySubscriptionWrapper extends Subscription {
        public final PlaySubscription value;

        public PlaySubscriptionWrapper(PlaySubscription value) {
            this.value = value;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PlaySubscriptionWrapper)) {
                return false;
            }
            return Intrinsics.areEqual(this.value, ((PlaySubscriptionWrapper) other).value);
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            StringBuilder builder = BuilderStart.start("Play(value=");
            builder.append(this.value);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class SpecialSubscriptionWrapper extends Subscription {
        public final SpecialSubscription value;

        public SpecialSubscriptionWrapper(SpecialSubscription value) {
            this.value = value;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SpecialSubscriptionWrapper)) {
                return false;
            }
            return Intrinsics.areEqual(this.value, ((SpecialSubscriptionWrapper) other).value);
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            StringBuilder builder = BuilderStart.start("Special(value=");
            builder.append(this.value);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class StripeSubscriptionWrapper extends Subscription {
        public final StripeSubscription value;

        public StripeSubscriptionWrapper(StripeSubscription value) {
            this.value = value;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StripeSubscriptionWrapper)) {
                return false;
            }
            return Intrinsics.areEqual(this.value, ((StripeSubscriptionWrapper) other).value);
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            StringBuilder builder = BuilderStart.start("Stripe(value=");
            builder.append(this.value);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Holds only the unrecognized type string from decoding. It compares and hashes by that
     * string, so two unknowns with the same type are equal.
     */
    public static final class UnknownSubscription extends Subscription {
        public final String value;

        public UnknownSubscription(String value) {
            this.value = value;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UnknownSubscription)) {
                return false;
            }
            return Intrinsics.areEqual(this.value, ((UnknownSubscription) other).value);
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            return BuilderFinish.appendLast(BuilderStart.start("Unknown(value="), this.value, ')');
        }
    }

    static {
        // Built once when the class loads. deserialize reuses this JsonObject serializer, and
        // getDescriptor returns its descriptor as the descriptor of the whole union.
        KSerializer<JsonObject> serializer = JsonObject.Companion.serializer();
        jsonSerializer = serializer;
        descriptor = serializer.getDescriptor();
    }
}
