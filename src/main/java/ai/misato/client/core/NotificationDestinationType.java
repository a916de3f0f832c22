/*
 * Models where a notification leads as six singleton destinations plus a custom subclass for any
 * other string. The Companion serializes a destination as its camelCase value string. When
 * reading, it returns the matching shared INSTANCE, or a new CustomNotificationDestinationType for
 * any unmatched string. AllNotificationDestinationTypes lists the six known singletons, and the
 * static initializer passes that list function to LazyHelper.lazy. Adding a destination means
 * adding a subclass, a decoder case and an entry in that list.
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
        with = NotificationDestinationType.Companion.class
)
public abstract class NotificationDestinationType {
    public static final NotificationDestinationType.Companion Companion = new NotificationDestinationType.Companion();
    /**
     * Holds the exact camelCase string that is written and matched, such as "myCaptures" or
     * "targetLink".
     */
    public final String value;

    static {
        // Creates the lazy list of known destinations; the result is not kept.
        LazyHelper.lazy(AllNotificationDestinationTypes.INSTANCE);
    }

    public NotificationDestinationType(String value) {
        this.value = value;
    }

    public static final class MyNotificationsDestination extends NotificationDestinationType {
        public static final NotificationDestinationType.MyNotificationsDestination INSTANCE = new NotificationDestinationType.MyNotificationsDestination();

        public MyNotificationsDestination() {
            super("myNotifications");
        }
    }

    public static final class MyCapturesDestination extends NotificationDestinationType {
        public static final NotificationDestinationType.MyCapturesDestination INSTANCE = new NotificationDestinationType.MyCapturesDestination();

        public MyCapturesDestination() {
            super("myCaptures");
        }
    }

    public static final class UpgradeDestination extends NotificationDestinationType {
        public static final NotificationDestinationType.UpgradeDestination INSTANCE = new NotificationDestinationType.UpgradeDestination();

        public UpgradeDestination() {
            super("upgrade");
        }
    }

    public static final class TargetLinkDestination extends NotificationDestinationType {
        public static final NotificationDestinationType.TargetLinkDestination INSTANCE = new NotificationDestinationType.TargetLinkDestination();

        public TargetLinkDestination() {
            super("targetLink");
        }
    }

    public static final class TargetDestination extends NotificationDestinationType {
        public static final NotificationDestinationType.TargetDestination INSTANCE = new NotificationDestinationType.TargetDestination();

        public TargetDestination() {
            super("target");
        }
    }

    public static final class ByAccountDestination extends NotificationDestinationType {
        public static final NotificationDestinationType.ByAccountDestination INSTANCE = new NotificationDestinationType.ByAccountDestination();

        public ByAccountDestination() {
            super("byAccount");
        }
    }

    /**
     * The decoder's result for unrecognized strings. It is compared by identity, so two custom
     * destinations with equal values are not equal.
     */
    public static final class CustomNotificationDestinationType extends NotificationDestinationType {
        public CustomNotificationDestinationType(String value) {
            super(value);
        }
    }

    /**
     * Stateless, so the single Companion instance serves as the serializer for every call.
     */
    public static final class Companion implements KSerializer {
        @Override
        public final Object deserialize(Decoder decoder) {
            // Matching is case-sensitive. For example, "targetLink" gives TargetLinkDestination,
            // while "targetlink" or "target-link" becomes custom.
            String value = DecoderHelper.readString(decoder, "decoder", "value");

            // "target" and "targetLink" are separate exact labels. A string matches one only if it
            // is identical, so prefixes never collide.
            switch (value) {
                case "target":
                    return NotificationDestinationType.TargetDestination.INSTANCE;
                case "upgrade":
                    return NotificationDestinationType.UpgradeDestination.INSTANCE;
                case "byAccount":
                    return NotificationDestinationType.ByAccountDestination.INSTANCE;
                case "myCaptures":
                    return NotificationDestinationType.MyCapturesDestination.INSTANCE;
                case "targetLink":
                    return NotificationDestinationType.TargetLinkDestination.INSTANCE;
                case "myNotifications":
                    return NotificationDestinationType.MyNotificationsDestination.INSTANCE;
                default:
                    break;
            }

            // Every unmatched string lands here, and a new object is allocated each time instead
            // of throwing.
            return new NotificationDestinationType.CustomNotificationDestinationType(value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // Describes the type as one string-kind primitive, matching the single string that
            // serialize writes.
            return SerializationHelper.primitiveDescriptor("ai.misato.client.core.NotificationDestinationType", PrimitiveKind.STRING.INSTANCE);
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            // Throws ClassCastException for non-destination arguments. The not-null checks follow
            // before the value string is encoded.
            NotificationDestinationType type = (NotificationDestinationType) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(type, "value");
            encoder.encodeString(type.value);
        }

        public final KSerializer<NotificationDestinationType> serializer() {
            return NotificationDestinationType.Companion;
        }
    }
}
