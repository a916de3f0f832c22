/*
 * Base for capture-artifact file names, each wrapped as one string. Serialization and fromValue
 * both run through the shared Companion, which doubles as the KSerializer. The singleton
 * subclasses, such as GlbArtifact or WorldMapArtifact, each fix one file name.
 */
package app.schema;

import ai.misato.schema.CaptureArtifact$Companion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = CaptureArtifact$Companion.class)
public abstract class CaptureArtifact implements ValueHolder {
    public final String value;
    
    
    public final Object getValue() {
        return value;
    }
    
    
    public CaptureArtifact(String value) {
        this.value = value;
    }
    
    public static final CaptureArtifact$Companion Companion = CaptureArtifact$Companion.INSTANCE;

    static {
        LazyKt.lazy(new OptionListSupplier(9));
    }

    public static KSerializer<CaptureArtifact> serializer() {
        return Companion;
    }

    /**
     * Delegates to Companion, so matching a string to a singleton happens there.
     */
    public static CaptureArtifact fromValue(String value) {
        return Companion.fromValue(value);
    }
}
