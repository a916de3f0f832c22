/*
 * Exposes an Android WebView as the React Native component WebView, with JavaScript and DOM
 * storage enabled and a transparent background. The generated delegate routes props to setUrl, and
 * both new and recycled views are reset with loadEmpty.
 */
package ai.misato.react

import android.webkit.WebView

import androidx.compose.ui.graphics.toArgb

import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.viewmanagers.WebViewManagerDelegate
import com.facebook.react.viewmanagers.WebViewManagerInterface

import androidx.compose.ui.graphics.Color

@ReactModule(name = WebViewManager.NAME)
class WebViewManager : SimpleViewManager<WebView>(), WebViewManagerInterface<WebView> {
    private val delegate = WebViewManagerDelegate<WebView, WebViewManager>(this)

    override fun getDelegate() = delegate

    override fun getName() = NAME

    override fun createViewInstance(context: ThemedReactContext) = WebView(context).apply {
        // Color.Transparent converts to an ARGB value with zero alpha, so content behind the view
        // shows through until a page paints.
        setBackgroundColor(Color.Transparent.toArgb())

        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true

        WebViewPackageKt.loadEmpty(this)
    }

    override fun prepareToRecycleView(reactContext: ThemedReactContext, view: WebView)
        = super.prepareToRecycleView(reactContext, view.apply(WebViewPackageKt::loadEmpty))!!

    @ReactProp(name = "url")
    override fun setUrl(view: WebView, url: String?) {
        if (url == null) {
            WebViewPackageKt.loadEmpty(view)
        } else if (view.url != url) {
            view.loadUrl(url)
        }
    }

    companion object {
        const val NAME = "WebView"
    }
}
