/*
 * Executes a call on the React instance it receives: it calls the host's `p.d` with the module
 * name, then the instance's `f` with the call id and method name, and then invokes the callback
 * with no arguments.
 */
package app.bridge

import com.facebook.react.bridge.Callback
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.ReactInstance

class CallFunctionLambda(val host: ReactHostImpl, val moduleName: String, val callId: Int, val methodName: String, val callback: Callback) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val instance = arg as ReactInstance
        host.p.d(moduleName, "Execute")
        instance.f(callId, methodName)
        callback.invoke(*arrayOf<Any>())
    }
}
