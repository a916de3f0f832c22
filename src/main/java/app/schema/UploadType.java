/*
 * Base for upload types, serialized through UploadInfoType$Companion, which also serves as the
 * KSerializer. Each object keeps its wire string, which getValue returns, and fromValue hands
 * parsing to the companion.
 */
package app.schema;

import ai.misato.schema.UploadInfoType$Companion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

@Serializable(with = UploadInfoType$Companion.class)
public abstract class UploadType implements ValueHolder {

    public static final UploadInfoType$Companion Companion = UploadInfoType$Companion.INSTANCE;

    // Creates the lazy value list; the result is not kept.
    static {
        LazyKt.lazy(new LazyValueFactory(0));
    }

    public final String value;

    /**
     * value is stored exactly as given, with no check here for null or empty strings.
     */
    public UploadType(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public static KSerializer<UploadType> serializer() {
        return Companion;
    }

    public static UploadType fromValue(String value) {
        return Companion.fromValue(value);
    }
}
