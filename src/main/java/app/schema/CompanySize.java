/*
 * Abstract base for company-size values, each wrapping one string that ValueHolder.getValue
 * returns. Serialization goes through the shared companion instance, which serializer() returns as
 * the KSerializer.
 */
package app.schema;

import ai.misato.schema.CompanySizeCompanion;

import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = CompanySizeCompanion.class)
public abstract class CompanySize implements ValueHolder {
    public static final CompanySizeCompanion Companion = CompanySizeCompanion.INSTANCE;
    /**
     * The raw string, set once by subclasses through the constructor.
     */
    public final String value;

    static {
        LazyKt.lazy(new OptionListSupplier(11));
    }

    public CompanySize(String str) {
        this.value = str;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public static KSerializer<CompanySize> serializer() {
        return Companion;
    }

}
