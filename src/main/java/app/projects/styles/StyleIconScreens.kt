/*
 * Shows a grid of icons whose names come from the view model. Each name is turned into a drawable
 * id through reflection on R.drawable. The icon whose name equals selectedIconName is tinted with
 * the theme's primary color, and the others use the current content color. A tap reports only the
 * icon's name, and the back arrow calls onNavigationItemClicked.
 */
package app.projects.styles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.theme.appTopAppBarColors
import app.ui.widgets.TextLabelMedium
import com.jalrezo.masterapp.R

@Composable
fun IconPicker(
    selectedIconName: String,
    viewModel: StyleIconViewModel = hiltViewModel(),
    onSelectStyleIconName: (String) -> Unit,
    onNavigationItemClicked: () -> Unit,
) {
    val iconNames: List<String> = viewModel.iconNames
    Scaffold(
        topBar = { Toolbar(onNavigationItemClicked) },
        containerColor = colorResource(R.color.backgroundScreen),
        content = { contentPadding ->
            LazyVerticalGrid(
                modifier = Modifier.padding(contentPadding),
                columns = GridCells.Adaptive(minSize = 128.dp)
            ) {
                // Adaptive(minSize = 128.dp) fits as many columns of at least 128dp as the width
                // allows, so a width of 400dp gives 3 columns of about 133dp. For each name,
                // getField reads the static int of that name on R.drawable as the resource id. A
                // name with no such field makes getField throw NoSuchFieldException.
                items(iconNames) { iconName ->
                    Icon(
                        modifier = Modifier
                            .padding(16.dp)
                            .size(64.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .clickable {
                                // Only the name is passed back, and the caller owns the selection.
                                // The highlight moves only when the caller recomposes this screen
                                // with a new selectedIconName.
                                onSelectStyleIconName(iconName)
                            },
                        painter = painterResource(id = R.drawable::class.java.getField(iconName).getInt(null)),
                        tint = if (iconName == selectedIconName) MaterialTheme.colorScheme.primary else LocalContentColor.current,
                        contentDescription = iconName
                    )
                }
            }
        },
    )
}

/**
 * This private Toolbar is visible only within this file, so it does not clash with the Toolbar of
 * the same name in StyleChooserScreens. Its top insets of zero keep the bar from adding status-bar
 * padding.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Toolbar(onNavigationItemClicked: () -> Unit) {
    CenterAlignedTopAppBar(
        title = { TextLabelMedium(text = stringResource(R.string.choose_icon)) },
        navigationIcon = {
            IconButton(onClick = onNavigationItemClicked) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back_navigation)
                )
            }
        },
        windowInsets = WindowInsets(top = 0.dp),
        colors = appTopAppBarColors(),
    )
}
