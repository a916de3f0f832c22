package app.schema;

import ai.misato.schema.PlayProduct$Companion;

import app.errors.SerializeWith;

import kotlin.LazyKt;

@SerializeWith(with = PlayProduct$Companion.class)
public abstract class PlayProduct implements ValueHolder {
    public final String value;
    
    
    public final Object getValue() {
        return value;
    }
    
    
    public PlayProduct(String value) {
        this.value = value;
    }
    
    public static final PlayProduct$Companion Companion = new PlayProduct$Companion();

    static {
        LazyKt.lazy(new EnumValuesSupplier(1));
    }
}
