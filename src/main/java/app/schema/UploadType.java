package app.schema;

import ai.misato.schema.UploadInfoType$Companion;

import serialization.SerializeWith;

import kotlin.LazyKt;

/**
 * Serialized through UploadInfoType$Companion. value is kept as given and exposed through
 * getValue; subclasses decide equality.
 */
@SerializeWith(with = UploadInfoType$Companion.class)
public abstract class UploadType implements ValueHolder {

    public static final UploadInfoType$Companion Companion = new UploadInfoType$Companion();

    // Creates the lazy value list; the result is not kept.
    static {
        LazyKt.a(new LazyValueFactory(0));
    }

    public final String value;

    public UploadType(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

}
