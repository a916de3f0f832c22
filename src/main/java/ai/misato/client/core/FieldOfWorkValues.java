/*
 * Zero-argument function (Function0) whose invoke lists the six named UserFieldOfWork singletons;
 * UserFieldOfWork passes the shared instance to Lazies.of when that class initializes.
 */
package ai.misato.client.core;

import kotlin.jvm.functions.Function0;

import runtime.Lambda;

import collections.Lists;

public final class FieldOfWorkValues extends Lambda implements Function0 {
    public static final FieldOfWorkValues instance = new FieldOfWorkValues();

    public FieldOfWorkValues() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // CustomFieldOfWork is absent because a new one is made for each unknown name.
        return Lists.of(new UserFieldOfWork[]{UserFieldOfWork.Builder.INSTANCE, UserFieldOfWork.Designer.INSTANCE, UserFieldOfWork.Fun.INSTANCE, UserFieldOfWork.Other.INSTANCE, UserFieldOfWork.Photographer.INSTANCE, UserFieldOfWork.Artist.INSTANCE});
    }
}
