/*
 * Holds one client's storage configuration and listener. All instances share a process-wide
 * Random, a ChartBridge built with 10 that serves as the cache, and the default Clock.
 */
package app.storage;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.Random;

import app.chart.bridge.ChartBridge;
import app.callbacks2.StorageListener;
import app.config.StorageConfig;

public final class StorageClient {

    public static final Random random = new Random();
    public static final ChartBridge cache = new ChartBridge(10);
    public static final Clock clock = DefaultClock.getInstance();

    /**
     * Volatile, so a change made on one thread is visible to other threads without locking.
     */
    public volatile boolean started;

    public final StorageConfig config;

    public final StorageListener listener;

    public StorageClient(Context context, StorageConfig storageConfig, StorageListener storageListener) {
        this.config = storageConfig;
        this.listener = storageListener;
    }

}
