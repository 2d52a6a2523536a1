/*
 * Gives code that holds a Compose Composer by hand the same string lookups that composables get
 * from stringResource. Every Composer-taking getter goes through resources(composer), which reads
 * the current Context's Resources. The formatting variants also pass their arguments through it.
 * The overloads that take only an id are composables that call Compose directly.
 */
package alreno

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import java.util.Calendar
import java.util.Date

/**
 * The app's string accessor. Composables call Compose's [stringResource]; lowered callers that hold
 * a [Composer] by hand read the same resources through it.
 */
object StringResources {
    /**
     * Reads LocalConfiguration through the composer before the context, so the calling composition
     * depends on configuration changes such as a locale switch.
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun resources(composer: Composer): Resources {
        // The value is discarded; only the read itself matters here.
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources
    }

    /**
     * This and the next four getters are the same lookup under different names.
     */
    @JvmStatic fun stringResource(composer: Composer, id: Int): String = resources(composer).getString(id)
    @JvmStatic fun getString(composer: Composer, id: Int): String = resources(composer).getString(id)
    @JvmStatic fun string(composer: Composer, id: Int): String = resources(composer).getString(id)
    @JvmStatic fun get(composer: Composer, id: Int): String = resources(composer).getString(id)
    @JvmStatic fun load(composer: Composer, id: Int): String = resources(composer).getString(id)

    /**
     * The args array is spread as varargs, so Resources formats the string with them in the
     * current locale.
     */
    @JvmStatic
    fun formattedString(id: Int, args: Array<out Any?>, composer: Composer): String =
        resources(composer).getString(id, *args)
    @JvmStatic fun getFormattedString(id: Int, args: Array<out Any?>, composer: Composer) = formattedString(id, args, composer)
    @JvmStatic fun formatString(id: Int, args: Array<out Any?>, composer: Composer) = formattedString(id, args, composer)

    /**
     * These take no Composer and delegate to Compose's stringResource.
     */
    @Composable fun string(resId: Int): String = stringResource(resId)
    @Composable fun getString(resId: Int): String = stringResource(resId)
    @Composable fun get(resId: Int): String = stringResource(resId)
    @Composable fun getStringRes(resId: Int): String = stringResource(resId)

    /** [date] moved by [days] calendar days. */
    @JvmStatic
    fun addDays(date: Date, days: Int): Date =
        Calendar.getInstance().apply { time = date; add(Calendar.DAY_OF_MONTH, days) }.time
}
