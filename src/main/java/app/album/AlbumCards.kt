@file:JvmName("AlbumCards")

package app.album

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.http.pipeline.color

/** The album cards' outline: [width] dp in [color] (packed as ThemeColors holds it). */
fun outline(width: Int, color: Long): BorderStroke = BorderStroke(width.dp, color(color))

/** The album cards' rounded corners; bit 1 of [defaults] leaves the radius at the kit's 12 dp. */
fun cornerShape(defaults: Int): Shape = RoundedCornerShape(12.dp)
