package app.schema;

import ai.misato.schema.QuotaFeature$Companion;

import app.errors.SerializeWith;

import kotlin.LazyKt;

@SerializeWith(with = QuotaFeature$Companion.class)
public abstract class QuotaFeature implements ValueHolder {
    public final String value;
    
    
    public final Object getValue() {
        return value;
    }
    
    
    public QuotaFeature(String value) {
        this.value = value;
    }
    
    public static final QuotaFeature$Companion Companion = new QuotaFeature$Companion();

    static {
        LazyKt.lazy(new EnumValuesSupplier(10));
    }
}
