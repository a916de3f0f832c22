package app.schema;

import ai.misato.schema.CaptureArtifact$Companion;

import app.errors.SerializeWith;

import kotlin.LazyKt;

@SerializeWith(with = CaptureArtifact$Companion.class)
public abstract class CaptureArtifact implements ValueHolder {
    public final String value;
    
    
    public final Object getValue() {
        return value;
    }
    
    
    public CaptureArtifact(String value) {
        this.value = value;
    }
    
    public static final CaptureArtifact$Companion Companion = new CaptureArtifact$Companion();

    static {
        LazyKt.lazy(new OptionListSupplier(9));
    }
}
