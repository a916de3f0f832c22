/*
 * Maps a finished Task according to caseIndex: case 0 returns the instance from its TaggedHolder
 * result and throws if that result is null, while any other index returns Task.j, a failed task
 * from param.c(), or Task.g.
 */
package app.bridge

import bolts.Continuation
import bolts.Task

import com.facebook.react.runtime.ReactHostImpl

import app.textutil.TextTaskHelper

class TaskContinuation(
    val caseIndex: Int,
) : Continuation<Any?, Any?> {
    override fun b(param: Task<Any?>): Any? = when (caseIndex) {
        0 -> {
            val unused = ReactHostImpl.x

            val state = param.d() ?: throw IllegalStateException("Required value was null.")
            state as TaggedHolder

            state.instance
        }

        else -> {
            if (param.e()) {
                Task.j
            } else if (param.f()) {
                TextTaskHelper.failedTask(param.c())
            } else {
                Task.g
            }
        }
    }
}
