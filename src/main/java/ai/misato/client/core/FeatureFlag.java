/*
 * Models feature flags as a set of singleton subclasses plus one open-ended custom subclass, each
 * carrying the string it is written as. The Companion is the type's serializer. It writes a flag
 * as its bare string. When reading, it maps the six known strings to their shared INSTANCE objects
 * and wraps any other string in a new CustomFeatureFlag, so an unknown flag decodes without error.
 * AllFeatureFlags lists the same six singletons that the decoder recognizes.
 */
package ai.misato.client.core;

import a8.DecoderHelper;

import ah.LazyHelper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import lo.Serializable;

import mo.PrimitiveKind;

import nh.SerializationHelper;

import qn.Intrinsics;

@Serializable(
        with = FeatureFlag.Companion.class
)
public abstract class FeatureFlag {
    public static final FeatureFlag.Companion Companion = new FeatureFlag.Companion();
    /**
     * This is the wire string for the flag, and serialize writes exactly this. Each known subclass
     * fixes it in its constructor.
     */
    public final String value;

    static {
        // Creates the lazy list of known flags; the result is not kept.
        LazyHelper.lazy(AllFeatureFlags.INSTANCE);
    }

    public FeatureFlag(String value) {
        this.value = value;
    }

    public static final class ShowFlags extends FeatureFlag {
        public static final FeatureFlag.ShowFlags INSTANCE = new FeatureFlag.ShowFlags();

        public ShowFlags() {
            super("show-flags");
        }
    }

    public static final class Superwall extends FeatureFlag {
        public static final FeatureFlag.Superwall INSTANCE = new FeatureFlag.Superwall();

        public Superwall() {
            super("superwall");
        }
    }

    public static final class AppOpenPaywall extends FeatureFlag {
        public static final FeatureFlag.AppOpenPaywall INSTANCE = new FeatureFlag.AppOpenPaywall();

        public AppOpenPaywall() {
            super("app-open-paywall");
        }
    }

    public static final class MyCapturesPaywall extends FeatureFlag {
        public static final FeatureFlag.MyCapturesPaywall INSTANCE = new FeatureFlag.MyCapturesPaywall();

        public MyCapturesPaywall() {
            super("my-captures-paywall");
        }
    }

    public static final class ProjectTeams extends FeatureFlag {
        public static final FeatureFlag.ProjectTeams INSTANCE = new FeatureFlag.ProjectTeams();

        public ProjectTeams() {
            super("project-teams");
        }
    }

    public static final class OnboardNativePaywall extends FeatureFlag {
        public static final FeatureFlag.OnboardNativePaywall INSTANCE = new FeatureFlag.OnboardNativePaywall();

        public OnboardNativePaywall() {
            super("onboard-native-paywall");
        }
    }

    /**
     * Holds any string the decoder does not recognize. No equals override exists, so two custom
     * flags with the same value are different objects. A custom flag built with a known string
     * such as "superwall" becomes Superwall.INSTANCE after one write-and-read round trip.
     */
    public static final class CustomFeatureFlag extends FeatureFlag {
        public CustomFeatureFlag(String value) {
            super(value);
        }
    }

    public static final class Companion implements KSerializer {
        @Override
        public final Object deserialize(Decoder decoder) {
            // Matching below is exact and case-sensitive. For example, "superwall" gives the
            // singleton, while "Superwall" falls through to the custom branch.
            String value = DecoderHelper.readString(decoder, "decoder", "value");

            switch (value) {
                case "my-captures-paywall":
                    return FeatureFlag.MyCapturesPaywall.INSTANCE;
                case "superwall":
                    return FeatureFlag.Superwall.INSTANCE;
                case "show-flags":
                    return FeatureFlag.ShowFlags.INSTANCE;
                case "onboard-native-paywall":
                    return FeatureFlag.OnboardNativePaywall.INSTANCE;
                case "app-open-paywall":
                    return FeatureFlag.AppOpenPaywall.INSTANCE;
                case "project-teams":
                    return FeatureFlag.ProjectTeams.INSTANCE;
                default:
                    break;
            }

            // Reached for every unmatched string, and each call allocates a new instance.
            return new FeatureFlag.CustomFeatureFlag(value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // Declares the type as a single string-kind primitive, so a flag is encoded as a plain
            // string rather than as a structure with fields.
            return SerializationHelper.primitiveDescriptor("ai.misato.client.core.FeatureFlag", PrimitiveKind.STRING.INSTANCE);
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            // The cast throws ClassCastException for any argument that is not a FeatureFlag. The
            // not-null checks that follow run before anything is written.
            FeatureFlag flag = (FeatureFlag) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(flag, "value");
            encoder.encodeString(flag.value);
        }

        public final KSerializer<FeatureFlag> serializer() {
            return FeatureFlag.Companion;
        }
    }
}
