/*
 * Renders an editable notes box: NotesInputBar fills the screen with the screen background and
 * hosts NotesInputField, which draws a rounded card around a multi-line InputField. The text lives
 * in the caller's MutableState, which both supplies the shown value and receives every edit, so
 * the caller owns the notes and can read them at any time.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import app.constants.Dimens as CornerConstants
import modifiers.cardStyle
import theme.getThemeColor

@Composable
fun NotesInputBar(
    notesInput: MutableState<String>,
) {
    // fillMaxSize lets the screen background cover all the space around and below the card.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(getThemeColor(R.color.backgroundScreen)),
    ) {
        NotesInputField(notesInput = notesInput)
    }
}

@Composable
fun NotesInputField(notesInput: MutableState<String>) {
    // Clip precedes background so the card colour follows the rounded corners.
    Column(
        modifier = Modifier
            .cardStyle()
            .clip(RoundedCornerShape(CornerConstants.s))
            .background(getThemeColor(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        InputField(
            value = notesInput,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .heightIn(min = 100.dp),
            hint = "",
            singleLine = false,
            onValueChange = { notesInput.value = it },
        )
    }
}
