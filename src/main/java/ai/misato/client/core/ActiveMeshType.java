/*
 * Names the kind of mesh that is active for a capture: lidar-textured, photo-textured, two
 * room-plan variants, imported, or any other string held as Custom. Each known kind has one shared
 * instance holding its serialized string. The Companion serializer maps those exact strings back
 * to the instances and wraps anything else in a new Custom. Writing always emits serialName, so
 * unknown kinds survive a read and write unchanged.
 */
package ai.misato.client.core;

import collections.ArrayUtils;

import common.Factories;

import kinds.PrimitiveKinds;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import serial.SerializableType;

import serialsupport.SerialSupport;

import shared.DecoderSupport;

@SerializableType(with = ActiveMeshType.Companion.class)
public abstract class ActiveMeshType {

    public static final class LidarTextured extends ActiveMeshType {
        public static final LidarTextured instance = new LidarTextured();

        public LidarTextured() {
            super("lidarTextured");
        }
    }

    public static final class PhotoTextured extends ActiveMeshType {
        public static final PhotoTextured instance = new PhotoTextured();

        public PhotoTextured() {
            super("photoTextured");
        }
    }

    public static final class RoomPlan extends ActiveMeshType {
        public static final RoomPlan instance = new RoomPlan();

        public RoomPlan() {
            // The serialized form is all lower case, "roomplan", unlike the class name, and
            // deserialize matches only that spelling.
            super("roomplan");
        }
    }

    public static final class RoomPlanBasic extends ActiveMeshType {
        public static final RoomPlanBasic instance = new RoomPlanBasic();

        public RoomPlanBasic() {
            // Mixes case, "roomplanBasic", so it does not share a simple lower-case prefix rule
            // with RoomPlan.
            super("roomplanBasic");
        }
    }

    public static final class Imported extends ActiveMeshType {
        public static final Imported instance = new Imported();

        public Imported() {
            super("imported");
        }
    }

    public static final class Custom extends ActiveMeshType {

        public Custom(String serialName) {
            super(serialName);
        }
    }


    /* ====================
     * MARK: Serialization
     * ==================== */

    public static final Companion Companion = new Companion();

    /** Serialized value of the case */
    public final String serialName;

    static {
        // Lists the five known kinds; Custom is absent because its instances are made per decoded
        // value.
        Factories.lazyOf(() -> ArrayUtils.listOf(new ActiveMeshType[]{LidarTextured.instance, PhotoTextured.instance,
                RoomPlan.instance, RoomPlanBasic.instance, Imported.instance}));
    }

    public ActiveMeshType(String serialName) {
        this.serialName = serialName;
    }


    public static final class Companion implements KSerializer<ActiveMeshType> {
        @Override
        public ActiveMeshType deserialize(Decoder decoder) {
            String value = DecoderSupport.decodeStringChecked(decoder, "decoder", "value");
            // The string switch is case-sensitive: "roomplan" maps to RoomPlan.instance, but
            // "roomPlan" falls to the default and becomes a new Custom.
            return switch (value) {
                case "lidarTextured" -> LidarTextured.instance;
                case "photoTextured" -> PhotoTextured.instance;
                case "roomplan" -> RoomPlan.instance;
                case "roomplanBasic" -> RoomPlanBasic.instance;
                case "imported" -> Imported.instance;
                default -> new Custom(value);
            };
        }

        @Override
        public SerialDescriptor getDescriptor() {
            // A primitive string descriptor keeps the mesh type a bare string in serialized form.
            return SerialSupport.primitiveDescriptor("ai.misato.client.core.ActiveMeshType", PrimitiveKinds.Text.INSTANCE);
        }

        @Override
        public void serialize(Encoder encoder, ActiveMeshType value) {
            // Writes the stored string, so a Custom is written back exactly as it was read.
            encoder.encodeString(value.serialName);
        }

        public final KSerializer<ActiveMeshType> serializer() {
            return ActiveMeshType.Companion;
        }
    }
}
