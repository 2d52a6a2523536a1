package com.jalrezo.masterapp

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import app.data.dao.SyncableDao
import app.data.repository.ProjectDataRepositoryImpl
import app.data.repository.RecordingLabelRepositoryImpl
import app.data.repository.StyleRepository
import app.data.sync.ConnectionState
import app.data.sync.SyncService
import app.di.InjectedApplication
import app.di.SyncOnConnect
import app.di.SyncStarter
import app.di.WineStyleImporter
import app.di.addMissingRecordingLabels
import app.di.addMissingRecordingValues
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.data.db.dao.RecordingCustomValueDao
import com.jalrezo.masterapp.enums.JalreZoApp
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import settings.currentAppSettings

/**
 * The application: its fields are filled from the app component by [InjectedApplication] before
 * startup code runs. At start it adds the default recording labels and custom values the flavour
 * has but the database lacks, imports the bundled wine styles into an empty style table, runs a first
 * sync, and syncs again whenever the network comes up.
 */
open class MasterApp : InjectedApplication() {

    /** The app's own scope; it outlives every screen (network-change syncs run in it). */
    val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> Log.e("MasterApp", "app task failed", e) },
    )

    // Set by InjectedApplication from the app component.
    lateinit var json: Json
    lateinit var syncService: SyncService
    lateinit var projectRepository: SyncableDao
    lateinit var projectDataRepository: ProjectDataRepositoryImpl
    lateinit var recordingLabelRepository: RecordingLabelRepositoryImpl
    lateinit var recordingCustomValueRepository: RecordingCustomValueDao
    lateinit var styleRepository: StyleRepository
    lateinit var dataStoreRepository: SettingsRepository
    lateinit var okHttpClient: OkHttpClient

    /** The start's one-time work (seeding, first sync), running in [scope]. */
    lateinit var startDuties: Job

    override fun onCreate() {
        appContext = applicationContext
        super.onCreate()
        val config = JalreZoApp.currentAppSettings()
        startDuties = scope.launch {
            addMissingRecordingLabels(this@MasterApp, config.availableRecordingLabels)
            addMissingRecordingValues(this@MasterApp, config.availableRecordingCustomValues)
            WineStyleImporter(this@MasterApp).importStyles()
            SyncStarter(this@MasterApp).start()
        }
        getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = onNetworkState(ConnectionState.CONNECTED)

            override fun onLost(network: Network) = onNetworkState(ConnectionState.DISCONNECTED)
        })
    }

    /** Every network change is logged and handed to [sync] in the app's own scope. */
    fun onNetworkState(state: ConnectionState) {
        Log.d("MasterApp", "MasterApp networkState changed to $state")
        scope.launch { sync(state) }
    }

    /** A connection that comes up with a signed-in user starts a sync. */
    suspend fun sync(state: ConnectionState) = SyncOnConnect(state, this).onConnected()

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
