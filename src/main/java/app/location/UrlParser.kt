package app.location

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

abstract class UrlParser {
  companion object {
    private val domainRegex =
      Regex("^(?=.{1,253}$)([A-Za-z0-9](?:[A-Za-z0-9-]{0,61}[A-Za-z0-9])?\\.)+[A-Za-z]{2,63}$", RegexOption.IGNORE_CASE)
    
    /**
     * Never fails: input without a scheme becomes https when it looks like a host, otherwise file.
     */
    fun parseUri(s: String): Uri {
      val value = s.trim()

      // ok fully formed
      if (value.startsWith("http://", ignoreCase = true)
        || value.startsWith("https://", ignoreCase = true)
        || value.startsWith("file://", ignoreCase = true)
        || value.startsWith("content://", ignoreCase = true)
        || value.startsWith("android.resource://", ignoreCase = true)
        || value.contains("://")
      ) {
        return Uri.parse(value)
      }

      // parse protocol-less URLs like //domain.com/...
      if (value.startsWith("//")) {
        // Scheme-relative input defaults to https.
        val url = "https:$value"
        return Uri.parse(url)
      }

      // might be a domain without protocol, like domain.com
      // must
      // * not be empty,
      // * not start with slash,
      // * not contain blanks or "://",
      // * have a valid domain name before any path or port
      val candidate = value.trim()
      val looksLikeDomain =
        if (candidate.isEmpty()
          || candidate.startsWith("/")
          || candidate.contains(' ')
          || candidate.contains("://")
        ) {
          false
        } else {
          // Only the host part is checked, so "example.com:8080/a" passes on "example.com".
          candidate
            .substringBefore('/')
            .substringBefore(':')
            .matches(domainRegex)
        }
      if (looksLikeDomain) {
        // The original value, including any port or path, is kept after the added scheme.
        val host = value
        val s = "https://$host"
        return Uri.parse(s)
      }

      // last resort, treat as a file
      if (value.startsWith("/")) {
        return Uri.parse("file://$value")
      }

      // totally treat as file
      return Uri.parse("file://$value")
    }
  
    /**
     * Parses [s] as parseUri does and checks that [context] can open it: a web address, an
     * existing file, or a content or resource URI.
     */
    fun validateContextUriString(context: Context, s: String): EnumValuesSupplierOther {
      val uri = parseUri(s)
      return when (uri.scheme) {
        "http", "https", ContentResolver.SCHEME_CONTENT, ContentResolver.SCHEME_ANDROID_RESOURCE -> ValidUrlResult(uri)
        ContentResolver.SCHEME_FILE ->
          if (File(uri.path ?: "").exists()) ValidUrlResult(uri) else InvalidUrlResult("no file at ${uri.path}")
        else -> InvalidUrlResult("unsupported scheme ${uri.scheme}")
      }
    }
}
}
