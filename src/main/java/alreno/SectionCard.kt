package alreno

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.constants.Dimens
import com.jalrezo.masterapp.R
import shapes.AppShapes
import typography.TextColor
import typography.TextSize
import typography.TextStyleDefaults
import typography.TextWeight

// Titled column section on the tool input background; the content is drawn below the title.
@Composable
fun drawSectionCard(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Fills the full width before the rounded background, so the background spans the whole card;
    // the padding comes after it, so the background also covers the padded area.
    Column(
        modifier.fillMaxWidth()
            .background(colorResource(R.color.backgroundToolInputSection), AppShapes.section)
            .padding(Dimens.sectionSpacing),
        verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing),
    ) {
        Text(title, style = TextStyleDefaults(TextWeight.headline, TextSize.headlineSmall, TextColor.primary).toTextStyle())
        content()
    }
}
