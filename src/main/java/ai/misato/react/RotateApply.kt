/*
 * Stateless callback that passes a handle to native rotate apply and returns its Long result.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

object RotateApply : (Long) -> Long {
    override fun invoke(it: Long) = NativeApi.Rotate.apply(it)
}
