package app.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.help.HelpTopicItem
import app.model.HelpTopic
import app.ui.widgets.GhostButton
import app.ui.widgets.SectionCard
import app.viewmodel.HelpViewModel
import com.jalrezo.masterapp.R

@Composable
fun showHelp(viewModel: HelpViewModel = hiltViewModel()) {
    val context = LocalContext.current

    // The intent is built once per composition entry rather than on every recomposition.
    val helpIntent = remember {
        Intent(Intent.ACTION_VIEW, Uri.parse("https://helpdesk.example/hc/en-us"))
    }

    // State starts as null, and each help topic item receives it before the first emission.
    val state = viewModel.state.collectAsState(initial = null)

    Column(
        modifier = Modifier.padding(dimensionResource(R.dimen.padding_standard)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One card entry per help topic
        SectionCard(
            null,
            HelpTopic.entries.map<HelpTopic, @Composable () -> Unit> { topic ->
                { HelpTopicItem(topic, viewModel, state) }
            }
        )

        // Remembering the lambda keyed on context and intent keeps the same onClick instance
        // across recompositions until either changes.
        GhostButton(
            label = stringResource(R.string.learn_more),
            onClick = remember(context, helpIntent) { { context.startActivity(helpIntent) } }
        )
    }
}
