/*
 * Base for quota-feature names, each wrapped as one string and serialized through the shared
 * Companion, which also acts as the KSerializer. Singleton subclasses such as
 * PhotoCaptureQuotaFeature fix one name.
 */
package app.schema;

import ai.misato.schema.QuotaFeatureCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = QuotaFeatureCompanion.class)
public abstract class QuotaFeature implements ValueHolder {
    public final String value;
    
    
    public final Object getValue() {
        return value;
    }
    
    
    public QuotaFeature(String value) {
        this.value = value;
    }
    
    public static final QuotaFeatureCompanion Companion = QuotaFeatureCompanion.INSTANCE;

    static {
        LazyKt.lazy(new EnumValuesSupplier(10));
    }

    /**
     * Returns Companion, typed as the serializer for the whole hierarchy.
     */
    public static KSerializer<QuotaFeature> serializer() {
        return Companion;
    }

}
