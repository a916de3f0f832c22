/*
 * Immutable description of a multi-part upload: an id, an upload-info type, a part size and a list
 * of parts. It is serialized through MultiPartUploadInfo$Companion with the serial name
 * "ai.misato.schema.MultiPartUploadInfo". getId exposes the id through Identifiable. Equality and
 * hashing cover all four fields.
 */
package app.schema;

import ai.misato.schema.MultiPartUploadInfo$Companion;

import app.descriptors.DescriptorFactory;
import kotlinx.serialization.Serializable;

import java.util.ArrayList;

import kotlinx.serialization.descriptors.SerialDescriptor;

@Serializable(with = MultiPartUploadInfo$Companion.class)
public final class MultiPartUploadInfo implements Identifiable {
    
    public final String id;
    
    public final UploadInfoType type;
    
    public final int partSize;
    
    /**
     * Raw ArrayList whose element type is not declared here. The list is stored as passed, so
     * later changes to it show up in equals and hashCode.
     */
    public final ArrayList parts;
    
    public final String getId() {
        return id;
    }
    
    
    public MultiPartUploadInfo(String p_id, UploadInfoType p_type, int p_partSize, ArrayList p_parts) {
        this.id = p_id;
        this.type = p_type;
        this.partSize = p_partSize;
        this.parts = p_parts;
    }
    
    
    public final int hashCode() {
        // Takes 31 times the id hash plus the type hash, times 31, and passes it with partSize and
        // 31 to V_2.r. The parts hash is then added to that result.
        int hash = androidx.lifecycle.V_2.r(partSize, ((type.hashCode()) + (id.hashCode() * 31)) * 31,
                31);
        return parts.hashCode() + hash;
    }
    
    
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MultiPartUploadInfo) {
                MultiPartUploadInfo info = (MultiPartUploadInfo) other;
                // Fields are compared in order, stopping at the first mismatch. Parts are compared
                // element by element in list order, so the same parts in another order are not
                // equal. A null other fails the instanceof check and gives false.
                if (id.equals(info.id) && type.equals(info.type)
                        && partSize == info.partSize && parts.equals(info.parts)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    
    public final String toString() {
        return "MultiPartUploadInfo(id=" + id + ", type=" + type + ", partSize=" + partSize + ", " +
                "parts=" + parts + ")";
    }
    
    public static final MultiPartUploadInfo$Companion Companion = new MultiPartUploadInfo$Companion();
    public static final SerialDescriptor descriptor =
            DescriptorFactory.buildClassDescriptor("ai.misato.schema.MultiPartUploadInfo", new SerialDescriptor[0],
                    new UploadDescriptorBuilder(4));
}
