/*
 * Converts the auto-share setting to and from a single string. Decoding turns the three known
 * strings into their shared instances and wraps any other string in a Custom. Encoding writes the
 * setting's value field back as a plain string.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.AutoShareSetting;
import model.Custom;
import model.Optional;
import model.Recommended;
import model.Required;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class AutoShareSetting$Companion implements KSerializer {
    @Override
    public final Object deserialize(final Decoder decoder) {
        final String value = com.google.android.gms.internal.firebase_auth_api.a_2.n(decoder, "decoder", "value");
        int hashCode = value.hashCode();
        // Each hash comparison is confirmed with equals, so matching is exact and case-sensitive,
        // and a string that only shares a hash with a known one still falls through to Custom.
        if (hashCode != -393139297) {
            if (hashCode != -79017120) {
                if (hashCode == 1437916763 && value.equals("recommended")) {
                    return Recommended.INSTANCE;
                }
            } else if (value.equals("optional")) {
                return Optional.INSTANCE;
            }
        } else if (value.equals("required")) {
            return Required.INSTANCE;
        }
        // Any other value is kept as a custom setting
        return new Custom(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptors.DescriptorFactory.create("ai.misato.client.core.AutoShareSetting");
    }

    @Override
    public final void serialize(final Encoder encoder, final Object obj) {
        AutoShareSetting autoShareSetting = (AutoShareSetting) obj;
        u0_2.o(encoder, "encoder");
        u0_2.o(autoShareSetting, "value");
        // Only the value string is written, with no type tag, so on reading back the string
        // matching in deserialize alone decides which setting is produced.
        encoder.encodeString(autoShareSetting.value);
    }

    public final KSerializer serializer() {
        return AutoShareSetting.Companion;
    }
}
