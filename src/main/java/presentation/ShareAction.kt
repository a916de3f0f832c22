/*
 * Builds share-sheet chooser intents lazily: each public method returns a function that produces
 * the Intent only once it has a Context. The file variants go through sharedUri, which copies each
 * file before a FileProvider URI exists for it, and they grant read access to the receiver. The
 * link variant carries only text extras.
 */
package presentation

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

/**
 * The share sheets that a navigator opens for the JS side: each builds the chooser intent once it
 * has a context. Files are copied to the shared cache folder and handed on by content URI.
 */
object ShareAction {
    /**
     * The URI is also set as clipData because the read-grant flag applies to URIs in clipData as
     * well as to the EXTRA_STREAM extra. An unknown extension falls back to text/plain.
     */
    fun file(file: File): (Context) -> Intent = { context ->
        val uri = sharedUri(context, file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType(mimeType(file) ?: "text/plain")
            .putExtra(Intent.EXTRA_TITLE, file.name)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.clipData = ClipData.newRawUri(file.name, uri)
        Intent.createChooser(intent, file.name)
    }

    /**
     * The whole list shares one MIME type, taken from the first file whose extension maps to one.
     * For example, [a.xyz, b.png] gives image/png, and a list with no known extension gives
     * text/plain. Every path is copied before the chooser is built.
     */
    fun files(paths: List<String>): (Context) -> Intent = { context ->
        val files = paths.map(::File)
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType(files.firstNotNullOfOrNull(::mimeType) ?: "text/plain")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(files.map { sharedUri(context, it) }))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        Intent.createChooser(intent, "Share")
    }

    /**
     * The context is never read: there are no files and no grants, only a subject and the URL as
     * text.
     */
    fun link(name: String, url: String): (Context) -> Intent = {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, name)
            .putExtra(Intent.EXTRA_TEXT, url)
        Intent.createChooser(intent, name)
    }

    /**
     * The lookup uses only the extension without its dot. A file with no extension, or with an
     * unknown one, gives null.
     */
    private fun mimeType(file: File): String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)

    private fun sharedUri(context: Context, file: File): Uri {
        // The copy keeps the source's bare name, so two files with the same name at different
        // paths land on the same copy.
        val copy = File(File(context.cacheDir, "share").apply { mkdirs() }, file.name)
        // Overwrite is true, so sharing the same name again replaces the earlier copy instead of
        // throwing. A missing source still throws here.
        file.copyTo(copy, true)
        // getUriForFile throws unless a FileProvider with authority <packageName>.provider is
        // declared whose paths cover the cache's share folder.
        return FileProvider.getUriForFile(context, "${context.packageName}.provider", copy)
    }
}
