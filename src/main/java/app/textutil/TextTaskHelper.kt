/*
 * Provides an integer-selected helper object plus static text and task utilities. The
 * constructor's variant picks what buildValue returns and how toString names the object. The
 * interface callbacks do nothing except recycleImage, which frees a Bitmap. The companion object
 * adds case conversion, array zeroing, and a deletion routine that widens a cursor-based delete so
 * any TextSpan it touches is removed whole. It also maps scroll actions to event names and creates
 * or dispatches g_2 values through an Executor, recording executor failures on a TaggedWrapper.
 */
package app.textutil

import G7.a_2
import G7.g_2
import android.graphics.Bitmap
import android.text.Editable
import android.text.Selection
import app.tasks.TaskDispatcher
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.internal.measurement.zzph
import com.google.android.gms.internal.measurement.zzpk
import com.google.android.gms.internal.measurement.zzpt
import com.google.android.gms.internal.measurement.zzqr
import com.google.android.gms.internal.measurement.zzrg
import com.google.android.gms.internal.measurement.zzrj
import app.request.RequestException
import events.AttributedAction
import input.BatchEditConnection
import io.sentry.S1_2
import io.sentry.clientreport.d_2
import io.sentry.clientreport.f_2
import io.sentry.m_2
import pipeline.PipelineContext
import releasing.ObjectReleaser
import spans.TextSpan
import suppliers.ConnectedStateFilter
import suppliers.LoginProvider
import transform.TextTransform
import app.core.TaggedWrapper
import java.text.BreakIterator
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlin.math.max
import kotlin.math.min

/**
 * One class serves several roles, and the variant number decides which branch buildValue and
 * toString take. For example, getInstance builds variant 14, which falls into buildValue's else
 * branch.
 */
class TextTaskHelper(@JvmField val variant: Int) : f_2, ObjectReleaser, LoginProvider {

    // Every branch except 24 reads the list first so that its holder class is initialized.
    override fun buildValue(): Any = when (variant) {
        17 -> {
            ConnectedStateFilter.items
            // Variant 17 converts the getter's result with toInt(), so it yields an Int rather
            // than the getter's own type.
            zzpb.zzab().toInt()
        }
        18 -> {
            ConnectedStateFilter.items
            zzrj.zzd()
        }
        19 -> {
            ConnectedStateFilter.items
            zzqr.zzc()
        }
        20 -> {
            ConnectedStateFilter.items
            zzpb.zza()
        }
        21 -> {
            ConnectedStateFilter.items
            zzqr.zzi()
        }
        22 -> {
            ConnectedStateFilter.items
            zzqr.zzd()
        }
        23 -> {
            ConnectedStateFilter.items
            zzqr.zzg()
        }
        24 -> zzrg.zzb()
        25 -> {
            ConnectedStateFilter.items
            zzpt.zzb()
        }
        26 -> {
            ConnectedStateFilter.items
            zzpk.zzc()
        }
        27 -> {
            ConnectedStateFilter.items
            zzpk.zzb()
        }
        else -> {
            // Any variant not listed above ends up here, including 14 from getInstance.
            ConnectedStateFilter.items
            zzph.zzc()
        }
    }

    override fun toString(): String = when (variant) {
        // Only variant 3 has its own name; every other variant uses the default Object string.
        3 -> "REMOVE_FROZEN"
        else -> super.toString()
    }

    // Client-report callbacks record nothing.
    override fun b(toggle: d_2, flags: m_2) {}
    override fun m(toggle: d_2, flags: m_2, aNew: Long) {}
    override fun q(toggle: d_2, event: S1_2) {}
    /**
     * Returns the same payload, so this step leaves the pipeline context unchanged.
     */
    override fun k(payload: PipelineContext): PipelineContext = payload
    override fun s(toggle: d_2, payload: PipelineContext) {}

    /**
     * The cast throws ClassCastException for anything that is not a Bitmap; once recycled, the
     * bitmap's pixels can no longer be used.
     */
    override fun recycleImage(obj: Any) {
        obj as Bitmap
        obj.recycle()
    }

