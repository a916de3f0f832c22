package app.schema;

import ai.misato.schema.UnusedAccountRole$Companion;

import kotlin.LazyKt;

import app.errors.SerializeWith;

@SerializeWith(with = UnusedAccountRole$Companion.class)
public abstract class Role implements ValueHolder {
    public static final UnusedAccountRole$Companion Companion = new UnusedAccountRole$Companion();
    public final String value;

    static {
        // This runs when the class is first loaded and builds only a lazy holder. The supplier's
        // work is deferred until the holder is read.
        LazyKt.a(new EnumValuesSupplier(27));
    }

    /**
     * The value is stored as given; nothing is validated.
     */
    public Role(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
