// Out of the build: library bodies that R8 merged into AppHelpers' companion (moved here from
// AppHelpers.kt; nothing in the tree calls them): Ktor's Content-Type parser and packet reader,
// Material Components' shape drawable, corner treatments and attribute colours (not served),
// react-native-svg's length units (not served), React Native's text line metrics and
// androidx.core's private XYZ cache. They name those libraries' classes under minified names.
package app.util2

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMapBuilder
import com.facebook.react.bridge.WritableArray
import com.horcrux.svg.SVGLength.UnitType
import java.io.EOFException
        /**
         * Parses a Content-Type header value.
         *
         * @param header content type header text
         * @return the parsed content type
         * @throws A9.e_2 if the header is malformed
         */
        @JvmStatic
        fun parseContentType(header: String): Fc.g_2 {
            // A blank header yields the default content type instead of an error.
            if (zd.j_2.g0(header)) {
                return Fc.g_2.f
            }
            // Only one parsed header value is used. Its value supplies the type text, and its
            // params reach the result unchanged.
            val headerValue = hd.f_2.A0(r9.c.y(header)) as Fc.k_2
            val value = headerValue.a
            val params = headerValue.b
            var slashIndex = zd.j_2.d0(value, '/', 0, 6)
            if (slashIndex == -1) {
                // A value without a slash is accepted only when it is exactly "*", which is
                // treated as the default type. Anything else is malformed.
                if (zd.j_2.B0(value).toString() != "*") {
                    throw A9.e_2("Bad Content-Type format: $header", 1, false)
                }
                return Fc.g_2.f
            }
            // For "text/html", slashIndex is 4, type is "text" and, once the index moves past the
            // slash, subtype is "html".
            val type = zd.j_2.B0(value.substring(0, slashIndex)).toString()
            // A value that starts with a slash, such as "/html", leaves the type empty and throws.
            if (type.length == 0) {
                throw A9.e_2("Bad Content-Type format: $header", 1, false)
            }
            slashIndex++
            val subtype = zd.j_2.B0(value.substring(slashIndex)).toString()
            // Spaces inside type or subtype are rejected after trimming. A second slash in the
            // subtype is also malformed. For example, "text/html/x" throws.
            if (zd.j_2.X(type, ' ') || zd.j_2.X(subtype, ' ')) {
                throw A9.e_2("Bad Content-Type format: $header", 1, false)
            }
            // An empty subtype, as in "text/", throws as well.
            if (subtype.length == 0 || zd.j_2.X(subtype, '/')) {
                throw A9.e_2("Bad Content-Type format: $header", 1, false)
            }
            return Fc.g_2(type, subtype, params)
        }

        // Reads from the current chunk when it has room, otherwise from a prepared chunk.
        @JvmStatic
        fun readShort(input: ad.d_2): Short {
            val limit = input.e
            val position = input.d
            // The fast path needs strictly more than 2 bytes left. When exactly 2 remain, the
            // slower prepared-chunk path is used, which also advances to the next chunk.
            if (limit - position > 2) {
                // For example, position 10 and limit 13 leave 3 bytes, so the short is read at 10
                // and position becomes 12.
                input.d = position + 2
                return input.c_2.getShort(position)
            }
            val buffer = bd.c.d(input, 2)
            if (buffer == null) {
                B6.a_2.o0(2)
                throw NullPointerException()
            }
            val data = buffer.a
            val readPosition = buffer.b
            // Fewer than 2 bytes between readPosition and the buffer's end stops the read with
            // EOFException, before any bytes are consumed.
            if (buffer.c - readPosition < 2) {
                throw EOFException("Not enough bytes to read a short integer of size 2.")
            }
            val value = data.getShort(readPosition)
            // Consumes the 2 bytes from the prepared buffer, then hands the buffer back so the
            // input's position stays consistent.
            buffer.c(2)
            bd.c.a(input, buffer)
            return value
        }

        // Sums the elevation of all parent views and stores it on the drawable.
        @JvmStatic
        fun syncViewOffset(view: View, drawable: V9.g_2) {
            // Nothing happens unless the drawable's state holds a provider with its flag set.
            // Without one, the stored elevation keeps its previous value.
            val overlayProvider = drawable.a.b
            if (overlayProvider != null && overlayProvider.a) {
                var parent = view.parent
                var elevation = 0.0f
                // Walks up through every View ancestor until it reaches a non-View parent, such as
                // the view root.
                while (parent is View) {
                    val parentView = parent
                    x3.N_2.a
                    elevation += x3.G_2.e(parentView)
                    parent = parentView.parent
                }
                val state = drawable.a
                // The drawable is refreshed only when the summed elevation actually changed, to
                // avoid redundant invalidation.
                if (state.l != elevation) {
                    // For example, two ancestors contributing 4 and 2 store 6 and call
                    // drawable.l(). A second call over the same tree sums 6 again and changes
                    // nothing.
                    state.l = elevation
                    drawable.l()
                }
            }
        }

        // Moves the range start past leading whitespace.
        @JvmStatic
        fun skipWhitespace(text: Hc.e_2, range: Hc.k_2) {
            var index = range.a
            val end = range.b
            // If the range already starts on a non-whitespace character or is empty, range.a is
            // left untouched.
            if (index < end && kotlin.text.a_2.b(text[index])) {
                while (++index < end && kotlin.text.a_2.b(text[index])) {
                }
                // For example, if the characters at 0 and 1 are whitespace and the one at 2 is
                // not, range 0..5 ends with range.a at 2. A range made only of whitespace ends
                // with range.a equal to range.b.
                range.a = index
            }
        }

        /**
         * Each call builds a new P1.k0_2 holding Unit, with the shared policy object P1.d0_2.b.
         */
        @JvmStatic
        fun createUnitState(): P1.b0_2 {
            val policy = P1.d0_2.b
            return P1.k0_2(Unit, policy)
        }

        @JvmStatic
        fun createCornerTreatment(type: Int): o.d_2 {
            // Type 1 gives the d_2 treatment. Any other value, including 0, gives i_2.
            if (type != 0) {
                if (type != 1) {
                    return V9.i_2()
                }
                return V9.d_2()
            }
            return V9.i_2()
        }

        // Returns the index of the first whitespace character in the range.
        @JvmStatic
        fun skipNonWhitespace(text: Hc.e_2, range: Hc.k_2): Int {
            // Unlike skipWhitespace, this method only reads range and never writes it. The caller
            // gets the stop index as the return value.
            var index = range.a
            val end = range.b
            if (index < end && !kotlin.text.a_2.b(text[index])) {
                while (++index < end && !kotlin.text.a_2.b(text[index])) {
                }
            }
            // For example, "ab c" with range 0..4 returns 2. A range that starts on whitespace, or
            // an empty one, returns range.a itself.
            return index
        }

        @JvmStatic
        fun resolveLength(length: com.horcrux.svg.Q_2?, relative: Double, scale: Double, fontSize: Double): Double {
            // A null length resolves to 0.0 whatever relative, scale and fontSize are.
            if (length == null) {
                return 0.0
            }
            val unit = length.b
            val value = length.a
            val result = when (unit) {
                // Absolute units are converted at 90 units per inch: 1in = 90, 1cm = 35.43307, 1mm
                // = 3.543307, 1pt = 1.25, 1pc = 15. An ex is taken as half the font size.
                // Percentages use relative and are not scaled.
                UnitType.NUMBER, UnitType.PX -> value * 1.0 * scale
                // For example, 50% with relative 200 gives 100 at any scale. 2cm at scale 1 gives
                // 70.86614, and 3em at fontSize 16 and scale 2 gives 96.
                UnitType.PERCENTAGE -> value / 100.0 * relative
                UnitType.EMS -> value * fontSize * scale
                UnitType.EXS -> value * (fontSize / 2.0) * scale
                UnitType.CM -> value * 35.43307 * scale
                UnitType.MM -> value * 3.543307 * scale
                UnitType.IN -> value * 90.0 * scale
                UnitType.PT -> value * 1.25 * scale
                UnitType.PC -> value * 15.0 * scale
                else -> value * scale
            }
            return result + 0.0
        }

        @JvmStatic
        fun getColorOrDefault(context: Context, attr: Int, defaultColor: Int): Int {
            val value = Gb.u_2.D(context, attr)
            val color: Int? = if (value != null) {
                val resourceId = value.resourceId
                // A reference is looked up through the context. Otherwise the inline data is used,
                // so an inline value of 0 returns 0, not defaultColor.
                if (resourceId != 0) l3.a_2.getColor(context, resourceId) else value.data
            } else {
                null
            }
            // Returns defaultColor when the attribute does not resolve.
            if (color != null) {
                return color
            }
            return defaultColor
        }

        @JvmStatic
        fun getColor(view: View, attr: Int): Int {
            val context = view.context
            // The view's canonical class name goes to the lookup along with the attribute. Unlike
            // getColorOrDefault, there is no fallback color.
            val value = Gb.u_2.F(attr, view.context, view.javaClass.canonicalName)
            val resourceId = value.resourceId
            // A resource reference is resolved through the context. Otherwise the attribute holds
            // the color inline.
            if (resourceId != 0) {
                return l3.a_2.getColor(context, resourceId)
            }
            return value.data
        }

        // Describes each laid out line in density-independent units.
        @JvmStatic
        fun getLinesArray(text: CharSequence, layout: Layout, context: Context): WritableArray {
            val displayMetrics = context.resources.displayMetrics
            val array = Arguments.createArray()
            // The paint is a copy of the layout's paint, so enlarging its text size for measuring
            // leaves the layout's own paint unchanged.
            val paint: Paint = TextPaint(layout.paint)
            // Text is measured at 100 times the size and divided back, so integer Rect bounds do
            // not lose precision on small fonts.
            paint.textSize = paint.textSize * 100.0f
            val rect = Rect()
            paint.getTextBounds("T", 0, 1, rect)
            // For example, a bound 1000 px tall at the enlarged size on a density of 2.0 gives
            // 1000 / 100 / 2 = 5.0. capHeight and xHeight are measured once and repeated on every
            // line.
            val capHeight = rect.height() / 100.0f / displayMetrics.density
            val rect1 = Rect()
            paint.getTextBounds("x", 0, 1, rect1)
            val xHeight = rect1.height() / 100.0f / displayMetrics.density
            val lineCount = layout.lineCount
            // When lineCount is 0, the loop never runs and an empty array is returned.
            for (line in 0 until lineCount) {
                // A line ending in a newline uses getLineMax, which leaves out the trailing
                // newline's width. Other lines use getLineWidth.
                val width = if (text.length > 0 && text[layout.getLineEnd(line) - 1] == '\n') {
                    layout.getLineMax(line)
                } else {
                    layout.getLineWidth(line)
                }
                val bounds = Rect()
                layout.getLineBounds(line, bounds)
                val map = Arguments.createMap()
                val builder = ReadableMapBuilder(map)
                // Each position and size is divided by density. For example, a line left of 30 px
                // at density 2.0 is reported as x 15.
                builder.put("x", layout.getLineLeft(line) / displayMetrics.density)
                builder.put("y", bounds.top / displayMetrics.density)
                builder.put("width", width / displayMetrics.density)
                builder.put("height", bounds.height() / displayMetrics.density)
                builder.put("descender", layout.getLineDescent(line) / displayMetrics.density)
                // getLineAscent is negative above the baseline, so it is negated to give a
                // positive ascender. The descent is stored as returned.
                builder.put("ascender", -layout.getLineAscent(line) / displayMetrics.density)
                builder.put("baseline", layout.getLineBaseline(line) / displayMetrics.density)
                builder.put("capHeight", capHeight)
                builder.put("xHeight", xHeight)
                // The text runs from getLineStart to getLineEnd, so it keeps a trailing newline
                // even though the width leaves it out.
                builder.put("text", text.subSequence(layout.getLineStart(line), layout.getLineEnd(line)).toString())
                array.pushMap(map)
            }
            return array
        }

        // Computes the XYZ color into the cached array and checks whether its luminance exceeds half.
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // A color of 0 (fully transparent black) returns false without touching the cache.
            // Alpha is ignored for every other color.
            if (color != 0) {
                val cache = n3.a_2.a
                // The DoubleArray(3) is reused per cache slot so repeated calls do not allocate.
                // The size check below guards against a differently sized array having been stored
                // in the same slot.
                var xyz = cache.get() as DoubleArray?
                if (xyz == null) {
                    xyz = DoubleArray(3)
                    cache.set(xyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (xyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                // For white 0xFFFFFF, every channel is 1.0 and stays 1.0 after linearising, so
                // luminance is 0.0722 + 0.7152 + 0.2126 = 1, times 100, which is 100, and the
                // result is true.
                val sr = red / 255.0
                val linearRed = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
                val sg = green / 255.0
                val linearGreen = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
                val sb = blue / 255.0
                val linearBlue = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
                // Converts sRGB channels to linear light first: values below 0.04045 are divided
                // by 12.92, the rest use ((c + 0.055) / 1.055)^2.4. XYZ is then scaled to 0..100,
                // so xyz[1] is relative luminance times 100. For example, mid grey 0x808080 gives
                // about 21.6, which is below 50, so it counts as dark.
                xyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0
                xyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0
                // The comparison is strict, so a luminance of exactly 50 returns false. For
                // example, pure red gives 21.26 and returns false, while pure green gives 71.52
                // and returns true.
                val luminance = xyz[1]
                xyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0
                // The threshold is on linear luminance, not on perceived lightness. Colors that
                // look light, such as mid grey, still return false. The cached array is only
                // written here and never read back for the result.
                if (luminance / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

