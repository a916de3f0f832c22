/*
 * Names realtime-database collections as an open set of string values: eleven shared singletons
 * for known collection names, and CustomName for any other string. The Companion serializer writes
 * a collection as its serialName, declared as a primitive string. It decodes by an exact string
 * switch back to the matching singleton, or wraps unknown names in a new CustomName, so collection
 * names this client does not know survive a round trip.
 */
package ai.misato.client.core;

import decoding.DecoderHelpers;

import descriptorutil.DescriptorFactory;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import lazyinit.LazyFactory;

import listutil.ListFactory;

@Serializable(with = RTDBCollection.Companion.class)
public abstract class RTDBCollection {
    public static final Companion Companion = new Companion();
    /**
     * The collection's wire name, often hyphenated; serialize writes only this value.
     */
    public final String serialName;

    public RTDBCollection(String serialName) {
        this.serialName = serialName;
    }

    public static final class Account extends RTDBCollection {
        public static final Account INSTANCE = new Account();
        public Account() {
            super("account");
        }
    }

    public static final class AccountInfo extends RTDBCollection {
        public static final AccountInfo INSTANCE = new AccountInfo();
        public AccountInfo() {
            // Wire names use lower-case hyphenated forms that differ from the class names, so a
            // name must be changed both here and in the matching switch case in deserialize.
            super("account-info");
        }
    }

    public static final class AccountLowercaseName extends RTDBCollection {
        public static final AccountLowercaseName INSTANCE = new AccountLowercaseName();
        public AccountLowercaseName() {
            super("account-lowercase-name");
        }
    }

    public static final class BatchJob extends RTDBCollection {
        public static final BatchJob INSTANCE = new BatchJob();
        public BatchJob() {
            super("batch-job");
        }
    }

    public static final class Blacklist extends RTDBCollection {
        public static final Blacklist INSTANCE = new Blacklist();
        public Blacklist() {
            super("blacklist");
        }
    }

    /**
     * Its wire name is "capture", which differs from the class name; the switch below maps
     * "capture" to this instance.
     */
    public static final class Capture2 extends RTDBCollection {
        public static final Capture2 INSTANCE = new Capture2();
        public Capture2() {
            super("capture");
        }
    }

    public static final class Config extends RTDBCollection {
        public static final Config INSTANCE = new Config();
        public Config() {
            super("config");
        }
    }

    public static final class FeatureFlags extends RTDBCollection {
        public static final FeatureFlags INSTANCE = new FeatureFlags();
        public FeatureFlags() {
            super("feature-flags");
        }
    }

    public static final class Lifetime extends RTDBCollection {
        public static final Lifetime INSTANCE = new Lifetime();
        public Lifetime() {
            super("lifetime");
        }
    }

    public static final class Share extends RTDBCollection {
        public static final Share INSTANCE = new Share();
        public Share() {
            super("share");
        }
    }

    public static final class Signal extends RTDBCollection {
        public static final Signal INSTANCE = new Signal();
        public Signal() {
            super("signal");
        }
    }

    /**
     * Holds names outside the eleven known collections. CustomName("config") serializes as
     * "config" and decodes back as Config.INSTANCE, not as CustomName.
     */
    public static final class CustomName extends RTDBCollection {
        public CustomName(String serialName) {
            super(serialName);
        }
    }

    public static final class Companion implements KSerializer {
        public final SerialDescriptor getDescriptor() {
            // Uses a primitive string kind, so formats emit the collection as a bare string value
            // rather than a structured object.
            return DescriptorFactory.primitiveDescriptor(
                "ai.misato.client.core.RTDBCollection",
                PrimitiveKind.STRING.INSTANCE
            );
        }

        public final void serialize(Encoder encoder, Object o) {
            RTDBCollection value = (RTDBCollection) o;
            encoder.encodeString(value.serialName);
        }

        public final Object deserialize(Decoder decoder) {
            String serialName = DecoderHelpers.decodeStringValue(decoder, "decoder", "value");
            // Each case string must equal the serialName of the singleton it returns. Otherwise a
            // value serializes to one string and decodes to CustomName, breaking the round trip.
            // Matching is exact and case-sensitive, so "Account" or "account " falls to the
            // default.
            switch (serialName) {
                case "account": return Account.INSTANCE;
                case "account-info": return AccountInfo.INSTANCE;
                case "account-lowercase-name": return AccountLowercaseName.INSTANCE;
                case "batch-job": return BatchJob.INSTANCE;
                case "blacklist": return Blacklist.INSTANCE;
                case "capture": return Capture2.INSTANCE;
                case "config": return Config.INSTANCE;
                case "feature-flags": return FeatureFlags.INSTANCE;
                case "lifetime": return Lifetime.INSTANCE;
                case "share": return Share.INSTANCE;
                case "signal": return Signal.INSTANCE;
                // Each unknown decode allocates a new CustomName, and equals is not overridden, so
                // equal names from two decodes are distinct, unequal objects.
                default: return new CustomName(serialName);
            }
        }

        public final KSerializer<RTDBCollection> serializer() {
            return RTDBCollection.Companion;
        }
    }
    static {
        // Lazily built list of the eleven known collections in declaration order; CustomName
        // values are never in it.
        LazyFactory.lazy(() -> {
            return ListFactory.listOf(new RTDBCollection[] {
                Account.INSTANCE,
                AccountInfo.INSTANCE,
                AccountLowercaseName.INSTANCE,
                BatchJob.INSTANCE,
                Blacklist.INSTANCE,
                Capture2.INSTANCE,
                Config.INSTANCE,
                FeatureFlags.INSTANCE,
                Lifetime.INSTANCE,
                Share.INSTANCE,
                Signal.INSTANCE
            });
        });
    }

}
