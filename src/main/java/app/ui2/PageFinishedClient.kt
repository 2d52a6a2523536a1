/*
 * Calls the callback once a finished page has a non-blank title; otherwise it reloads the page and
 * waits for the next finish.
 */
package app.ui2

import android.webkit.WebView
import android.webkit.WebViewClient

class PageFinishedClient(
    val onPageFinishedLoading: ((WebView?, url: String?) -> Unit)
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        if (view?.title?.isNotBlank() == true){
            onPageFinishedLoading.invoke(view, url)
        } else {
            view?.reload()
        }
    }
}
