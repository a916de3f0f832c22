/*
 * Zero-argument function returning a list of the three named Visibility singletons; Visibility
 * passes the shared instance to Lazies.of when that class initializes.
 */
package ai.misato.client.core;

import kotlin.jvm.functions.Function0;

import runtime.Lambda;

import collections.Lists;

public final class VisibilityValues extends Lambda implements Function0 {
    public static final VisibilityValues instance = new VisibilityValues();

    public VisibilityValues() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // CustomVisibility values are made for each string and are not listed.
        return Lists.of(new Visibility[]{Visibility.Public.INSTANCE, Visibility.Unlisted.INSTANCE, Visibility.Private.INSTANCE});
    }
}
