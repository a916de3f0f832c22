/*
 * Holds one double createdAt value and the serialization descriptor that its companion serializer
 * uses. The static initializer checks the serial name, registers one double element, and then
 * builds a CLASS-kind descriptor. Equality and hashing follow the double value.
 */
package app.schema;

import ai.misato.schema.CreatedAt$Companion;

import builtins.DoubleSerializer;
import descriptors.ClassDescriptor;
import app.flags.ClassSerialDescriptorBuilder;
import descriptors.DescriptorKind;
import kotlinx.serialization.Serializable;
import text.StringUtils;

import kotlin.Unit;
import kotlin.collections.EmptyList;

import kotlinx.serialization.descriptors.SerialDescriptor;

@Serializable(with = CreatedAt$Companion.class)
public final class CreatedAt {
    public static final CreatedAt$Companion Companion = new CreatedAt$Companion();
    public static final ClassDescriptor descriptor;
    public final double createdAt;

    static {
        // Descriptor with a single double element named "createdAt".
        SerialDescriptor[] descriptors = new SerialDescriptor[0];
        // A blank serial name makes class initialization fail with IllegalArgumentException before
        // any descriptor is built.
        if (StringUtils.isBlank("ai.misato.schema.CreatedAt")) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder("ai.misato.schema.CreatedAt");
        EmptyList annotations = EmptyList.INSTANCE;
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        builder.element("createdAt", DoubleSerializer.descriptor, annotations, false);
        Unit unit = Unit.INSTANCE;
        // The element count is read from the builder after the single element call above, so here
        // it is 1.
        descriptor = new ClassDescriptor("ai.misato.schema.CreatedAt", DescriptorKind.CLASS, builder.elementNames.size(), kotlin.collections.c.H0(descriptors), builder);
    }

    public CreatedAt(double d) {
        this.createdAt = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CreatedAt) {
            // Double.compare, not ==, treats NaN as equal to NaN and tells 0.0 from -0.0. For
            // example, 0.0 against -0.0 compares nonzero, so those two values are unequal.
            return Double.compare(this.createdAt, ((CreatedAt) obj).createdAt) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Double.hashCode follows the same bit-level view of the value as Double.compare, so
        // values that are equal always hash the same.
        return Double.hashCode(this.createdAt);
    }

    @Override
    public final String toString() {
        return "CreatedAt(createdAt=" + this.createdAt + ")";
    }
}
