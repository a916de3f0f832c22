/*
 * Holds any sampling string; it adds no equals, hashCode or toString of its own.
 */
package app.schema;

public final class SamplingModeOther extends MeshTopology {

    public SamplingModeOther(final String value) {
        super(value);
    }

}
