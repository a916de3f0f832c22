/*
 * Abstract base for artifact regions that stores one string value and exposes it through getValue.
 * Serialization and lookup by value both go to the companion named in the annotation.
 */
package app.schema;

import ai.misato.schema.ArtifactRegion$Companion;

import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable(with = ArtifactRegion$Companion.class)
public abstract class ArtifactRegion implements ValueHolder {
    public static final ArtifactRegion$Companion Companion = ArtifactRegion$Companion.INSTANCE;
    public final String value;

    static {
        LazyKt.lazy(new OptionListSupplier(4));
    }

    /**
     * ArtifactRegion does not override equals, so ArtifactRegionOther compares by identity, while
     * Enam2ArtifactRegion defines its own class-based equality.
     */
    public ArtifactRegion(String value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public static KSerializer<ArtifactRegion> serializer() {
        return Companion;
    }

    public static ArtifactRegion fromValue(String value) {
        return Companion.fromValue(value);
    }
}
