/*
 * Immutable upload record made of an id and a list of parts, exposed through Identifiable and
 * serialized through UploadBundle$Companion with the serial name "ai.misato.schema.UploadBundle".
 * Equality and hashing cover both fields. The parts list is kept as passed, so later changes to it
 * alter equals and hashCode.
 */
package app.schema;

import ai.misato.schema.UploadBundle$Companion;

import app.descriptors.DescriptorFactory;
import kotlinx.serialization.Serializable;

import java.util.ArrayList;

import kotlinx.serialization.descriptors.SerialDescriptor;

@Serializable(with = UploadBundle$Companion.class)
public final class UploadBundle implements Identifiable {
    
    public final String id;
    
    public final ArrayList parts;
    
    public final String getId() {
        return id;
    }
    
    
    public UploadBundle(String p_id, ArrayList p_parts) {
        this.id = p_id;
        this.parts = p_parts;
    }
    
    
    public final int hashCode() {
        // 31 times the id hash plus the parts hash. For example, an empty parts list adds the hash
        // of an empty list, which is 1.
        return parts.hashCode() + (id.hashCode() * 31);
    }
    
    
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UploadBundle) {
                UploadBundle bundle = (UploadBundle) other;
                // The id is checked first, then the parts element by element in order. The same
                // parts in another order make the bundles unequal, and a null other gives false.
                if (id.equals(bundle.id) && parts.equals(bundle.parts)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    
    public final String toString() {
        return "UploadBundle(id=" + id + ", parts=" + parts + ")";
    }
    
    public static final UploadBundle$Companion Companion = new UploadBundle$Companion();
    public static final SerialDescriptor descriptor =
            DescriptorFactory.buildClassDescriptor("ai.misato.schema.UploadBundle", new SerialDescriptor[0], new DescriptorDispatcher(14));
}
