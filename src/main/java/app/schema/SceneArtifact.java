/*
 * Base for scene artifact file names wrapped as strings. Serialization and fromValue go through
 * the shared Companion, which is also the KSerializer. This hierarchy is separate from
 * CaptureArtifact, so scene artifacts never equal capture artifacts.
 */
package app.schema;

import ai.misato.schema.SceneArtifactCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = SceneArtifactCompanion.class)
public abstract class SceneArtifact implements ValueHolder {
    public final String value;
    
    
    public final Object getValue() {
        return value;
    }
    
    
    public SceneArtifact(String value) {
        this.value = value;
    }
    
    public static final SceneArtifactCompanion Companion = SceneArtifactCompanion.INSTANCE;

    static {
        LazyKt.lazy(new EnumValuesSupplier(13));
    }

    public static KSerializer<SceneArtifact> serializer() {
        return Companion;
    }

    /**
     * Delegates to Companion, so matching strings to singletons happens there.
     */
    public static SceneArtifact fromValue(String value) {
        return Companion.fromValue(value);
    }
}
