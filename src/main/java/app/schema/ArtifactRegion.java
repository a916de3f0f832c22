package app.schema;

import ai.misato.schema.ArtifactRegion$Companion;

import kotlin.LazyKt;

import app.errors.SerializeWith;

@SerializeWith(with = ArtifactRegion$Companion.class)
public abstract class ArtifactRegion implements ValueHolder {
    public static final ArtifactRegion$Companion Companion = new ArtifactRegion$Companion();
    public final String value;

    static {
        // Creates a lazy holder when the class loads; the supplier itself runs only when that
        // holder is first read.
        LazyKt.a(new OptionListSupplier(4));
    }

    /**
     * The value is stored as given, unchecked.
     */
    public ArtifactRegion(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
