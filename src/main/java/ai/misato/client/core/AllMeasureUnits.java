/*
 * Provides the list of the two known MeasureUnits singletons, imperial before metric. MeasureUnits
 * keeps the lazy holder built from this function in its allValues$delegate field.
 */
package ai.misato.client.core;

import kotlin.jvm.functions.Function0;

import qn.Lambda;

import v9.CollectionHelper;

public final class AllMeasureUnits extends Lambda implements Function0 {
    public static final AllMeasureUnits INSTANCE = new AllMeasureUnits();

    public AllMeasureUnits() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CollectionHelper.listOf(new MeasureUnits[]{MeasureUnits.ImperialUnits.INSTANCE, MeasureUnits.MetricUnits.INSTANCE});
    }
}
