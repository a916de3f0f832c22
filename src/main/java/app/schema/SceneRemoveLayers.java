/*
 * Immutable action record pairing an ActionType with a list of layer ids to remove, serialized
 * through the Companion named in its annotation. equals, hashCode and toString all use both
 * fields, and list comparison follows ArrayList, so element order matters.
 */
package app.schema;

import ai.misato.schema.Scene$RemoveLayers$Companion;

import kotlinx.serialization.Serializable;


import descriptors.DescriptorFactory;

import java.util.ArrayList;

import kotlinx.serialization.descriptors.SerialDescriptor;

@Serializable(with = Scene$RemoveLayers$Companion.class)
public final class SceneRemoveLayers {
    public static final Scene$RemoveLayers$Companion Companion;
    public static final SerialDescriptor descriptor;
    public final ActionType type;
    public final ArrayList layerIds;

    static {
        Companion = Scene$RemoveLayers$Companion.INSTANCE;
        // Builds the descriptor under the serial name, passing an empty array so no type-parameter
        // descriptors are attached.
        descriptor = DescriptorFactory.create("ai.misato.schema.Scene.RemoveLayers", new SerialDescriptor[0], new SerialDescriptorBuilder2(14));
    }

    public SceneRemoveLayers(ActionType type, ArrayList layerIds) {
        this.type = type;
        this.layerIds = layerIds;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Both fields of this object must be non-null, or the equals calls throw a
        // NullPointerException.
        if (o instanceof SceneRemoveLayers && this.type.equals(((SceneRemoveLayers) o).type) && this.layerIds.equals(((SceneRemoveLayers) o).layerIds)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the type hash plus the list hash; with a type hash of 2 and an empty
        // list, whose hash is 1, the result is 63.
        return this.layerIds.hashCode() + this.type.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "RemoveLayers(type=" + this.type + ", layerIds=" + this.layerIds + ")";
    }

}
