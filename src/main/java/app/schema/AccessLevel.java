package app.schema;

import ai.misato.schema.AccessLevel$Companion;

import app.errors.SerializeWith;
import app.initializers.DescriptorInitializer;

import kotlin.LazyKt;

@SerializeWith(with = AccessLevel$Companion.class)
public abstract class AccessLevel implements ValueHolder {
    public final String value;
    
    
    public final Object getValue() {
        return value;
    }
    
    
    public AccessLevel(String value) {
        this.value = value;
    }
    
    public static final AccessLevel$Companion Companion = new AccessLevel$Companion();

    static {
        LazyKt.lazy(new DescriptorInitializer(28));
    }
}
