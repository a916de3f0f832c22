/*
 * Finds the text range covered by moving one page up or down from an offset, where a page is the
 * rounded height of the node's bounds. previous and next read that height from node.bounds() and
 * map the offset to a line. They shift the line's top by the height, map the result back to a line
 * and turn it into an offset with getLineBoundary. Each returns a range, or null for empty text,
 * an offset already at the edge, or an IllegalStateException while reading bounds.
 */
package app.dispatch

import app.semantics.TextNode
import app.style.Direction
import app.text.TextLayout

// Moves through the text in steps of the node's visible height.
class TextOffsetFinder : SegmentFinder() {

    /**
     * Source of the page height; it must be set before previous or next is called.
     */
    lateinit var node: TextNode
    companion object {
        @JvmField // ktlint-disable member-ordering
        var instance: TextOffsetFinder? = null
        /**
         * previous passes Rtl, so on a left-to-right paragraph the range starts at the line's
         * start.
         */
        @JvmField // ktlint-disable member-ordering
        val rtlDirection: Direction = Direction.Rtl
        @JvmField // ktlint-disable member-ordering
        val ltrDirection: Direction = Direction.Ltr
    }

    /**
     * Maps offsets to lines and lines to vertical positions for the text that text() returns.
     */
    lateinit var layoutResult: TextLayout

    override fun previous(current: Int): IntArray? {
        val textLen = this.text().length
        // Empty text, or an offset at or before 0, yields null.
        if (!(textLen <= 0)) {
            if (current <= 0) {
                return null
            }

            var round: Int
            try {
                val node = this.node
                val bounds = node.bounds()
                // Rounds half up, e.g. top 10.2 and bottom 310.7 give 301.
                round = Math.round(bounds.bottom - bounds.top)
            } catch (e: IllegalStateException) {
                return null
            }

            val length = text().length
            // An offset past the end is clamped to the text length.
            val selectionEnd = if (length <= current) length else current
            val line = layoutResult.lineForOffset(selectionEnd)
            val pos = layoutResult.paragraphs.lineTop(line) - round.toFloat()

            val newLine = if (pos > 0.0f) {
                layoutResult.paragraphs.lineAt(pos)
            } else {
                0
            }

            val selectionStart = getLineBoundary(if (selectionEnd == text().length && newLine < line) newLine + 1 else newLine, rtlDirection)
            return range(selectionStart, selectionEnd)
        }
        return null
    }

    override fun next(current: Int): IntArray? {
        if (text().length <= 0) {
            return null
        }
        // An offset at or past the end yields null; a negative one is treated as 0 below.
        if (current >= text().length) {
            return null
        }

        val round: Int
        try {
            val node = this.node
            val bounds = node.bounds()
            round = Math.round(bounds.bottom - bounds.top)
        } catch (e: IllegalStateException) {
            return null
        }

        var selectionStart = current

        if (current <= 0) {
            selectionStart = 0
        }

        val startIndex = layoutResult.lineForOffset(selectionStart)
        val pos = layoutResult.paragraphs.lineTop(startIndex) + round
        // A position before the last line's top maps to a line; otherwise the line count is used,
        // so the range reaches the last line.
        val line = if (pos < layoutResult.paragraphs.lineTop(layoutResult.paragraphs.lineCount - 1)) {
            layoutResult.paragraphs.lineAt(pos)
        } else {
            layoutResult.paragraphs.lineCount
        }

        val boundary = getLineBoundary(line - 1, ltrDirection) + 1
        return range(selectionStart, boundary)
    }

    // Gives the line's start offset when its paragraph runs against dir, else its last offset.
    fun getLineBoundary(line: Int, dir: Direction): Int {
        // The line's start offset picks the paragraph whose direction is compared with dir.
        val direction = layoutResult.lineStart(line)
        return if (dir != layoutResult.paragraphDirection(direction)) {
            layoutResult.lineStart(line)
        } else {
            layoutResult.lineEnd(line, false) - 1
        }
    }
}
