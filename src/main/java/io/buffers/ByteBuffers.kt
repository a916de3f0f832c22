/*
 * Copies len bytes from rc at rOffset into destination at wOffset, using absolute offsets so
 * neither buffer's position or limit changes.
 */
package io.buffers

import java.nio.ByteBuffer
import java.nio.ByteOrder

public object ByteBuffers {

    public val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)

    public fun copyBytes(rc: ByteBuffer, destination: ByteBuffer, rOffset: Int, len: Int, wOffset: Int) {
        if (rc.hasArray() && destination.hasArray() && !rc.isReadOnly && !destination.isReadOnly) {
            // arrayOffset is added because either buffer may be a slice that starts partway into
            // its backing array.
            System.arraycopy(rc.array(), rc.arrayOffset() + rOffset, destination.array(), destination.arrayOffset() + wOffset, len)
        } else {
            // Works on duplicates, so only the copies' position and limit move.
            val r = rc.duplicate()
            r.position(rOffset)
            r.limit(rOffset + len)
            val w = destination.duplicate()
            w.position(wOffset)
            w.put(r)
        }
    }
}
