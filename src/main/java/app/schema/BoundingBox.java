/*
 * Value class holding two lists, center and halfExtent, from which toMap, equals, hashCode and
 * toString are all derived. Serialization is handled by the Companion together with the descriptor
 * built once at class load.
 */
package app.schema;

import app.misato.actions.DescriptorBuilderFunction;
import kotlinx.serialization.Serializable;
import app.serialization.DescriptorFactory;

import ai.misato.schema.BoundingBox$Companion;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlinx.serialization.descriptors.SerialDescriptor;

@Serializable(with = BoundingBox$Companion.class)
public final class BoundingBox {
    public final ArrayList center;

    public final ArrayList halfExtent;

    public BoundingBox(ArrayList center, ArrayList halfExtent) {
        this.center = center;
        this.halfExtent = halfExtent;
    }

    /**
     * Returns a new map on each call, with center first and then halfExtent; the lists go in by
     * reference and are not copied.
     */
    public final LinkedHashMap toMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("center", center);
        map.put("halfExtent", halfExtent);
        return map;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BoundingBox)) return false;
        BoundingBox b = (BoundingBox) o;
        // Lists compare element by element in order, so the same values in a different order are
        // not equal.
        return center.equals(b.center) && halfExtent.equals(b.halfExtent);
    }

    @Override
    public final int hashCode() {
        // For example, a center hash of 2 and a halfExtent hash of 5 give 2*31+5 = 67; larger
        // results wrap on int overflow.
        return center.hashCode() * 31 + halfExtent.hashCode();
    }

    @Override
    public final String toString() {
        return "BoundingBox(center=" + center + ", halfExtent=" + halfExtent + ")";
    }

    public static final BoundingBox$Companion Companion = new BoundingBox$Companion();

    public static final SerialDescriptor descriptor = DescriptorFactory.create("ai.misato.schema.BoundingBox", new SerialDescriptor[0], new DescriptorBuilderFunction(23));
}
