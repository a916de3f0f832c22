/*
 * EffectScope that returns each given function unchanged, adding no wrapping around it.
 */
package app.location;

import ai.misato.utilities.EffectScope;

import kotlin.jvm.functions.Function0;

public final class IdentityEffectScope implements EffectScope {

    @Override
    public final Function0 wrap(Function0 function) {

        return function;

    }
}
