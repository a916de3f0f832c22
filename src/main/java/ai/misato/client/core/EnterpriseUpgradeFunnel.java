/*
 * Models an open set of upgrade-funnel names serialized as a bare string. Companion maps a decoded
 * string to a shared instance for each of five known names. Any other string is wrapped in a
 * CustomFunnel, so unknown values are kept rather than rejected. Serializing writes the stored
 * value back out.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import descriptors.Descriptors;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import model.AdvancedFloorplan;
import model.AlbumShare;
import model.CreateATeam;
import model.CustomFunnel;
import model.ExportFunnel;
import model.SavedMeasurements;

import providers.Providers;

import util.Lazies;

public abstract class EnterpriseUpgradeFunnel {
    public static final Companion Companion = new Companion();
    public final String value;

    static {
        Lazies.create(Providers.ENTERPRISE_UPGRADE_FUNNEL);
    }

    public static final class Companion implements KSerializer {
        // known values map to shared instances, anything else is kept as a custom funnel
        public static EnterpriseUpgradeFunnel fromValue(String value) {
            u0_2.o(value, "value");
            // Matching is exact and case-sensitive: "Export" falls through to a new CustomFunnel,
            // and each unknown value yields a fresh object rather than a shared one.
            switch (value) {
                case "export":
                    return ExportFunnel.INSTANCE;
                case "albumShare":
                    return AlbumShare.INSTANCE;
                case "createATeam":
                    return CreateATeam.INSTANCE;
                case "savedMeasurements":
                    return SavedMeasurements.INSTANCE;
                case "advancedFloorplan":
                    return AdvancedFloorplan.INSTANCE;
                default:
                    break;
            }
            return new CustomFunnel(value);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            return fromValue(decoder.decodeString());
        }

        public final KSerializer serializer() {
            return EnterpriseUpgradeFunnel.Companion;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return Descriptors.stringDescriptor("ai.misato.client.core.EnterpriseUpgradeFunnel");
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            EnterpriseUpgradeFunnel enterpriseUpgradeFunnel = (EnterpriseUpgradeFunnel) obj;
            u0_2.o(encoder, "encoder");
            u0_2.o(enterpriseUpgradeFunnel, "value");
            // Only the value string is written, and deserialize maps it back through fromValue.
            encoder.encodeString(enterpriseUpgradeFunnel.value);
        }
    }

    public EnterpriseUpgradeFunnel(String value) {
        this.value = value;
    }
}
