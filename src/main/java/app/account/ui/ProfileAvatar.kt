/*
 * Loads the image at uri with Coil into a circular, cropped avatar over a themed card background.
 * The account-circle drawable shows while loading and when loading fails, and a failure is also
 * reported through onError so the caller can react.
 */
package app.account.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.settings2.ComposeTextUtils
import androidx.compose.ui.res.painterResource
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import com.jalrezo.masterapp.R as AppResources

@Composable
internal fun ProfileAvatar(
    uri: Uri?,
    onError: () -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    // Derives a loader from the app-wide singleton with memory and disk caching enabled; as it is
    // not remembered, a new loader is built on every recomposition.
    val imageLoader = SingletonImageLoader.get(context).newBuilder()
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .build()

    // contentDescription is null, so accessibility services treat the avatar as decorative.
    AsyncImage(
        model = uri,
        contentDescription = null,
        imageLoader = imageLoader,
        modifier = modifier
            .clip(CircleShape)
            .background(
                ComposeTextUtils.getThemeColor(AppResources.color.backgroundCustomCardView)
            ),
        placeholder = painterResource(AppResources.drawable.icv_account_circle),
        error = painterResource(AppResources.drawable.icv_account_circle),
        onError = { onError() },
        contentScale = ContentScale.Crop
    )
}
