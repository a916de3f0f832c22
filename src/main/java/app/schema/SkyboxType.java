package app.schema;

import ai.misato.schema.SkyboxType$Companion;

import app.errors.SerializeWith;

import kotlin.LazyKt;

/**
 * Base for skybox options. Subclasses carry the wire string in value, and the companion serializer
 * handles encoding.
 */
@SerializeWith(with = SkyboxType$Companion.class)
public abstract class SkyboxType implements ValueHolder {
    public static final SkyboxType$Companion Companion;
    public final String value;

    static {
        Companion = new SkyboxType$Companion();
        LazyKt.a(new EnumValuesSupplier(20));
    }

    public SkyboxType(String string) {
        this.value = string;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

}
