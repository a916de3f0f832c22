/*
 * Immutable action record naming one layer and the transformations locked on it, serialized
 * through the Companion named in its annotation. toMap turns it into an ordered map of plain
 * strings and lists for untyped use. equals, hashCode and toString cover all three fields.
 */
package app.schema;

import ai.misato.schema.Scene$SetLayerLocks$Companion;

import kotlinx.serialization.Serializable;


import descriptors.DescriptorFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import collections.ListUtils;

import support.Util;

@Serializable(with = Scene$SetLayerLocks$Companion.class)
public final class SceneSetLayerLocks {
    public static final Scene$SetLayerLocks$Companion Companion;
    public static final SerialDescriptor descriptor;
    public final ActionType type;
    public final String layerId;
    public final ArrayList transformLocks;

    static {
        Companion = Scene$SetLayerLocks$Companion.INSTANCE;
        descriptor = DescriptorFactory.create("ai.misato.schema.Scene.SetLayerLocks", new SerialDescriptor[0], new SerialDescriptorBuilder2(15));
    }

    public SceneSetLayerLocks(ActionType type, String layerId, ArrayList transformLocks) {
        this.type = type;
        this.layerId = layerId;
        this.transformLocks = transformLocks;
    }

    /**
     * Keys go in the order type, layerId, transformLocks. For layerId "a" and locks [rotation,
     * scale], the map is {type=<the type's value>, layerId=a, transformLocks=[rotation, scale]}.
     */
    public final LinkedHashMap toMap() {
        final LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("type", this.type.value);
        linkedHashMap.put("layerId", this.layerId);
        final List transformLocks = this.transformLocks;
        // The initial capacity of the result list is whatever ListUtils.listSize returns for the
        // locks with 10 as its second argument.
        final ArrayList<String> list = new ArrayList<String>(ListUtils.listSize(transformLocks, 10));
        // Every element must be a Transformation; each is replaced by its value string and list
        // order is kept.
        final Iterator<Transformation> iterator = transformLocks.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next().value);
        }
        linkedHashMap.put("transformLocks", list);
        return linkedHashMap;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // All three fields of this object must be non-null, otherwise the equals calls throw a
        // NullPointerException.
        if (o instanceof SceneSetLayerLocks && this.type.equals(((SceneSetLayerLocks) o).type) && this.layerId.equals(((SceneSetLayerLocks) o).layerId) && this.transformLocks.equals(((SceneSetLayerLocks) o).transformLocks)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The type hash times 31 and the layer id are combined by Util.hashCombineString, and the
        // hash of the locks list is added to the result.
        return this.transformLocks.hashCode() + Util.hashCombineString(this.type.hashCode() * 31, 31, this.layerId);
    }

    @Override
    public final String toString() {
        return "SetLayerLocks(type=" + this.type + ", layerId=" + this.layerId + ", transformLocks=" + this.transformLocks + ")";
    }

}
