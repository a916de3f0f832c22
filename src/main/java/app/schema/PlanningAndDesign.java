/*
 * Declares the planningAndDesign use case as a UseCase singleton. Every PlanningAndDesign instance
 * is equal to every other, and all share one constant hash.
 */
package app.schema;

public final class PlanningAndDesign extends UseCase {
    public static final PlanningAndDesign PLANNING_AND_DESIGN = new PlanningAndDesign("planningAndDesign");

    public PlanningAndDesign(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PlanningAndDesign;
    }

    @Override
    public final int hashCode() {
        return 1846867845;
    }

    @Override
    public final String toString() {
        return "PlanningAndDesign";
    }
}
