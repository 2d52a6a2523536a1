/*
 * Shows the sign-in screen's top app bar, titled with the common sign-in string, with a back arrow
 * on the screen background color. Taps on the arrow go to onNavigationItemClicked, and the caller
 * decides what going back means.
 */
package app.account.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavigationBar(
    onNavigationItemClicked: () -> Unit,
) {
    TopAppBar(
        title = { Text(stringResource(id = R.string.common_sign_in)) },
        navigationIcon = {
            IconButton(onClick = onNavigationItemClicked) {
                // contentDescription is null, so accessibility services get no label for this
                // icon.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colorResource(id = R.color.backgroundScreen)
        ),
    )
}