    companion object {
        @JvmField
        var instance: TextTaskHelper? = null

        @JvmStatic
        fun getInstance(): TextTaskHelper {
            // Created on the first call with variant 14 and reused afterwards; because instance is
            // a public var, setting it to null makes the next call build a new one.
            if (instance == null) {
                instance = TextTaskHelper(14)
            }
            return instance!!
        }

        @JvmStatic
        fun changeCase(text: String, transform: TextTransform?): String {
            // A null transform or any value other than the three handled cases returns the text
            // unchanged; upper and lower case follow the device's default locale.
            return when (transform) {
                TextTransform.UPPERCASE -> {
                    text.uppercase(Locale.getDefault())
                }
                TextTransform.LOWERCASE -> {
                    text.lowercase(Locale.getDefault())
                }
                TextTransform.CAPITALIZE -> {
                    val result =
                        StringBuilder(text.length)
                    // Word boundaries also split out spaces and punctuation, and each segment gets
                    // its first character uppercased. For example, "hello world" gives boundaries
                    // 0, 5, 6, 11 and segments "hello", " ", "world", producing "Hello World". The
                    // rest of each segment is kept as is, so "hELLO" becomes "HELLO".
                    val wordIterator = BreakIterator.getWordInstance()
                    wordIterator.setText(text)
                    var wordBoundaryIndex1 = wordIterator.first()
                    var wordBoundaryIndex2 = wordIterator.next()
                    while (wordBoundaryIndex2 != BreakIterator.DONE) {
                        var word = text.substring(wordBoundaryIndex1, wordBoundaryIndex2)
                        // Guards the index-0 read in case a segment is empty.
                        if (word.isNotEmpty()) {
                            val startingChar =
                                word[0].uppercaseChar()
                            word = startingChar.toString() + word.substring(1)
                        }
                        result.append(word)
                        wordBoundaryIndex1 = wordBoundaryIndex2
                        wordBoundaryIndex2 = wordIterator.next()
                    }
                    result.toString()
                }
                else -> {
                    text
                }
            }
        }

        @JvmStatic
        fun zeroArray(arr: DoubleArray) {
            // Overwrites in place; an empty array is left as it is.
            for (i in arr.indices) {
                arr[i] = 0.0
            }
        }

        @JvmStatic
        fun deleteSpannedText(
            vi: BatchEditConnection,
            editable: Editable?,
            beforeN: Int,
            afterN: Int,
            deleteBySurrogate: Boolean
        ): Boolean {
            // Returns true only when text was actually deleted, which happens only if the range
            // touches at least one TextSpan; otherwise the text is left alone and false is
            // returned.
            if (editable == null || beforeN < 0 || afterN < 0) {
                return false
            }

            var selectionStart = Selection.getSelectionStart(editable)
            var selectionEnd = Selection.getSelectionEnd(editable)

            // Works only on a collapsed cursor; no selection, or a selected range, returns false.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }

            var deleteStart: Int
            var deleteEnd: Int

            // In surrogate mode, beforeN and afterN count code points, so a surrogate pair is
            // never split; an unpaired surrogate in the walk makes the whole call return false.
            if (deleteBySurrogate) {
                val codePointBeforeLimit = max(beforeN, 0)
                deleteStart = findCodePointBeforeIndex(editable, selectionStart, codePointBeforeLimit)
                val codePointAfterLimit = max(afterN, 0)
                deleteEnd = findCodePointAfterIndex(editable, selectionEnd, codePointAfterLimit)
                if (deleteStart == -1 || deleteEnd == -1) return false
            } else {
                // Otherwise the counts are UTF-16 chars, clamped to the text. For example, cursor
                // 2 with beforeN 5 starts at 0.
                deleteStart = max(selectionStart - beforeN, 0)
                deleteEnd = min(selectionEnd + afterN, editable.length)
            }

            val spans = editable.getSpans(
                deleteStart,
                deleteEnd,
                TextSpan::class.java
            )

            if (spans != null && spans.isNotEmpty()) {
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    // Widens the range to cover each overlapping span in full. For example, cursor
                    // 10 with beforeN 1 gives 9..10; a span over 4..10 widens it to 4..10, so the
                    // span's text goes entirely.
                    deleteStart = min(spanStart, deleteStart)
                    deleteEnd = max(spanEnd, deleteEnd)
                }

                deleteStart = max(deleteStart, 0)
                deleteEnd = min(deleteEnd, editable.length)
                // Bracketing the delete in a batch edit makes the connection see it as one change.
                vi.beginBatchEdit()
                editable.delete(deleteStart, deleteEnd)
                vi.endBatchEdit()
                return true
            }

            return false
        }

        @JvmStatic
        fun ContentEdit(type: AttributedAction): String =
            when (type.ordinal) {
                0 -> "topScrollBeginDrag"
                1 -> "topScrollEndDrag"
                2 -> "topScroll"
                3 -> "topMomentumScrollBegin"
                4 -> "topMomentumScrollEnd"
                else -> throw NoWhenBranchMatchedException()
            }

