/*
 * Loads a minimal empty HTML document into the given WebView through loadData, replacing the page
 * it showed.
 */
package ai.misato.react;

import android.webkit.WebView;

public final class WebViewPackageKt {
    static final void loadEmpty(WebView view) {
        String mimeType = "text/html";
        view.loadData("<html></html>", mimeType, "UTF-8");
    }
}
