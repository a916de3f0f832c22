/*
 * Exposes a segmented Buffer through ByteSourceBase, consuming bytes as they are read, skipped or
 * written out. Running out of data surfaces as IndexOutOfBoundsException, and writeTo walks the
 * segments itself, updating head, pos and size.
 */
package app.io.bufferadapter

import Vd.Buffer
import Vd.SegmentPool
import Vd.b_2
import kc.ByteSourceBase
import java.io.EOFException
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer

class BufferSourceAdapter(
        val buffer: Buffer) : ByteSourceBase() {
    override fun readByte(): Int {
        return try {
            // Masks the byte to 0..255, so byte -1 is returned as 255.
            buffer.readByte().toInt() and 0xFF
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }
    }

    override fun close() {
        buffer.j()
    }

    override fun read(buffer: ByteBuffer) {
        throw UnsupportedOperationException()
    }

    override fun size(): Int {
        return buffer.size.toInt()
    }

    @Throws(IOException::class)
    override fun writeTo(out: OutputStream, byteCount: Int) {
        var remaining = byteCount.toLong()
        val ourBuffer = buffer
        b_2.f(ourBuffer.size, 0L, remaining)

        // Each pass copies up to the rest of one segment. With 10 bytes wanted and a head spanning
        // pos 3 to limit 8, five bytes go out and the next segment becomes head.
        var s = ourBuffer.head
        while (remaining > 0) {
            val s2 = s!!
            val toCopy = minOf(remaining, (s2.limit - s2.pos).toLong()).toInt()
            out.write(s2.data, s2.pos, toCopy)

            // Offsets and size advance only after write returns, so a throwing stream leaves that
            // chunk in the buffer.
            s2.pos += toCopy
            ourBuffer.size -= toCopy.toLong()
            remaining -= toCopy.toLong()

            if (s2.pos == s2.limit) {
                s = s2.pop()
                ourBuffer.head = s
                SegmentPool.recycle(s2)
            }
        }
    }

    override fun skip(byteCount: Int) {
        try {
            buffer.skip(byteCount.toLong())
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }
    }

    override fun peek(byteCount: Int): ByteSourceBase {
        val copy = Buffer()
        copy.write(buffer, byteCount.toLong())
        return BufferSourceAdapter(copy)
    }

    override fun readFully(byteArray: ByteArray, offset: Int, byteCount: Int) {
        var offsetRef = offset
        var byteCountRef = byteCount
        // Read may return fewer bytes than asked, so the method loops. Asking for 10 and getting 6
        // then -1 throws "EOF trying to read 4 bytes".
        while (byteCountRef > 0) {
            val read = buffer.read(byteArray, offsetRef, byteCountRef)
            if (read == -1) {
                throw IndexOutOfBoundsException(
                        "EOF trying to read ${byteCountRef} bytes")
            }
            byteCountRef -= read
            offsetRef += read
        }
    }

}
