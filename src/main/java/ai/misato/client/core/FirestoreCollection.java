/*
 * Models Firestore collection names as singleton subclasses for eleven known names, plus a custom
 * subclass for any other name. The Companion serializes a collection as its bare name string. When
 * decoding, it matches the string exactly against the known names and returns the shared INSTANCE,
 * or wraps the string in a new CustomFirestoreCollection. AllCollections supplies the list of
 * known singletons, and the static initializer passes it to LazyHelper.lazy. Known names and
 * decoder cases must be kept in step, or a name will decode as custom.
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
        with = FirestoreCollection.Companion.class
)
public abstract class FirestoreCollection {
    /**
     * Acts as the serializer named by the annotation. It keeps no state, so one shared instance
     * serves every call.
     */
    public static final FirestoreCollection.Companion Companion = new FirestoreCollection.Companion();
    /**
     * Holds the collection name exactly as stored and written, and known subclasses fix it in
     * their constructors.
     */
    public final String value;

    static {
        // Creates the lazy list of known collections; the result is not kept.
        LazyHelper.lazy(AllCollections.INSTANCE);
    }

    public FirestoreCollection(String value) {
        this.value = value;
    }

    public static final class AccountCollection extends FirestoreCollection {
        public static final FirestoreCollection.AccountCollection INSTANCE = new FirestoreCollection.AccountCollection();

        public AccountCollection() {
            super("account");
        }
    }

    public static final class AlbumCollection extends FirestoreCollection {
        public static final FirestoreCollection.AlbumCollection INSTANCE = new FirestoreCollection.AlbumCollection();

        public AlbumCollection() {
            super("album");
        }
    }

    public static final class BatchJobCollection extends FirestoreCollection {
        public static final FirestoreCollection.BatchJobCollection INSTANCE = new FirestoreCollection.BatchJobCollection();

        public BatchJobCollection() {
            super("batch-job");
        }
    }

    /**
     * "capture" and "captures" below are two separate collections. The decoder tells them apart
     * only by exact string match.
     */
    public static final class CaptureCollection extends FirestoreCollection {
        public static final FirestoreCollection.CaptureCollection INSTANCE = new FirestoreCollection.CaptureCollection();

        public CaptureCollection() {
            super("capture");
        }
    }

    public static final class CapturesCollection extends FirestoreCollection {
        public static final FirestoreCollection.CapturesCollection INSTANCE = new FirestoreCollection.CapturesCollection();

        public CapturesCollection() {
            super("captures");
        }
    }

    public static final class InvitationCollection extends FirestoreCollection {
        public static final FirestoreCollection.InvitationCollection INSTANCE = new FirestoreCollection.InvitationCollection();

        public InvitationCollection() {
            super("invitation");
        }
    }

    public static final class NotificationCollection extends FirestoreCollection {
        public static final FirestoreCollection.NotificationCollection INSTANCE = new FirestoreCollection.NotificationCollection();

        public NotificationCollection() {
            super("notification");
        }
    }

    public static final class ReportCollection extends FirestoreCollection {
        public static final FirestoreCollection.ReportCollection INSTANCE = new FirestoreCollection.ReportCollection();

        public ReportCollection() {
            super("report");
        }
    }

    public static final class SubscriptionCollection extends FirestoreCollection {
        public static final FirestoreCollection.SubscriptionCollection INSTANCE = new FirestoreCollection.SubscriptionCollection();

        public SubscriptionCollection() {
            super("subscription");
        }
    }

    /**
     * "user" and "users" are likewise distinct. A trailing s selects a different singleton.
     */
    public static final class UserCollection extends FirestoreCollection {
        public static final FirestoreCollection.UserCollection INSTANCE = new FirestoreCollection.UserCollection();

        public UserCollection() {
            super("user");
        }
    }

    public static final class UsersCollection extends FirestoreCollection {
        public static final FirestoreCollection.UsersCollection INSTANCE = new FirestoreCollection.UsersCollection();

        public UsersCollection() {
            super("users");
        }
    }

    /**
     * Wraps any name the decoder does not match. No equals override exists, so identity checks
     * against the INSTANCE fields only recognize the eleven known names. A custom wrapper holding
     * "album" becomes AlbumCollection.INSTANCE after a serialize-then-deserialize round trip.
     */
    public static final class CustomFirestoreCollection extends FirestoreCollection {
        public CustomFirestoreCollection(String value) {
            super(value);
        }
    }

    public static final class Companion implements KSerializer {
        @Override
        public final Object deserialize(Decoder decoder) {
            // The string is compared with case-sensitive exact matches. For example, "batch-job"
            // maps to BatchJobCollection, while "batch_job" or "Batch-Job" falls through to the
            // custom case.
            String value = DecoderHelper.readString(decoder, "decoder", "value");

            // The order of the cases has no effect, because each label is a distinct exact string.
            switch (value) {
                case "account":
                    return FirestoreCollection.AccountCollection.INSTANCE;
                case "batch-job":
                    return FirestoreCollection.BatchJobCollection.INSTANCE;
                case "report":
                    return FirestoreCollection.ReportCollection.INSTANCE;
                case "captures":
                    return FirestoreCollection.CapturesCollection.INSTANCE;
                case "user":
                    return FirestoreCollection.UserCollection.INSTANCE;
                case "album":
                    return FirestoreCollection.AlbumCollection.INSTANCE;
                case "users":
                    return FirestoreCollection.UsersCollection.INSTANCE;
                case "subscription":
                    return FirestoreCollection.SubscriptionCollection.INSTANCE;
                case "capture":
                    return FirestoreCollection.CaptureCollection.INSTANCE;
                case "notification":
                    return FirestoreCollection.NotificationCollection.INSTANCE;
                case "invitation":
                    return FirestoreCollection.InvitationCollection.INSTANCE;
                default:
                    break;
            }

            // The fallback for every unmatched name. It allocates a new wrapper per call rather
            // than throwing, so unknown collections decode without error.
            return new FirestoreCollection.CustomFirestoreCollection(value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // A string-kind primitive descriptor makes the encoded form a single string, matching
            // what serialize writes and deserialize reads.
            return SerializationHelper.primitiveDescriptor("ai.misato.client.core.FirestoreCollection", PrimitiveKind.STRING.INSTANCE);
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            // The argument arrives untyped through the KSerializer interface. The cast fails with
            // ClassCastException for any other type, and the not-null checks follow before any
            // output.
            FirestoreCollection collection = (FirestoreCollection) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(collection, "value");
            // Only the name is written, so the subclass identity is not encoded. The decoder
            // rebuilds it from the string alone.
            encoder.encodeString(collection.value);
        }

        /**
         * Returns this companion itself, which is both the serializer and the holder of the
         * decoding table.
         */
        public final KSerializer<FirestoreCollection> serializer() {
            return FirestoreCollection.Companion;
        }
    }
}
