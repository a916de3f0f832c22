/*
 * Draws one entry of a file list, either as a fixed-size thumbnail in a lazy list or as a
 * caller-supplied cell inside a lazy grid.
 */
package app.ui.items

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import containers.GridCell
import filters.FilterListener
import images.FileImage
import palette.LocalPalette
import app.ui3.Pixel
import theme.Border
import java.io.File

/**
 * Thumbnail of one file in the file strip; the selected one gets a border in the accent color.
 */
@Composable
fun LazyItemScope.FileItemContent(
    index: Int,
    content: List<File>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit
) {
    // index must be a valid position in content, or this lookup throws.
    val file = content[index]
    val borderColor = if (index == selectedIndex) {
        LocalPalette.current.accent
    } else {
        Color.Transparent
    }
    FileImage(
        file = file,
        width = Pixel(74),
        height = Pixel(96),
        border = Border(
            width = if (index == selectedIndex) {
                2
            } else {
                0
            },
            color = borderColor
        ),
        padding = PaddingValues(4.dp),
        onClick = { onSelect.invoke(index) }
    )
}

@Composable
fun LazyGridItemScope.FileItemContent(
    index: Int,
    selectedIndex: Int,
    content: @Composable (Int, FilterListener) -> Unit,
    onSelect: FilterListener
) {
    // The grid variant hands the selection to GridCell and leaves the drawing of the cell to
    // content, which also receives onSelect.
    GridCell(selectedIndex) {
        content(index, onSelect)
    }
}
