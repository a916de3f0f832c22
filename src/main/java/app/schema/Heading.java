/*
 * Immutable pair of doubles, trueHeading and headingAccuracy, serialized through
 * Heading$Companion. The static descriptor registers the serial name "ai.misato.schema.Heading"
 * with no type parameters. Equality and hashing compare both fields bit-wise through Double.
 */
package app.schema;

import ai.misato.schema.Heading$Companion;

import app.descriptors.DescriptorFactory;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.descriptors.SerialDescriptor;

@Serializable(with = Heading$Companion.class)
public final class Heading {
    
    public final double trueHeading;
    
    public final double headingAccuracy;
    
    
    public Heading(double p_trueHeading, double p_headingAccuracy) {
        this.trueHeading = p_trueHeading;
        this.headingAccuracy = p_headingAccuracy;
    }
    
    
    public final int hashCode() {
        // The hash is 31 times the trueHeading hash plus the accuracy hash. Double.hashCode works
        // from the same bit pattern as Double.compare, so hash and equals stay consistent.
        int accuracy = Double.hashCode(headingAccuracy) + ((Double.hashCode(trueHeading)) * 31);
        return accuracy;
    }
    
    
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Heading)) return false;
        Heading heading = (Heading) other;
        // Uses Double.compare rather than ==. Two NaN headings are therefore equal, while
        // Heading(0.0, 1.0) and Heading(-0.0, 1.0) are not.
        if (Double.compare(trueHeading, heading.trueHeading) != 0) return false;
        if (Double.compare(headingAccuracy, heading.headingAccuracy) != 0) return false;
        return true;
    }
    
    
    public final String toString() {
        return "Heading(trueHeading=" + trueHeading + ", headingAccuracy=" + headingAccuracy + ")";
    }
    
    public static final Heading$Companion Companion = new Heading$Companion();
    /**
     * The descriptor is built once, at class load, after Companion.
     */
    public static final SerialDescriptor descriptor =
            DescriptorFactory.buildClassDescriptor("ai.misato.schema.Heading", new SerialDescriptor[0], new SchemaDescriptorBuilder(19));
}
