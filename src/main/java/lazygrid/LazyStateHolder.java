/*
 * Mutable holder that pairs a size calculation with the latest constraints, slot arrays and
 * spacing; the constraints start from a default value and the slots start as null.
 */
package lazygrid;

import sizing.SizeCalculation;

import pipeline.PipelineContext;

import unit.ConstraintsFactory;

public final class LazyStateHolder {
    public final SizeCalculation calculation;
    public long constraints;
    public PipelineContext slots;
    public float spacing;

    public LazyStateHolder(SizeCalculation calculation) {
        this.calculation = calculation;
        this.constraints = ConstraintsFactory.createDefault(0, 0, 15);
    }
}
