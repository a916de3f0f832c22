/*
 * Represents the point an upgrade flow started from, as either a fixed singleton or a
 * CustomFunnel, and serializes it as a plain string. The Companion acts as the serializer itself.
 * serialize writes only the name field, and deserialize reads a string and routes it through
 * fromValue, which returns a shared instance for each listed value and wraps anything else.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.AccountStatusBtnFunnel;
import model.AccountSubscriptionPageFunnel;
import model.AppOpenedFunnel;
import model.AutoMeasureFunnel;
import model.BlueprintFunnel;
import model.CopyLinkFunnel;
import model.CoreLambda;
import model.CropFunnel;
import model.CustomFunnel;
import model.DeepLinkFunnel;
import model.ExportFunnel;
import model.FieldOfWorkFunnel;
import model.InviteUserFunnel;
import model.LoginFunnel;
import model.MeasureFunnel;
import model.OnboardFunnel;
import model.PhotoCaptureFunnel;
import model.PhotogrammetryPageFunnel;
import model.PopUpFunnel;
import model.PrivacyFunnel;
import model.RemeshFunnel;
import model.SettingsFunnel;
import model.ShareViewFunnel;
import model.SplatFunnel;
import model.TextureGeneratorFunnel;
import model.VideoFunnel;

import ko.o_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public abstract class UpgradeFunnel {

    public static final Companion Companion = new Companion();
    /**
     * The only state, and the only thing written when serializing, so two funnels with equal names
     * encode identically.
     */
    public final String name;

    static {
        o_2.j(CoreLambda.UPGRADE_FUNNEL_VALUES);
    }

    public static final class Companion implements KSerializer {

        /**
         * Matching is exact and case-sensitive, and the keys mix camelCase with snake_case
         * (invite_user, field_of_work, copy_link), so only exact spellings reach the 24 shared
         * instances; for example, "copyLink" falls through and yields a new CustomFunnel on each
         * call.
         */
        public static UpgradeFunnel fromValue(String value) {
            u0_2.o(value, "value");
            switch (value) {
                case "photoCapture":
                    return PhotoCaptureFunnel.INSTANCE;
                case "shareView":
                    return ShareViewFunnel.INSTANCE;
                case "invite_user":
                    return InviteUserFunnel.INSTANCE;
                case "onboard":
                    return OnboardFunnel.INSTANCE;
                case "export":
                    return ExportFunnel.INSTANCE;
                case "remesh":
                    return RemeshFunnel.INSTANCE;
                case "autoMeasure":
                    return AutoMeasureFunnel.INSTANCE;
                case "photogrammetryPage":
                    return PhotogrammetryPageFunnel.INSTANCE;
                case "privacy":
                    return PrivacyFunnel.INSTANCE;
                case "crop":
                    return CropFunnel.INSTANCE;
                case "login":
                    return LoginFunnel.INSTANCE;
                case "popUp":
                    return PopUpFunnel.INSTANCE;
                case "splat":
                    return SplatFunnel.INSTANCE;
                case "video":
                    return VideoFunnel.INSTANCE;
                case "field_of_work":
                    return FieldOfWorkFunnel.INSTANCE;
                case "accountSubscriptionPage":
                    return AccountSubscriptionPageFunnel.INSTANCE;
                case "deepLink":
                    return DeepLinkFunnel.INSTANCE;
                case "accountStatusBtn":
                    return AccountStatusBtnFunnel.INSTANCE;
                case "measure":
                    return MeasureFunnel.INSTANCE;
                case "appOpened":
                    return AppOpenedFunnel.INSTANCE;
                case "settings":
                    return SettingsFunnel.INSTANCE;
                case "textureGenerator":
                    return TextureGeneratorFunnel.INSTANCE;
                case "copy_link":
                    return CopyLinkFunnel.INSTANCE;
                case "blueprint":
                    return BlueprintFunnel.INSTANCE;
                default:
                    break;
            }
            // values without a known funnel are kept as they are
            return new CustomFunnel(value);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            // Every decoded string is accepted and never fails; a name written from a CustomFunnel
            // that matches a listed key comes back as that key's singleton.
            return fromValue(decoder.n());
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // Fetched anew from gd.a_2.a on each call, using the class's qualified name.
            return gd.a_2.a("ai.misato.client.core.UpgradeFunnel");
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            UpgradeFunnel upgradeFunnel = (UpgradeFunnel) o;
            u0_2.o(encoder, "encoder");
            u0_2.o(upgradeFunnel, "value");
            // Only the name is written, with no type tag, so deserialize must rebuild the funnel
            // from the string alone.
            encoder.G(upgradeFunnel.name);
        }

        public final KSerializer serializer() {
            // Returns the Companion itself, since it already implements KSerializer.
            return UpgradeFunnel.Companion;
        }
    }

    public UpgradeFunnel(String str) {
        this.name = str;
    }
}
