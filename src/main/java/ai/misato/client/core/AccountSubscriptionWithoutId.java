/*
 * Holds a subscription's type, pricing tier, expiry time, optional cancel flag and optional team
 * id, together with its own serializer. The nested serializer lists five elements in fixed order
 * and writes them in that order. It reads them back either sequentially or by index, setting one
 * bit per element in seenFields. The mask constructor requires bits 1, 2 and 4 (type, tier and
 * expiresAt, mask 7). It sets canceled and teamId to null when their bits are absent. equals,
 * hashCode and toString cover all five fields.
 */
package ai.misato.client.core;

import ag.d_2;

import androidx.appcompat.widget.c1_2;
import androidx.fragment.app.r0_2;

import d.b0_2;

import df.y0_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import nm.m_2;
import nm.q_2;

import pm.a_2;
import pm.b_2;

import qm.a0_2;
import qm.g_2;
import qm.h1_2;
import qm.s_2;
import qm.w0_2;

import sl.i_2;
import sl.j_2;

@m_2
public final class AccountSubscriptionWithoutId {
    public static final Companion Companion = new Companion();
    public final Boolean canceled;
    public final double expiresAt;
    public final String teamId;
    public final PricingTier tier;
    public final SubscriptionType type;

    public static final class $serializer implements a0_2<AccountSubscriptionWithoutId> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            // The order of the l calls gives indices 0 to 4, and deserialize, serialize and the
            // seenFields bits 1, 2, 4, 8 and 16 all use them. The true flag on canceled and teamId
            // matches the constructor treating them as optional.
            w0_2 serialDescriptor = new w0_2("ai.misato.client.core.AccountSubscriptionWithoutId", INSTANCE, 5);
            serialDescriptor.l("type", false);
            serialDescriptor.l("tier", false);
            serialDescriptor.l("expiresAt", false);
            serialDescriptor.l("canceled", true);
            serialDescriptor.l("teamId", true);
            descriptor = serialDescriptor;
            $stable = 8;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return d_2.C;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entries must follow the element indices: type, tier, expiresAt, then canceled and
            // teamId, which are each passed through i_2.f0.
            return new KSerializer[]{SubscriptionType.Companion, PricingTier.Companion, s_2.a, i_2.f0(g_2.a), i_2.f0(h1_2.a)};
        }

        @Override
        public AccountSubscriptionWithoutId deserialize(Decoder decoder) {
            j_2.e(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            a_2 input = decoder.c(descriptor);
            int seenFields = 0;
            Object tier = null;
            Object type;
            Object canceled;
            Object teamId;
            double expiresAt;
            if (input.W()) {
                type = input.a0(descriptor, 0, SubscriptionType.Companion, null);
                tier = input.a0(descriptor, 1, PricingTier.Companion, null);
                expiresAt = input.e0(descriptor, 2);
                canceled = input.d0(descriptor, 3, g_2.a, null);
                teamId = input.d0(descriptor, 4, h1_2.a, null);
                // 31 sets all five bits, so this path always passes the required-field check and
                // keeps both decoded optional values.
                seenFields = 31;
            } else {
                boolean reading = true;
                type = null;
                expiresAt = 0.0d;
                canceled = null;
                teamId = null;
                while (reading) {
                    int index = input.V(descriptor);
                    // Elements may arrive in any order, and each branch ORs in its own bit. An
                    // index of -1 ends the loop.
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        type = input.a0(descriptor, 0, SubscriptionType.Companion, type);
                        seenFields |= 1;
                    } else if (index == 1) {
                        tier = input.a0(descriptor, 1, PricingTier.Companion, tier);
                        seenFields |= 2;
                    } else if (index == 2) {
                        expiresAt = input.e0(descriptor, 2);
                        seenFields |= 4;
                    } else if (index == 3) {
                        canceled = input.d0(descriptor, 3, g_2.a, canceled);
                        seenFields |= 8;
                    } else if (index == 4) {
                        teamId = input.d0(descriptor, 4, h1_2.a, teamId);
                        seenFields |= 16;
                    } else {
                        // Indices outside 0 to 4 throw q_2 with the offending index instead of
                        // being ignored.
                        throw new q_2(index);
                    }
                }
            }
            input.b(descriptor);
            // Example: an input with only type and expiresAt leaves seenFields = 1 | 4 = 5. The
            // constructor computes 5 & 7 = 5, not 7, and takes its error branch.
            return new AccountSubscriptionWithoutId(seenFields, (SubscriptionType) type, (PricingTier) tier, expiresAt, (Boolean) canceled, (String) teamId);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AccountSubscriptionWithoutId accountSubscriptionWithoutId) {
            j_2.e(encoder, "encoder");
            j_2.e(accountSubscriptionWithoutId, "value");
            SerialDescriptor descriptor = getDescriptor();
            b_2 output = encoder.c_5(descriptor);
            Companion companion = AccountSubscriptionWithoutId.Companion;
            j_2.e(output, "output");
            j_2.e(descriptor, "serialDesc");
            output.B(descriptor, 0, SubscriptionType.Companion, accountSubscriptionWithoutId.type);
            output.B(descriptor, 1, PricingTier.Companion, accountSubscriptionWithoutId.tier);
            output.h0(descriptor, 2, accountSubscriptionWithoutId.expiresAt);
            // canceled is written when it is non-null or when output.p0 is true for this
            // descriptor. When it is left out, bit 8 stays clear on reading and the constructor
            // restores null.
            if (output.p0(descriptor) || accountSubscriptionWithoutId.canceled != null) {
                output.K(descriptor, 3, g_2.a, accountSubscriptionWithoutId.canceled);
            }
            if (output.p0(descriptor) || accountSubscriptionWithoutId.teamId != null) {
                output.K(descriptor, 4, h1_2.a, accountSubscriptionWithoutId.teamId);
            }
            output.b(descriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<AccountSubscriptionWithoutId> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Bits 1, 2 and 4 must all be set. Otherwise y0_2.B0 is called with the required mask 7, and
     * the throw null that follows ensures no object is built.
     */
    public AccountSubscriptionWithoutId(int seenFields, SubscriptionType subscriptionType, PricingTier pricingTier, double expiresAt, Boolean canceled, String teamId) {
        if (7 == (seenFields & 7)) {
            this.type = subscriptionType;
            this.tier = pricingTier;
            this.expiresAt = expiresAt;
            // The bit decides, not the argument: if bit 8 is clear, canceled becomes null even
            // when a non-null value was passed in.
            if ((seenFields & 8) == 0) {
                this.canceled = null;
            } else {
                this.canceled = canceled;
            }
            if ((seenFields & 16) == 0) {
                this.teamId = null;
            } else {
                this.teamId = teamId;
            }
        } else {
            y0_2.B0(seenFields, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountSubscriptionWithoutId)) {
            return false;
        }
        AccountSubscriptionWithoutId accountSubscriptionWithoutId = (AccountSubscriptionWithoutId) obj;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        return j_2.a(this.type, accountSubscriptionWithoutId.type) && j_2.a(this.tier, accountSubscriptionWithoutId.tier) && Double.compare(this.expiresAt, accountSubscriptionWithoutId.expiresAt) == 0 && j_2.a(this.canceled, accountSubscriptionWithoutId.canceled) && j_2.a(this.teamId, accountSubscriptionWithoutId.teamId);
    }

    @Override
    public final int hashCode() {
        // type and tier are dereferenced without a null check, while canceled and teamId below add
        // 0 when null.
        int hashCode = c1_2.a(this.expiresAt, (this.tier.hashCode() + (this.type.hashCode() * 31)) * 31, 31);
        Boolean canceled = this.canceled;
        int hashCode2 = (hashCode + (canceled == null ? 0 : canceled.hashCode())) * 31;
        String teamId = this.teamId;
        return hashCode2 + (teamId != null ? teamId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = b0_2.b("AccountSubscriptionWithoutId(type=");
        builder.append(this.type);
        builder.append(", tier=");
        builder.append(this.tier);
        builder.append(", expiresAt=");
        builder.append(this.expiresAt);
        builder.append(", canceled=");
        builder.append(this.canceled);
        builder.append(", teamId=");
        return r0_2.g(builder, this.teamId, ')');
    }
}
