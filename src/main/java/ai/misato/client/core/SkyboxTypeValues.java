/*
 * When invoked, returns the list of known skybox singletons, capsule then sphere. Custom values
 * never appear in it.
 */
package ai.misato.client.core;

import kotlin.jvm.functions.Function0;

import intrinsics.Lambda;

import collections.Lists;

public final class SkyboxTypeValues extends Lambda implements Function0 {
    public static final SkyboxTypeValues INSTANCE = new SkyboxTypeValues();

    public SkyboxTypeValues() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Lists.listOf(new SkyboxType[]{SkyboxType.CapsuleType.instance, SkyboxType.SphereType.instance});
    }
}
