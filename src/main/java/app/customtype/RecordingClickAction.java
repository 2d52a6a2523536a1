/*
 * Handles four click actions on the ProjectViewModel, chosen by kind: 0 inserts a label from text,
 * 1 deletes the custom type held in selected, 2 deletes the recording label held in selected, and
 * any other kind inserts a custom type from text. The two states change role by kind. For 0 and
 * the default, text holds a String and selected a Boolean. For 1 and 2, text holds a Boolean and
 * selected the item to delete. Database work is launched through CoroutineLauncher on the view
 * model's IO context, while the state resets run at once and do not wait for it.
 */
package app.customtype;

import androidx.compose.runtime.a0_2;
import androidx.lifecycle.X_2;
import androidx.lifecycle.u0_2;

import app.brewing.project.ApiNamedValue;

import async.CoroutineLauncher;

import com.jalrezo.masterapp.data.model.local.RecordingLabel;

import functions.Function0;

import java.util.Iterator;
import java.util.List;

import lang.Unit;

import app.recording.DeleteCustomTypeContinuation;
import app.recording.DeleteLabelContinuation;
import app.recording.InsertCustomTypeContinuation;
import app.recording.InsertLabelContinuation;
import app.recording.ProjectViewModel;
import app.recording.SelectableRecordingLabel;

public final class RecordingClickAction implements Function0 {
    public final int kind;
    public final a0_2 text;
    public final a0_2 selected;
    public final HasViewModel owner;

    /**
     * The parameter order (text, selected, owner, kind) differs from the field order; kind comes
     * last.
     */
    public RecordingClickAction(a0_2 text, a0_2 selected, HasViewModel owner, int kind) {
        this.kind = kind;
        this.text = text;
        this.selected = selected;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                a0_2 textState = text;
                String value = (String) textState.getValue();
                // A null text inserts nothing, but the states below are still reset.
                if (value != null) {
                    ProjectViewModel viewModel = owner.getViewModel();
                    // The text goes through B_2.q0 and then C_2.u0 with 15; the custom-type branch
                    // passes 50 to the same calls.
                    String trimmed = kotlin.text.C_2.u0(15, kotlin.text.B_2.q0(value).toString());
                    viewModel.getClass();
                    // The insert runs in a launched coroutine, so it may finish after the states
                    // below have been reset.
                    CoroutineLauncher.launch(u0_2.i(viewModel), viewModel.getIo(), null, new InsertLabelContinuation(trimmed, viewModel, null), 2);
                }

                Boolean hidden = Boolean.FALSE;
                // After a launch, or with no text, selected becomes false and text null, so the
                // next input starts empty.
                this.selected.setValue(hidden);
                textState.setValue(null);
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean hidden = Boolean.FALSE;
                // In the delete branches, text holds the Boolean and is set false before the value
                // is checked, so it is cleared even when nothing is selected.
                this.text.setValue(hidden);
                a0_2 selectedState = selected;
                ApiNamedValue value = (ApiNamedValue) selectedState.getValue();
                if (value != null) {
                    ProjectViewModel viewModel = owner.getViewModel();
                    viewModel.getClass();
                    CoroutineLauncher.launch(u0_2.i(viewModel), viewModel.getIo(), null, new DeleteCustomTypeContinuation(viewModel, value, null), 2);
                    // selected is cleared only when an item was present and its delete was
                    // launched.
                    selectedState.setValue(null);
                }

                return Unit.INSTANCE;
            }
            case 2: {
                Boolean hidden = Boolean.FALSE;
                this.text.setValue(hidden);
                a0_2 selectedState = selected;
                RecordingLabel value = (RecordingLabel) selectedState.getValue();
                if (value != null) {
                    ProjectViewModel viewModel = owner.getViewModel();
                    viewModel.getClass();
                    X_2 labels = viewModel.labelsMerged;
                    Iterable current = (List) labels.getValue();
                    // A null merged list skips the search, but the label is still deleted below.
                    if (current != null) {
                        Iterator iterator = current.iterator();
                        Object match;
                        do {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = iterator.next();
                        } while (!((SelectableRecordingLabel) match).recordingLabel.equals(value));

                        SelectableRecordingLabel found = (SelectableRecordingLabel) match;
                        // When the chosen label is selected, the general label becomes selected instead.
                        if (found != null && found.isSelected) {
                            // The list is read again, and the first entry whose default type is
                            // general gets isSelected set in place; if no such entry exists,
                            // nothing is marked. No new value is set on labelsMerged here.
                            Iterable refreshed = (List) labels.getValue();
                            if (refreshed != null) {
                                Iterator generalIterator = refreshed.iterator();
                                Object candidate;
                                do {
                                    if (!generalIterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = generalIterator.next();
                                } while (((SelectableRecordingLabel) candidate).recordingLabel.getDefaultType() != RecordingLabel.DefaultType.general);

                                SelectableRecordingLabel general = (SelectableRecordingLabel) candidate;
                                if (general != null) {
                                    general.isSelected = true;
                                }
                            }
                        }
                    }

                    // The delete is launched whether or not the label was found in the merged
                    // list.
                    CoroutineLauncher.launch(u0_2.i(viewModel), viewModel.getIo(), null, new DeleteLabelContinuation(viewModel, value, null), 2);
                    selectedState.setValue(null);
                }

                return Unit.INSTANCE;
            }
            // Any kind other than 0 to 2 inserts a custom type in the same way as kind 0 inserts a
            // label, apart from the 50 passed to C_2.u0.
            default: {
                a0_2 textState = text;
                String value = (String) textState.getValue();
                if (value != null) {
                    ProjectViewModel viewModel = owner.getViewModel();
                    String trimmed = kotlin.text.C_2.u0(50, kotlin.text.B_2.q0(value).toString());
                    viewModel.getClass();
                    CoroutineLauncher.launch(u0_2.i(viewModel), viewModel.getIo(), null, new InsertCustomTypeContinuation(trimmed, viewModel, null), 2);
                }

                Boolean hidden = Boolean.FALSE;
                this.selected.setValue(hidden);
                textState.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