        @JvmStatic
        fun dispatchCompletion(
            tracker: TaggedWrapper,
            enqueueFunction: a_2,
            currentTask: g_2,
            executor: Executor
        ) {
            try {
                executor.execute(G7.f_2(enqueueFunction, currentTask, tracker, 0))
            } catch (error: Exception) {
                tracker.setException(RequestException(error))
            }
        }

        @JvmStatic
        fun forError(error: Exception): g_2 {
            val task = g_2()
            // Under the lock on a, if b is unset it sets b and e, wakes every thread waiting on a,
            // then calls h() and returns the object.
            synchronized(task.a) {
                if (!task.b) {
                    task.b = true
                    task.e = error
                    (task.a as java.lang.Object).notifyAll()
                    task.h()
                    return task
                }
            }
            throw IllegalStateException("Cannot set the error on a completed task.")
        }

        @JvmStatic
        fun callAsync(
            executor: Executor,
            callable: Callable<*>
        ): g_2 {
            // An executor failure is recorded on the tracker, and its payload is returned as g_2
            // in both outcomes.
            val tracker = TaggedWrapper(11)
            try {
                executor.execute(TaskDispatcher(3, callable, tracker))
            } catch (error: Exception) {
                tracker.setException(RequestException(error))
            }
            return tracker.payload as g_2
        }

        @JvmStatic
        fun forResult(result: Any?): g_2 =
            when {
                // Null and Boolean results reuse the shared static values g, h and i; any other
                // value gets a new g_2, and a false return from j makes this throw.
                result == null -> g_2.g
                result is Boolean -> if (result == true) { g_2.h } else { g_2.i }
                else -> {
                    val task = g_2()
                    if (!task.j(result)) {
                        throw IllegalStateException("Cannot set the result of a completed task.")
                    }
                    task
                }
            }

        // Walks back over whole code points; returns -1 on an unpaired surrogate.
        private fun findCodePointBeforeIndex(editable: Editable, cursor: Int, codePointLimit: Int): Int {
            var index = cursor
            var numCodePoints = codePointLimit
            // An out-of-range cursor or a negative limit gives -1.
            if (index < 0 || editable.length < index || numCodePoints < 0) {
                return -1
            }
            // Set after a low surrogate; the next character back must be its high surrogate.
            var waitingForHighSurrogate = false
            while (true) {
                if (numCodePoints == 0) {
                    return index
                }
                // Hitting the start of the text ends the walk at 0 unless a low surrogate is still
                // waiting for its high half. For example, for 'a' followed by an emoji pair at
                // 1..2 and cursor 3 with limit 1: index 2 (low) sets waiting, index 1 (high) uses
                // the count, and the function returns 1, so both halves are deleted.
                if (--index < 0) {
                    return if (waitingForHighSurrogate) -1 else 0
                }
                val c = editable[index]
                if (waitingForHighSurrogate) {
                    if (!Character.isHighSurrogate(c)) {
                        return -1
                    }
                    --numCodePoints
                    waitingForHighSurrogate = false
                } else if (!Character.isSurrogate(c)) {
                    --numCodePoints
                } else if (Character.isHighSurrogate(c)) {
                    // A high surrogate met first when walking backwards has no low half after it
                    // in this walk, so it counts as unpaired.
                    return -1
                } else {
                    waitingForHighSurrogate = true
                }
            }
        }

        // Walks forward over whole code points; returns -1 on an unpaired surrogate.
        private fun findCodePointAfterIndex(editable: Editable, cursor: Int, codePointLimit: Int): Int {
            var index = cursor
            var numCodePoints = codePointLimit
            val length = editable.length
            if (index < 0 || length < index || numCodePoints < 0) {
                return -1
            }
            // Set after a high surrogate; the next character must be its low surrogate.
            var waitingForLowSurrogate = false
            while (true) {
                if (numCodePoints == 0) {
                    return index
                }
                if (index >= length) {
                    // Reaching the end returns the length, or -1 if a high surrogate is still
                    // waiting for its low half.
                    return if (waitingForLowSurrogate) -1 else length
                }
                val c = editable[index]
                if (waitingForLowSurrogate) {
                    if (!Character.isLowSurrogate(c)) {
                        return -1
                    }
                    --numCodePoints
                    index++
                    waitingForLowSurrogate = false
                } else if (!Character.isSurrogate(c)) {
                    --numCodePoints
                    index++
                } else if (Character.isLowSurrogate(c)) {
                    // A low surrogate without a preceding high surrogate is unpaired.
                    return -1
                } else {
                    index++
                    waitingForLowSurrogate = true
                }
            }
        }
    }
}
