/*
 * Lists why a paywall is shown, and maps each reason to its title, description and cancel-button
 * strings and to its analytics keys. none stands for no reason: it yields an empty title, a
 * description of 0 and null tracking keys, so callers can test valid before using the other
 * values.
 */
package com.jalrezo.masterapp.iap

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.R

@Keep
enum class PaywallReason
{
none,
deviceLimit,
archiveRestore,
;

val valid get() = this != none

fun title(context: Context): String = when (this)
{
deviceLimit -> ContextCompat.getString(context, R.string.paywall_reason_device_sync_title)
// This title is a format string, filled here with the inline singular word for project.
archiveRestore -> context.getString(
  R.string.paywall_reason_archive_restore_title, context.getString(R.string.project_singular_inline)
)

none -> ""
}

@get:StringRes
val description: Int
get() = when (this)
{
deviceLimit -> R.string.paywall_reason_device_sync_descr
archiveRestore -> R.string.paywall_reason_archive_restore_descr
none -> 0
}

@get:StringRes
val cancelTitle: Int
get() = when (this)
{
deviceLimit -> R.string.paywall_reason_device_sync_close_action_title
else -> R.string.general_close
}

val trackingKeyOnAppear: String?
get() = when (this)
{
deviceLimit -> "paywall_reason_device_limit"
archiveRestore -> "paywall_reason_restore_archive"
none -> null
}

val trackingKeyCancel: String?
get() = when (this)
{
deviceLimit -> "paywall_reason_cancel_device_limit"
archiveRestore -> "paywall_reason_cancel_restore_archive"
none -> null
}
}
