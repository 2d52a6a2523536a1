/*
 * Adds client identity headers and a fresh random correlation ID to every outgoing request. It
 * also logs any response with status 300 or above under that same ID.
 */
package auth

import android.os.Build
import com.jalrezo.masterapp.enums.JalreZoApp
import app.data.dao.LogRepository
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.bluetooth.models.DeviceLog
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ClientHeadersInterceptor(val logger: LogRepository) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val originalRequest: Request = chain.request()

        // A new ID is generated per call, so retries going through this interceptor get different
        // IDs.
        val uuID= UUID.randomUUID().toString()
        val requestWithClientHeaders = originalRequest.headers.newBuilder()
            .add("X-Client-ID", JalreZoApp.currentApp.name)
            .add("X-Correlation-ID",uuID)
            .add("X-Client-Platform", "Android " + Build.VERSION.RELEASE)
            .add("X-Client-Version","5.8.2-release")
            .build()
        val response = chain.proceed(originalRequest.newBuilder().headers(requestWithClientHeaders).build())
        // Redirect codes in the 3xx range are logged as well, not only errors.
        if (response.code>=300){
            DeviceLog.log(logger, "RequestId: $uuID"+" | Method: " + originalRequest.method + " | URL: " + originalRequest.url + " | Response code: " + response.code + " | Response message: " + response.message, LogLevel.info,"API")
        }
        return response
    }
}
