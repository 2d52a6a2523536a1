/*
 * Packs ten unrelated callbacks into one (Any?) -> Any? class. kind picks the behaviour, target
 * and argument are values captured at construction whose types depend on kind, and input is the
 * value passed on invocation. Kinds 0 to 9 each have a branch that returns its own result; any
 * other kind falls through to unlocking a SimpleMutex. Every value is cast to the type its kind
 * expects, so a kind paired with mismatched values throws ClassCastException only when invoked.
 */
package com.jalrezo.masterapp.data.db.dao

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.liveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.sqlite.SQLiteConnection
import coil3.request.NullRequestDataException
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.parseDouble
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingCallbacks
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingDialogFragment
import com.jalrezo.masterapp.projects.recordings.RecentRecordingsCoroutine
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel2
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClFragment
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClInputItem
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClMethod
import common.MeasureUnitOptions
import dispatch.HandlerDispatcher
import app.brewing.project.ProjectWithData
import graphics.ImagePainter
import imageloading.ErrorState
import imageloading.ImageState
import imageloading.LoadingState
import sync.SimpleMutex
import app.model.units.MeasureUnit
import app.ui.widgets.StringResProvider
import java.util.UUID

class DaoActionLambda(
  private val kind: Int,
  private val target: Any?,
  private val argument: Any?,
) : (Any?) -> Any? {
  /**
   * Fixes kind 4, placing the view model in target and the id in argument, as branch 4 reads them.
   */
  constructor(recordingId: UUID, recordingsViewModel: RecordingsViewModel2) :
      this(4,
      recordingsViewModel as Any, recordingId as Any)

  override fun invoke(input: Any?): Any? {
    when (kind) {
      0 -> return RecordingAdditionalValueDaoImpl.queryById(
          target as RecordingAdditionalValueDaoImpl, argument as UUID, input as SQLiteConnection)
      // Unlike kind 0, kinds 1 and 2 carry the string key in target and the DAO in argument.
      1 -> return RecordingCustomValueDaoImpl.queryByKey(
          target as String, argument as RecordingCustomValueDaoImpl, input as SQLiteConnection)
      2 -> return RecordingLabelDaoImpl.queryByKey(
          target as String, argument as RecordingLabelDaoImpl, input as SQLiteConnection)
      3 -> {
        val instrumentId = input as String
        // For input "abc" the route is "instruments_measurements/abc"; navigation happens before
        // the dialog is closed.
        val route = "instruments_measurements/" + instrumentId
        val navController = target as NavController
        navController.navigate(route)
        val fragment = argument as ChooseRecordingDialogFragment
        fragment.closeAndRun(true, ChooseRecordingCallbacks(navController, fragment, 2))
        return Unit
      }
      4 -> {
        val project = input as ProjectWithData
        val viewModel = target as RecordingsViewModel2
        val recordingId = argument as UUID
        // liveData runs the RecentRecordingsCoroutine block once the returned LiveData gains an
        // active observer.
        return liveData(block = RecentRecordingsCoroutine(recordingId, project, viewModel, null))
      }
      5 -> {
        val hasErrors = input as Boolean
        val onSigningErrorAlert = target as () -> Unit
        val onHideDialogOrAlert = argument as (Boolean) -> Unit
        if (hasErrors) {
          onSigningErrorAlert()
        } else {
          onHideDialogOrAlert(true)
        }
        return Unit
      }
      6 -> {
        val method = input as FreezingPointNaClMethod
        val fragment = target as FreezingPointNaClFragment
        val context = argument as Context
        val viewModel = fragment.viewModel
        // The elvis covers both a missing or null entry and text for which parseDouble gives null,
        // so either case calculates with 0.0.
        val concText = viewModel.data[FreezingPointNaClInputItem.naclConcentration] as String?
        val initC = concText?.parseDouble() ?: 0.0
        val result = method.calculate(context, initC)
        // The result is stored before navigating to the result screen; a null recording gives a
        // null id.
        fragment.sharedViewModel.setResult(result.toolResult, result.cardItems,
            fragment.viewModel.recording?.id, method.additionalValueType, false)
        fragment.findNavController()
            .navigate(R.id.action_freezingPointNaClFragment_to_toolsResultFragment,
            bundleOf(), null)
        return Unit
      }
      7 -> {
        // The throwable is ignored; the captured runnable is removed from the dispatcher's handler
        // queue.
        val it = input as Throwable
        return (target as HandlerDispatcher).handler.removeCallbacks(argument as Runnable)
      }
      8 -> {
        val selectedItem = input as StringResProvider
        // Matching uses equals; if no unit matches, the callback is not called.
        val match = (target as MeasureUnitOptions).units.find { it == selectedItem }
        if (match != null) {
          (argument as (MeasureUnit) -> Unit)(match)
        }
        return Unit
      }
      9 -> {
        var state = input as ImageState
        // A loading state takes the placeholder, and an error state takes the fallback only when
        // its cause is NullRequestDataException. Either swap happens only when that painter is
        // non-null; any other state is returned unchanged.
        if (state is LoadingState) {
          val placeholder = target as ImagePainter?
          if (placeholder != null) {
            state = LoadingState(placeholder)
          }
        } else if (state is ErrorState) {
          val errorResult = state.result
          if (errorResult.throwable is NullRequestDataException) {
            val fallback = argument as ImagePainter?
            if (fallback != null) {
              state = ErrorState(fallback, errorResult)
            }
          }
        }
        return state
      }
    }
    // Any kind outside 0 to 9 ends here: it ignores the throwable and calls unlock with a null
    // argument.
    val it = input as Throwable
    (target as SimpleMutex).unlock(null)
    return Unit
  }
}
