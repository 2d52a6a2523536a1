package com.jalrezo.masterapp

import android.content.Context
import app.di.InjectedApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json

/**
 * The application: its fields are filled from the app component by [InjectedApplication] before
 * startup code runs. The fields of the data layer (sync service, repositories, json, http client)
 * join when the data layer is in the build.
 */
class MasterApp : InjectedApplication() {

    /** The app's own scope; it outlives every screen (network-change syncs run in it). */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The app's Json (the component's jsonProvider), set by [InjectedApplication]. */
    lateinit var json: Json

    override fun onCreate() {
        appContext = applicationContext
        super.onCreate()
    }

    companion object {
        /** The application context, for code that has no context of its own (error texts, labels). */
        @JvmStatic
        lateinit var appContext: Context

        init {
            // The formula library behind com.jalrezo.library.methods.
            System.loadLibrary("jalrezo_methods")
        }
    }
}
