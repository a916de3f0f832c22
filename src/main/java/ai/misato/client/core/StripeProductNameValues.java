/*
 * When invoked, returns the two known product singletons, pro first and primeTeam second.
 * CustomProductName values never appear in it.
 */
package ai.misato.client.core;

import kotlin.jvm.functions.Function0;

import intrinsics.Lambda;

import collections.Lists;

public final class StripeProductNameValues extends Lambda implements Function0 {
    public static final StripeProductNameValues INSTANCE = new StripeProductNameValues();

    public StripeProductNameValues() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Lists.listOf(new StripeProductName[]{StripeProductName.ProProduct.instance, StripeProductName.PrimeTeamProduct.instance});
    }
}
