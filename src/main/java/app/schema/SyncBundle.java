/*
 * Pairs an ActionType with a list of SceneLayer entries. It is serialized through the companion
 * named in the annotation and can be turned into a plain nested map with toMap.
 */
package app.schema;

import ai.misato.schema.Scene$SyncBundle$Companion;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.descriptors.DescriptorFactory;
import kotlinx.serialization.Serializable;
import app.util.ListUtils;
import kotlinx.serialization.descriptors.SerialDescriptor;

@Serializable(with = Scene$SyncBundle$Companion.class)
public final class SyncBundle {
    public static final Scene$SyncBundle$Companion Companion = Scene$SyncBundle$Companion.INSTANCE;
    public final ActionType type;
    /**
     * The list is a raw ArrayList, and toMap casts its elements to SceneLayer, so any other
     * element type makes toMap throw ClassCastException.
     */
    public final ArrayList layers;

    public SyncBundle(ActionType type, ArrayList layers) {
        this.type = type;
        this.layers = layers;
    }

    public static final SerialDescriptor descriptor = DescriptorFactory.buildDescriptor("ai.misato.schema.Scene.SyncBundle", new SerialDescriptor[0], new SerialDescriptorBuilder2(18));

    /**
     * Returns an insertion-ordered map in which type maps to type.rawValue and layers maps to a
     * new list of each layer's own toMap result, in list order. A null type throws
     * NullPointerException.
     */
    public final LinkedHashMap toMap() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("type", type.rawValue);
        ArrayList arrayList = this.layers;
        // The initial capacity comes from ListUtils.sizeOrDefault(layers, 10); it affects only
        // allocation, never the list's contents.
        ArrayList arrayList2 = new ArrayList(ListUtils.sizeOrDefault(arrayList, 10));
        for (SceneLayer sceneLayer : (ArrayList<SceneLayer>) arrayList) {
            arrayList2.add(sceneLayer.toMap());
        }
        linkedHashMap.put("layers", arrayList2);
        return linkedHashMap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof SyncBundle
                    && type.equals(((SyncBundle) other).type)
                    && layers.equals(((SyncBundle) other).layers);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the type hash plus the layers hash. An empty ArrayList hashes to 1,
        // so a type hashing to 2 gives 63.
        return layers.hashCode() + (type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SyncBundle(type=" + this.type + ", layers=" + this.layers + ")";
    }
}
