/*
 * Provides the fixed list of the six known FeatureFlag singletons, in declaration order, for the
 * lazy holder set up in FeatureFlag's static initializer.
 */
package ai.misato.client.core;

import kotlin.jvm.functions.Function0;

import qn.Lambda;

import v9.CollectionHelper;

public final class AllFeatureFlags extends Lambda implements Function0 {
    public static final AllFeatureFlags INSTANCE = new AllFeatureFlags();

    public AllFeatureFlags() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // A new named flag must be added here and to the decoder's switch together.
        return CollectionHelper.listOf(new FeatureFlag[]{FeatureFlag.ShowFlags.INSTANCE, FeatureFlag.Superwall.INSTANCE, FeatureFlag.AppOpenPaywall.INSTANCE, FeatureFlag.MyCapturesPaywall.INSTANCE, FeatureFlag.ProjectTeams.INSTANCE, FeatureFlag.OnboardNativePaywall.INSTANCE});
    }
}
