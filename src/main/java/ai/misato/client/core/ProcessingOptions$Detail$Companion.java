/*
 * Converts the processing-detail option to and from one string. deserialize returns one of six
 * shared Detail instances for a recognised name and wraps every other name in a new UnknownDetail,
 * while serialize writes only the object's serialName field through encodeString.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import options.CustomDetail;
import options.Detail;
import options.FullDetail;
import options.MediumDetail;
import options.PreviewDetail;
import options.RawDetail;
import options.ReducedDetail;
import options.UnknownDetail;

import descriptors.StringDescriptors;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ProcessingOptions$Detail$Companion implements KSerializer {
    @Override
    public final Object deserialize(Decoder decoder) {
        // The switch compares with String.equals, so matching is exact and case-sensitive: "Full"
        // or " full" falls through to UnknownDetail rather than FullDetail.
        String value = com.google.android.gms.internal.firebase_auth_api.a_2.n(decoder, "decoder", "value");
        switch (value) {
            case "custom":
                return CustomDetail.INSTANCE;
            case "medium":
                return MediumDetail.INSTANCE;
            case "preview":
                return PreviewDetail.INSTANCE;
            case "raw":
                return RawDetail.INSTANCE;
            case "full":
                return FullDetail.INSTANCE;
            case "reduced":
                return ReducedDetail.INSTANCE;
            default:
                break;
        }
        // names not listed above are kept as they came
        return new UnknownDetail(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // The serial name uses dots between the nested names, unlike the $-separated class name.
        return StringDescriptors.of("ai.misato.client.core.ProcessingOptions.Detail");
    }

    public final KSerializer serializer() {
        return Detail.Companion;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A non-Detail argument fails this cast with ClassCastException before anything is
        // encoded.
        Detail detail = (Detail) obj;
        u0_2.o(encoder, "encoder");
        u0_2.o(detail, "value");
        encoder.encodeString(detail.serialName);
    }
}
