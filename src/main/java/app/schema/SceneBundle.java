/*
 * Immutable pair of insertion-ordered maps, models and nodes, serialized through
 * SceneBundle$Companion with the serial name "ai.misato.schema.SceneBundle". Equality and hashing
 * use both maps. The maps are kept as passed, so changes made to them later show up in equals and
 * hashCode.
 */
package app.schema;

import ai.misato.schema.SceneBundle$Companion;

import app.descriptors.DescriptorFactory;
import kotlinx.serialization.Serializable;

import java.util.LinkedHashMap;

import kotlinx.serialization.descriptors.SerialDescriptor;

@Serializable(with = SceneBundle$Companion.class)
public final class SceneBundle {
    
    public final LinkedHashMap models;
    
    public final LinkedHashMap nodes;
    
    
    public SceneBundle(LinkedHashMap p_models, LinkedHashMap p_nodes) {
        this.models = p_models;
        this.nodes = p_nodes;
    }
    
    
    public final int hashCode() {
        // 31 times the models hash plus the nodes hash. Map hashes ignore insertion order, which
        // stays consistent with map equality.
        return nodes.hashCode() + (models.hashCode() * 31);
    }
    
    
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SceneBundle) {
                SceneBundle bundle = (SceneBundle) other;
                // LinkedHashMap.equals compares entries without regard to order, so bundles whose
                // maps hold the same entries in different insertion orders are equal. A null other
                // gives false.
                if (models.equals(bundle.models) && nodes.equals(bundle.nodes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    
    public final String toString() {
        return "SceneBundle(models=" + models + ", nodes=" + nodes + ")";
    }
    
    public static final SceneBundle$Companion Companion = new SceneBundle$Companion();
    public static final SerialDescriptor descriptor =
            DescriptorFactory.buildClassDescriptor("ai.misato.schema.SceneBundle", new SerialDescriptor[0],
                    new SerialDescriptorBuilder2(22));
}
