package app.schema;

import ai.misato.schema.SceneArtifact$Companion;

import app.errors.SerializeWith;

import kotlin.LazyKt;

@SerializeWith(with = SceneArtifact$Companion.class)
public abstract class SceneArtifact implements ValueHolder {
    public final String value;
    
    
    public final Object getValue() {
        return value;
    }
    
    
    public SceneArtifact(String value) {
        this.value = value;
    }
    
    public static final SceneArtifact$Companion Companion = new SceneArtifact$Companion();

    static {
        LazyKt.lazy(new EnumValuesSupplier(13));
    }
}
