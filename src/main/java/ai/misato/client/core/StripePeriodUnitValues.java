/*
 * When invoked, returns the four known period unit singletons in the order day, month, week, year.
 * This differs from the order in which deserialize tests them.
 */
package ai.misato.client.core;

import kotlin.jvm.functions.Function0;

import intrinsics.Lambda;

import collections.Lists;

public final class StripePeriodUnitValues extends Lambda implements Function0 {
    public static final StripePeriodUnitValues INSTANCE = new StripePeriodUnitValues();

    public StripePeriodUnitValues() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Lists.listOf(new StripePeriodUnit[]{StripePeriodUnit.DayUnit.instance, StripePeriodUnit.MonthUnit.instance, StripePeriodUnit.WeekUnit.instance, StripePeriodUnit.YearUnit.instance});
    }
}
