/*
 * Returns, as a list, the lower and upper bound values read from the content passed as the second
 * argument; the first argument is ignored.
 */
package app.download

import app.ui3.Draw3dHelper
import kotlin.jvm.internal.Lambda

class SizePairLambda(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val content = p2 as FoldersInheritedSharedContinuation
        val integers = arrayOf(content.bounds.lower.read(), content.bounds.upper.read())
        return Draw3dHelper.asList(integers)
    }

    companion object {
        /**
         * The shared instance declares an arity of 2 to match invoke.
         */
        @JvmField
        val INSTANCE = SizePairLambda(2)
    }
}
