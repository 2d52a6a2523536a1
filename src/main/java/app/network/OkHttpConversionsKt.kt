/*
 * Converts between OkHttp's Request and Response types and the app's HttpRequest and HttpResponse
 * wrappers. toHttpResponse copies the status code, timestamps, headers and body source out of an
 * OkHttp Response. toOkHttpRequest builds an OkHttp Request from an HttpRequest, reading the whole
 * body into memory inside a suspend function.
 */
package app.network

import app.compose.support.HttpHeaders
import app.compose.support.HttpRequest
import app.compose.support.HttpResponse
import app.compose.support.HttpResponseBody
import kotlin.collections.C_2
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.util.ArrayList
import java.util.LinkedHashMap

fun Response.toHttpResponse(): HttpResponse {
    // Group the header values by their lower-cased name.
    val map = LinkedHashMap<String, MutableList<String>>()
    // Header names are matched case-insensitively. For example, Set-Cookie: a and set-cookie: b
    // both go under set-cookie as [a, b], and LinkedHashMap keeps the names in first-seen order.
    for ((key, value) in headers) {
        val lowerCase = key.lowercase()
        val list = map[lowerCase]
        val list2: MutableList<String> = if (list != null) {
            list
        } else {
            val arrayList = ArrayList<String>()
            map.put(lowerCase, arrayList)
            arrayList
        }
        list2.add(value)
    }
    return HttpResponse(
        code,
        sentRequestAtMillis,
        receivedResponseAtMillis,
        HttpHeaders(C_2.r(map)),
        body?.source()?.let { HttpResponseBody(it) },
        this,
    )
}

suspend fun HttpRequest.toOkHttpRequest(): Request {
    val builder = Request.Builder()
    builder.url(url)
    // A null body gives OkHttp a null RequestBody, which its builder rejects for methods such as
    // POST, and a non-null body is rejected for GET.
    builder.method(method, body?.readByteString()?.toRequestBody())
    val headersBuilder = Headers.Builder()
    for ((key, values) in headers.data) {
        for (value in values) {
            // addUnsafeNonAscii accepts values with non-ASCII characters where add would throw.
            // Each value of a name becomes its own header line.
            headersBuilder.addUnsafeNonAscii(key, value)
        }
    }
    builder.headers(headersBuilder.build())
    return builder.build()
}
