/*
 * Declares the TRANSFORM_LAYER action type as an ActionType singleton. Equality is by class alone,
 * so any TransformLayer matches the shared instance, and the hash is fixed.
 */
package app.schema;

public final class TransformLayer extends ActionType {
    public static final TransformLayer TRANSFORM_LAYER = new TransformLayer("TRANSFORM_LAYER");

    public TransformLayer(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof TransformLayer;
    }

    @Override
    public final int hashCode() {
        return -703449243;
    }

    @Override
    public final String toString() {
        return "TransformLayer";
    }
}
