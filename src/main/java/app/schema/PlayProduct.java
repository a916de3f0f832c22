/*
 * Base for Play product identifiers, each wrapped as one string. Serialization and fromValue both
 * use the shared Companion, which acts as the KSerializer. Subclasses such as
 * MisatoProYearlyProduct fix one product id; PlayProductValue carries any other.
 */
package app.schema;

import ai.misato.schema.PlayProductCompanion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = PlayProductCompanion.class)
public abstract class PlayProduct implements ValueHolder {
    public final String value;
    
    
    public final Object getValue() {
        return value;
    }
    
    
    public PlayProduct(String value) {
        this.value = value;
    }
    
    public static final PlayProductCompanion Companion = PlayProductCompanion.INSTANCE;

    static {
        LazyKt.lazy(new EnumValuesSupplier(1));
    }

    public static KSerializer<PlayProduct> serializer() {
        return Companion;
    }

    /**
     * Delegates to Companion, so string matching and the handling of unknown ids live there.
     */
    public static PlayProduct fromValue(String value) {
        return Companion.fromValue(value);
    }
}
