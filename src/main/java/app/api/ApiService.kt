/*
 * Declares the Retrofit endpoints, grouped by resource. Sync POSTs send local lists and get the
 * server's lists back, and GETs with updatedSince pull changes. Account, instrument and firmware
 * calls sit alongside. checkin and download return a raw Response, so their HTTP status and body
 * are read by the caller rather than folded into a Result. Paths are relative to the base URL,
 * except download, whose @Url replaces it.
 */
package app.api

import com.jalrezo.masterapp.data.model.remote.ApiAbvRecording
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.data.model.remote.APIRecipe
import com.jalrezo.masterapp.data.model.remote.CheckinRequest
import com.jalrezo.masterapp.data.model.remote.CheckinResponse
import com.jalrezo.masterapp.data.model.remote.Device
import com.jalrezo.masterapp.data.model.remote.FirmwareUpdateRequest
import com.jalrezo.masterapp.data.model.remote.FirmwareUpdateResponse
import com.jalrezo.masterapp.data.model.remote.ImageResponse
import com.jalrezo.masterapp.data.model.remote.Instrument
import com.jalrezo.masterapp.data.model.remote.InstrumentMeasurements
import com.jalrezo.masterapp.data.model.remote.Label
import com.jalrezo.masterapp.data.model.remote.Measurement
import com.jalrezo.masterapp.data.model.remote.PremiumStatus
import com.jalrezo.masterapp.data.model.remote.Subscription
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The backend REST API (Retrofit), relative to the base URL of the chosen CloudEnvironment.
 * Calls returning [Result] go through the app's Result call adapter: an HTTP error or a network
 * failure becomes a failed Result instead of an exception.
 */
interface ApiService {
    // Projects
    @POST("projects/sync")
    suspend fun syncProjects(@Body projects: List<ApiProject>): Result<List<ApiProject>>

    /**
     * updatedSince is non-null here, so every call sends it. The per-project fetches below take a
     * nullable value, and Retrofit leaves a null query parameter out of the URL.
     */
    @GET("projects")
    suspend fun getProjects(@Query("updatedSince") updatedSince: Long): Result<List<ApiProject>>

    /**
     * The id fills the {id} segment and is URL-encoded by Retrofit.
     */
    @GET("projects/{id}")
    suspend fun getProject(@Path("id") id: String): Result<ApiProject>

    // Recipes
    @POST("recipes/sync")
    suspend fun syncRecipes(@Body recipes: List<APIRecipe>): Result<List<APIRecipe>>

    // Readings of a project
    @GET("projects/{projectId}/measurements")
    suspend fun fetchMeasurements(
        @Path("projectId") projectId: String,
        @Query("updatedSince") lastSynced: Long?,
    ): Result<List<Measurement>>

    /**
     * Same shape as the project sync: the body is the local list and the result the server's list.
     */
    @POST("measurements/sync")
    suspend fun sync(@Body measurements: List<Measurement>): Result<List<Measurement>>

    // ABV recordings of a project
    @GET("projects/{projectId}/abv-recordings")
    suspend fun fetchAbvRecordings(
        @Path("projectId") projectId: String,
        @Query("updatedSince") lastSynced: Long?,
    ): Result<List<ApiAbvRecording>>

    /**
     * Recordings follow that same sync shape under their own path.
     */
    @POST("abv-recordings/sync")
    suspend fun sendRecordings(@Body recordings: List<ApiAbvRecording>): Result<List<ApiAbvRecording>>

    // Recording labels
    @POST("labels/sync")
    suspend fun syncLabels(@Body labels: List<Label>): Result<List<Label>>

    // Account: registered devices, avatar, subscription
    @POST("devices/checkin")
    suspend fun checkin(@Body request: CheckinRequest): Response<CheckinResponse>

    @GET("devices")
    suspend fun getDevices(): Result<List<Device>>

    /**
     * Result<Unit> means only success or failure matters; no response body is used.
     */
    @DELETE("devices/{id}")
    suspend fun removeDevice(@Path("id") deviceId: String): Result<Unit>

    /** Deletes the signed-in user's account data on the backend (before the Firebase user is deleted). */
    @DELETE("user")
    suspend fun deleteAccount(): Result<Unit>

    /**
     * The multipart body is built by the caller and sent as it is, with its own boundary content
     * type.
     */
    @POST("user/avatar")
    suspend fun uploadImage(@Body body: MultipartBody): Result<ImageResponse>

    /**
     * This and postSubscription send the same body to different paths, and both answer with the
     * premium status.
     */
    @POST("subscription")
    suspend fun updateSubscription(@Body subscription: Subscription): Result<PremiumStatus>

    /** The subscription debugging screen's POST of the current purchase (the path its labels name). */
    @POST("subscriptions/app")
    suspend fun postSubscription(@Body subscription: Subscription): Result<PremiumStatus>

    @GET("user/premiumstatus")
    suspend fun fetchPremiumStatus(): Result<PremiumStatus>

    // Wi-Fi instruments (hydrometers) and their measurements
    @GET("instruments")
    suspend fun fetchInstruments(): Result<List<Instrument>>

    /**
     * This is the plain form of the three same-path GETs: with no Cache-Control header, the
     * client's default caching applies.
     */
    @GET("instruments/{id}")
    suspend fun fetchInstrument(@Path("id") id: String): Result<Instrument>

    /**
     * no-cache makes any HTTP cache revalidate with the server before it uses a stored response.
     */
    @Headers("Cache-Control: no-cache")
    @GET("instruments/{id}")
    suspend fun fetchInstrumentFromServer(@Path("id") id: String): Result<Instrument>

    /**
     * max-stale=86400 accepts a cached response up to 86400 seconds (one day) past its expiry, so
     * a stored copy can answer without a fresh fetch.
     */
    @Headers("Cache-Control: max-stale=86400")
    @GET("instruments/{id}")
    suspend fun fetchInstrumentFromCache(@Path("id") id: String): Result<Instrument>

    /**
     * start and end are nullable, so either bound can be left out of the query.
     */
    @GET("instruments/{id}/measurements")
    suspend fun getMeasurements(
        @Path("id") deviceId: String,
        @Query("resolution") resolution: String,
        @Query("start") start: Long?,
        @Query("end") end: Long?,
    ): Result<InstrumentMeasurements>

    // Device firmware
    @POST("firmware/update")
    suspend fun getFirmwareUpdate(@Body request: FirmwareUpdateRequest): Result<FirmwareUpdateResponse>

    @Streaming
    @GET
    suspend fun download(@Url url: String): Response<ResponseBody>
}
