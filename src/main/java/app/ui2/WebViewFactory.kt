/*
 * A function from Context to WebView that can be passed wherever a view factory lambda is
 * expected; each call creates a new full-size WebView with the given JavaScript setting and
 * client.
 */
package app.ui2

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.content.ContextCompat

class WebViewFactory(
    val javaScriptEnabled: Boolean,
    val backgroundColor: Int,
    val webViewClient: PageFinishedClient,
) : Function1<Context, WebView> {
    override fun invoke(context: Context): WebView {
        return WebView(context).apply {
            settings.setJavaScriptEnabled(javaScriptEnabled)
            layoutParams = ViewGroup.LayoutParams(
                /*width =*/ -1, //MATCH_PARENT
                /*height =*/ -1, //MATCH_PARENT
            )
            // backgroundColor is a color resource id resolved against the context, not a color
            // value.
            setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
            this.webViewClient = this@WebViewFactory.webViewClient
        }
    }
}
