/*
 * Serializes an AccountRole as one bare string under a primitive string descriptor. serialize
 * writes the role's value field, and deserialize turns the text back into a role: "owner" gets the
 * single shared OwnerRole instance, and every other string is wrapped in a new OtherRole.
 */
package ai.misato.client.core;

import account.AccountRole;
import account.OtherRole;
import account.OwnerRole;

import com.google.android.gms.common.api.internal.u0_2;

import descriptors.PrimitiveDescriptors;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UnusedAccountRole$Companion implements KSerializer {
    @Override
    public final Object deserialize(Decoder decoder) {
        String value = com.google.android.gms.internal.firebase_auth_api.a_2.n(decoder, "decoder", "value");
        // "owner" maps to the shared owner role, any other text is kept as is
        return u0_2.i(value, "owner") ? OwnerRole.INSTANCE : new OtherRole(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return PrimitiveDescriptors.stringDescriptor("ai.misato.client.core.UnusedAccountRole");
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        AccountRole value = (AccountRole) object;
        u0_2.o(encoder, "encoder");
        u0_2.o(value, "value");
        // Only the value string is written, so any other state held by the role object is not
        // kept.
        encoder.encodeString(value.value);
    }

    public final KSerializer serializer() {
        return AccountRole.Companion;
    }
}
