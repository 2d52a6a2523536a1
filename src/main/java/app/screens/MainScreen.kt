package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.widgets.SectionCard
import app.viewmodel.MainViewModel
import com.jalrezo.masterapp.R

@Composable
fun showMain(
    navigate: (String) -> Unit,
    viewModel: MainViewModel = hiltViewModel()
) {
    // The value stays null until the view model's flow emits for the first time, so readers must
    // handle null.
    val state = viewModel.state.collectAsState(initial = null)

    Column(
        modifier = Modifier.padding(dimensionResource(R.dimen.padding_standard)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The card gets no title and one entry. MainContent receives the State object rather than
        // its value, so reads happen inside that entry.
        SectionCard(null, listOf<@Composable () -> Unit>({ MainContent(state, navigate) }))
    }
}

@Composable
private fun MainContent(scale: State<String?>, navigate: (String) -> Unit) {
}
