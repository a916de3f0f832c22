/*
 * ScenesPaywallLimit variant whose wire value is stored by the superclass; because equals checks
 * only instanceof and hashCode returns a constant, a new SceneCountMetricType built with any value
 * still equals SCENE_COUNT.
 */
package app.schema;

/**
 * One known ScenesPaywallLimit wire value, "sceneCount". Equality is by class only.
 */
public final class SceneCountMetricType extends ScenesPaywallLimit {
    public static final SceneCountMetricType SCENE_COUNT = new SceneCountMetricType("sceneCount");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof SceneCountMetricType;
    }

    @Override
    public final int hashCode() {
        return 1520316823;
    }

    @Override
    public final String toString() {
        return "SceneCount";
    }

    public SceneCountMetricType(String value) {
        super(value);
    }
}
