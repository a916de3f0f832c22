/*
 * Lets Java callers draw FileImage while keeping their long positional signature.
 */
package images;

import androidx.compose.runtime.Composer;

import app.ui3.Pixel;

import java.io.File;

/** The kit's images, for callers that pass their Composer. */
public final class ImageViews {
    /**
     * Private, since only the static method is used.
     */
    private ImageViews() {
    }

    /**
     * A local file's image, its width and height in pixels of the kit; the positions that every
     * caller leaves null or false and the trailing changed/defaults ints are taken and not used.
     */
    public static void fileImage(File file, Object unused1, Object unused2, Object unused3, Pixel width, Pixel height,
            Object unused6, Object unused7, Object unused8, Object unused9, Object unused10, Object unused11,
            Object unused12, boolean unused13, Composer composer, int changed, int changed1, int defaults) {
        // Pixel's value is passed on as dp, and changed becomes 0, so the callers' changed and
        // defaults flags have no effect.
        FileImageKt.FileImage(file, width.value, height.value, composer, 0);
    }
}
