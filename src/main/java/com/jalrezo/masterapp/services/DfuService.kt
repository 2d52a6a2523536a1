/*
 * Nordic DFU firmware-update service with library debug output off; its progress notifications
 * open MainActivity when tapped.
 */
package com.jalrezo.masterapp.services

import android.app.Activity
import com.jalrezo.masterapp.MainActivity
import no.nordicsemi.android.dfu.DfuBaseService

class DfuService : DfuBaseService() {
    public override fun isDebug(): Boolean = false

    public override fun getNotificationTarget(): Class<out Activity> = MainActivity::class.java
}
