/*
 * Renders thumbnails with Coil, either as a 720×720 JPEG collage of an ImageSpec's keyframes or as
 * a 512-pixel crop of one image. renderGrid picks a square grid no larger than gridSize and
 * samples keyframes evenly to fill it. It draws each rounded-corner tile onto a background-filled
 * canvas and saves the result as the spec's PHOTO_COLLAGE artifact. Both functions write their
 * output through saveJpeg.
 */
package app.location

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.drawable.toBitmap
import app.misato.files.ImageSpec
import app.misato.files.resolveArtifact
import app.schema.PhotoCollageFileType
import app.ui3.ThemeColor
import coil.imageLoader
import coil.request.ImageRequest
import app.ui.items.keyframes
import coil.transform.RoundedCornersTransformation
import java.io.File
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.round
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Backdrop color of the collage thumbnail
val background = ThemeColor.SurfaceBright

internal suspend fun renderGrid(
    context: Context,
    imageSpec: ImageSpec,
    gridSize: Int
) {
    val images = imageSpec.keyframes()

    val mediaCount = images.size

    // Smallest square that holds every keyframe, capped at gridSize; for example, 5 keyframes with
    // gridSize 2 gives min(3, 2) = 2.
    val gridSpan = min(
        ceil(sqrt(mediaCount.toFloat())).toInt(),
        gridSize
    )

    // ensure at least one
    if (gridSpan < 1)
        // Reached when there are no keyframes (ceil(sqrt(0)) = 0) or when gridSize is below 1.
        throw Error("Invalid number of rows: $gridSpan")

    // if only one is needed, just load the single image and save it
    if (gridSpan == 1) {
        // With a single tile only the first keyframe is used, even when more exist.
        val image = images[0]
        val request = ImageRequest.Builder(context)
            .data(image)
            .transformations(RoundedCornersTransformation())
            .size(720, 720)
            .build()

        val imageLoader = context.imageLoader
        val drawable = imageLoader.execute(request).drawable

        val bitmap = drawable?.toBitmap(720,
            720,
            Bitmap.Config.ARGB_8888)

        if (bitmap != null) {
            bitmap.saveJpeg(imageSpec.resolveArtifact(
                PhotoCollageFileType.PHOTO_COLLAGE
            )
            )
        } else {
            // Unlike the grid path, a failed load here aborts the whole render.
            throw Error("Failed saving a bitmap")
        }
        return
    }

    // determine amount of images to crop
    val imageCount = gridSpan * gridSpan
    val cropImages = mutableListOf<File>()

    if (images.size > imageCount) {
        // calculate steps to always have a more or less even number of steps between pictures
        val steps = (images.size - 1).toDouble() / (imageCount - 1).toDouble()
        // Picks evenly spaced indices that include the first and last keyframe; for example, 5
        // keyframes in 4 tiles gives steps 4/3 and indices 0, 1, 3, 4.
        for (i in 0 until imageCount) {
            cropImages.add(images[round(i * steps).toInt()])
        }
    } else {
        // With fewer keyframes than tiles, the remaining tiles keep the background color.
        cropImages.addAll(images)
    }

    val outputImage = Bitmap.createBitmap(
        720,
        720,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(outputImage)
    canvas.drawColor(background.color.toArgb())

    // Tile edge in whole pixels; gridSpan 3 gives 240, while 7 gives 102 and leaves a 6-pixel
    // background strip at the right and bottom.
    val crop = 720.toFloat().div(gridSpan).toInt()
    cropImages.forEachIndexed { i, image ->
        val request = ImageRequest.Builder(context)
            .data(image)
            .transformations(RoundedCornersTransformation())
            .size(crop, crop)
            .build()

        val imageLoader = context.imageLoader
        val drawable = imageLoader.execute(request).drawable

        val bitmap = drawable?.toBitmap(
            crop,
            crop,
            Bitmap.Config.ARGB_8888)

        // A tile whose image fails to load is skipped and stays background.
        if (bitmap != null) {
            // Tiles fill each column top to bottom before moving right, because left comes from i
            // / gridSpan and top from i % gridSpan; with gridSpan 3, tile 1 lands at (0, 240).
            canvas.drawBitmap(
                bitmap,
                null,
                Rect(
                    i.div(gridSpan).times(crop),
                    i.rem(gridSpan).times(crop),
                    i.div(gridSpan).times(crop) + crop,
                    i.rem(gridSpan).times(crop) + crop
                ),
                null
            )
        }
    }

    withContext(Dispatchers.IO) {
        val outputFile = imageSpec.resolveArtifact(PhotoCollageFileType.PHOTO_COLLAGE)
        outputImage.saveJpeg(outputFile)
    }
}

internal suspend fun cropImage(
    context: Context,
    image: Uri,
    outputFile: File
) {
    // Coil decodes to about 512 pixels with rounded corners, and the drawable is then written at
    // its own intrinsic size.
    val request = ImageRequest.Builder(context)
        .data(image)
        .transformations(RoundedCornersTransformation())
        .size(512, 512)
        .build()

    val imageLoader = context.imageLoader
    val drawable = imageLoader.execute(request).drawable ?: throw Error(
        "Image crop failed"
    )

    withContext(Dispatchers.IO) {
        drawable.toBitmap().saveJpeg(outputFile)
    }
}

fun Bitmap.saveJpeg(
    file: File
) {
    // Overwrites the file with a JPEG at quality 80.
    file.outputStream().use { outputStream ->
        compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
        outputStream.flush()
        outputStream.close()
    }
}
