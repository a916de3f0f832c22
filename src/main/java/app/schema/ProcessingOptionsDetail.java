/*
 * Abstract base for processing-option detail values, each holding one string that getValue
 * returns. Serialization goes through the Companion, which is constructed here when the class
 * loads and returned by serializer() as the kotlinx serializer.
 */
package app.schema;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import ai.misato.schema.ProcessingOptions$Detail$Companion;

import kotlin.LazyKt;

@Serializable(with = ProcessingOptions$Detail$Companion.class)
public abstract class ProcessingOptionsDetail implements ValueHolder {
    public final String value;

    public ProcessingOptionsDetail(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    public static final ProcessingOptions$Detail$Companion Companion = new ProcessingOptions$Detail$Companion();

    static {
        LazyKt.lazy(new EnumValuesSupplier(4));
    }

    public static KSerializer<ProcessingOptionsDetail> serializer() {
        return Companion;
    }

}
