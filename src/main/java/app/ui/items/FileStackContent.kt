/*
 * Builds a file review screen: a count bar, a row of thumbnails, an actions bar, a pager of large
 * previews with a delete button, and a page indicator. Every part reads the same content list and
 * selectedIndex. Selection and list changes go back out through onSelect and onContentChange for
 * the caller to store. Deletion runs through DeleteFileAction, which receives the selected index
 * as its limit.
 */
package app.ui.items

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import bars.BarRow
import containers.ZStack
import flex.fillRemaining
import images.FileImage
import indicator.PageIndicator
import lists.HList
import pager.FilePager
import palette.currentColors
import app.ui3.Percent
import app.ui3.Pixel
import style.solidBorder
import theme.LocalTheme
import java.io.File

/**
 * Width and height, in pixels, of the square delete button.
 */
const val FILE_DISK_ICON_SIZE = 40

/**
 * Delete button of a file preview; it is only enabled while more than one file is left.
 */
@Composable
fun BoxScope.DeleteFileButton(
    file: File,
    content: List<File>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onContentChange: (List<File>) -> Unit
) {
    // Disabling the button at one file keeps it from emptying the list. With index 2 selected
    // among 3 files, deletion leaves 2 files, so onSelect(1) moves the selection onto the last
    // one.
    ZStack(
        enabled = content.size > 1,
        shape = RoundedCornerShape(20),
        padding = PaddingValues(10.dp),
        width = Pixel(FILE_DISK_ICON_SIZE),
        height = Pixel(FILE_DISK_ICON_SIZE),
        background = currentColors().overlay,
        border = solidBorder(LocalTheme.current.borderColor),
        onClick = DeleteFileAction(
            limit = selectedIndex,
            file = file,
            content = content,
            onCountChange = onSelect,
            onContentChange = onContentChange
        )
    ) {
        TrashCanFilledIcon()
    }
}

/**
 * Large preview of one file with the delete button laid over it.
 */
@Composable
fun BoxScope.FilePreview(
    file: File,
    content: List<File>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onContentChange: (List<File>) -> Unit
) {
    FileImage(
        file = file,
        contentScale = ContentScale.Fit,
        aspectRatio = 0.75f
    )
    // The overlay spans the full width with the image's 0.75 aspect ratio, so the button sits at
    // the image's bottom-end corner.
    ZStack(
        alignment = Alignment.BottomEnd,
        width = Percent(100),
        height = Percent(100),
        aspectRatio = 0.75f
    ) {
        DeleteFileButton(file, content, selectedIndex, onSelect, onContentChange)
    }
}

@Composable
fun ColumnScope.FileStackContent(
    listState: LazyListState,
    content: List<File>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onContentChange: (List<File>) -> Unit
) {
    BarRow {
        FileCountLabel(content)
    }
    HList(
        state = listState,
        width = Percent(100),
        height = Pixel(88)
    ) {
        items(content.size) { index ->
            FileItemContent(index, content, selectedIndex, onSelect)
        }
    }
    BarRow {
        FileListActions()
    }
    val pagerModifier = fillRemaining()
    FilePager(
        content,
        selectedIndex,
        onSelect,
        modifier = pagerModifier,
        contentPadding = PaddingValues(16.dp)
    ) { page ->
        ZStack {
            // Every page gets the shared selectedIndex. A delete on any page therefore uses the
            // selected index, not page, as its limit.
            FilePreview(content[page], content, selectedIndex, onSelect, onContentChange)
        }
    }
    // The indicator is given the file count only, not the selected index.
    PageIndicator(
        count = content.size,
        color = LocalTheme.current.borderColor,
        padding = PaddingValues(16.dp)
    )
}
