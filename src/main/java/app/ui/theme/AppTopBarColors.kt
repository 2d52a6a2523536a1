package app.ui.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R

/** Colours of the app's Compose top bars: the screen background with body-coloured title and icons. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun appTopBarColors(): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
    containerColor = colorResource(R.color.backgroundScreen),
    titleContentColor = colorResource(R.color.fontBody),
    navigationIconContentColor = colorResource(R.color.fontBody),
    actionIconContentColor = colorResource(R.color.fontBody),
)
