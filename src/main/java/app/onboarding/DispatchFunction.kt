/*
 * Implements a one-argument function reference whose body is picked by the kind passed at
 * construction. Each branch casts receiver and the argument to the types that branch needs, then
 * runs one operation on them. The branches cover fragment callbacks, settings updates launched as
 * coroutines, lookups that return a value, a table-invalidation fan-out, focus movement and
 * hardware key handling. invoke uses only kind and receiver to choose and drive the work. A
 * receiver or argument of the wrong type for the kind fails with a ClassCastException.
 */
package app.onboarding

import app.dispatch.TaskRunnable
import app.settings.sync.SettingsViewModel
import app.settings.sync.SetFlagOneContinuation
import app.settings.sync.SetFlagTwoContinuation
import app.settings.sync.SetFlagThreeContinuation
import app.settings.sync.SetFirebaseEnvironmentContinuation
import app.settings.sync.SetCloudEnvironmentContinuation
import app.brewing.project.ProjectData
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent
import input.keys.RawValueDecoder
import app.auth.AuthStateHolder
import app.fermentation.temperature.TemperatureViewModel
import android.os.Bundle
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.View
import androidx.compose.ui.graphics.toAndroidRect
import androidx.lifecycle.viewModelScope
import androidx.room.InvalidationTracker
import clickable.ClickableNode
import clickable.PressCancellation
import commands.CommandBlock
import containers.DeclarationContainer
import coroutines.ErrorHandler
import editing.InsertTextCommand
import focus.FocusInterop
import focus.FocusMove
import parsing.SymbolParser
import platform.ComposeRootView
import references.TypeReference
import scopes.MemberLookup
import scopes.MemberScope
import selection.PreparedSelection
import symbols.SymbolName
import textinput.KeyInputHandler
import types.TypeEntry
import types.TypeResolver
import com.jalrezo.masterapp.ActionGlobalFirebaseLogin
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.jalrezo.masterapp.measurement.abv.views.DorroRixFragment
import com.jalrezo.masterapp.projects.chooserecording.ChooseRecordingFragment
import com.jalrezo.masterapp.projects.recordings.RecordingsFragment
import com.jalrezo.masterapp.settings.SettingsFragment
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import com.jalrezo.masterapp.extensions.setNavigationResult
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Ref

/**
 * kind is fixed per instance and selects the branch in invoke; receiver, held by the
 * FunctionReference superclass, is the object every branch acts on.
 */
class DispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?>
{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Side-effect branches yield Unit, lookup branches yield the callee's result, and kinds 18
        // and 19 yield a Boolean telling whether focus moved or the key was consumed. Any kind not
        // listed, including negatives or values above 21, takes the final branch.
        return when (kind) {
            // Kinds 0 and 1 both hand the list to a TaskRunnable run on the UI thread; nothing
            // runs when the fragment has no activity.
            0 -> {
                val p0 = p1 as List<*>
                val _this = receiver as DorroRixFragment
                _this.activity?.runOnUiThread(TaskRunnable(8, _this, p0))
                Unit
            }
            1 -> {
                val p0 = p1 as List<*>
                val _this_ = receiver as DorroRixFragment
                _this_.activity?.runOnUiThread(TaskRunnable(8, _this_, p0))
                Unit
            }
            // Kinds 2 to 4 launch a coroutine in the view model's scope, so invoke returns before
            // the flag is stored; kind 2 sets flag three, kind 3 flag two and kind 4 flag one.
            2 -> {
                val p0 = p1 as Boolean
                val _this = receiver as SettingsViewModel
                _this.viewModelScope.launch(block = SetFlagThreeContinuation(_this, p0, null))
                Unit
            }
            3 -> {
                val p0 = p1 as Boolean
                val _this_ = receiver as SettingsViewModel
                _this_.viewModelScope.launch(block = SetFlagTwoContinuation(_this_, p0, null))
                Unit
            }
            4 -> {
                val p0 = p1 as Boolean
                val _this__ = receiver as SettingsViewModel
                _this__.viewModelScope.launch(block = SetFlagOneContinuation(_this__, p0, null))
                Unit
            }
            // Kinds 5 and 6 likewise store an environment choice asynchronously in viewModelScope.
            5 -> {
                val p0 = p1 as FirebaseEnvironment
                val _this = receiver as SettingsViewModel
                _this.viewModelScope.launch(block = SetFirebaseEnvironmentContinuation(_this, p0, null))
                Unit
            }
            6 -> {
                val p0 = p1 as CloudEnvironment
                val _this_ = receiver as SettingsViewModel
                _this_.viewModelScope.launch(block = SetCloudEnvironmentContinuation(_this_, p0, null))
                Unit
            }
            // Hands the picked recording back: its id plus the unit and identifier from this
            // chooser's navigation arguments travel together in one bundle.
            7 -> {
                val p0 = p1 as ProjectData
                val _this = receiver as ChooseRecordingFragment
                val bundle = Bundle().apply {
                    putString("recording", p0.id.toString())
                    putString("unit", _this.navArgs.value.unit.name)
                    putString("identifier", _this.navArgs.value.identifier)
                }

                // The result is stored under recordingId before closeChooser runs, so it is
                // already set when the chooser closes.
                _this.setNavigationResult("recordingId", bundle)
                _this.closeChooser()
                Unit
            }
            // Kinds 8, 10, 11, 12, 21 and the final branch return the value they build or look up
            // instead of Unit.
            8 -> {
                val p0 = p1 as String
                receiver as SymbolParser
                SymbolParser.parse(p0)
            }
            // True sets up interactions; false cancels pending key presses only when an
            // interaction source exists, but clears the press map and calls onFocusLost either
            // way.
            9 -> {
                val p0 = p1 as Boolean
                val _this = receiver as ClickableNode
                if (p0){
                    _this.initializeInteractions()
                } else {
                    val interactionSource = _this.interactionSource
                    val keyPresses = _this.keyPresses
                    if (interactionSource != null) {
                        // launch does not wait for each cancellation, so keyPresses.clear below
                        // can run before they finish.
                        keyPresses.forEachValue { press ->
                            _this.coroutineScope.launch(block = PressCancellation(_this, press, null))
                        }
                    }
                    keyPresses.clear()
                    _this.onFocusLost()
                }
                Unit
            }
            10 -> {
                val p0 = p1 as SymbolName
                val _this = receiver as MemberScope
                _this.findMembers(p0)
            }
            11 -> {
                val p0 = p1 as TypeEntry
                val _this = receiver as MemberScope
                MemberLookup(_this, p0)
            }
            12 -> {
                val p0 = p1 as TypeReference
                val _this = receiver as TypeResolver
                _this.resolve(p0)
            }
            // Tells each observer which of its watched tables appear in the set of invalidated
            // table ids.
            13 -> {
                val p0 = p1 as Set<Int>
                val _this = receiver as InvalidationTracker
                // The observer list is copied while the lock is held and the lock is released
                // before any callback, so onInvalidated runs without the lock and changes to the
                // map during notification do not affect this pass.
                val reentrantLock = _this.observerMapLock
                reentrantLock.lock()
                val zipped = try {
                    _this.observerMap.values.toList()
                } finally {
                    reentrantLock.unlock()
                }

                for (wrapper in zipped) {
                    val tableIds = wrapper.tableIds
                    // Example: tableIds [3, 5] with tableNames [orders, items] and p0 {5, 9} gives
                    // {items}; a single id [4] with p0 {4} reuses singleTableSet; an observer with
                    // no ids never matches.
                    val invalidTablesIndexes = if (tableIds.isEmpty()) {
                        emptySet()
                    } else if (tableIds.size != 1) {
                        buildSet {
                            for ((index, tableId) in tableIds.withIndex()) {
                                if (p0.contains(tableId)) {
                                    add(wrapper.tableNames[index])
                                }
                            }
                        }
                    } else {
                        if (p0.contains(tableIds[0])) {
                            wrapper.singleTableSet
                        } else {
                            emptySet()
                        }
                    }

                    // Observers with no matching table are not called at all.
                    if (!invalidTablesIndexes.isEmpty()) {
                        wrapper.observer.onInvalidated(invalidTablesIndexes)
                    }
                }
                Unit
            }
            14 -> {
                val p0 = p1 as ProjectData
                val _this = receiver as RecordingsFragment
                _this.onRecordingSelected(p0)
                Unit
            }
            15 -> {
                val p0 = p1 as AuthStateHolder?
                val _this = receiver as SettingsFragment

                // The first action argument is true exactly when an auth state is present; a null
                // state passes false.
                _this.navigateIfCurrent(ActionGlobalFirebaseLogin(p0 != null, false), null)
                Unit
            }
            16 -> {
                val p0 = p1 as String
                val _this = receiver as TemperatureViewModel
                _this.temperatureText.value = p0
                Unit
            }
            17 -> {
                val p0 = p1 as Function0<Unit>
                val _this = receiver as ComposeRootView
                val listeners = _this.listeners
                // Adds the listener only when it is absent, so repeated registration never creates
                // duplicates.
                if (listeners.indexOf(p0) < 0) {
                    listeners.add(p0)
                }
                Unit
            }
            // Yields true only when a next view was found and that view accepted the focus
            // request.
            18 -> {
                val p0 = p1 as FocusMove
                val a = p0.value
                val _this = receiver as ComposeRootView
                var moved = false
                // Directions 7 and 8 do not move focus between views.
                if (a != 7 && a != 8) {
                    // A direction other than 7 or 8 with no Android counterpart throws instead of
                    // returning false.
                    val direction = FocusInterop.toAndroidDirection(a) ?: throw IllegalStateException("Invalid focus direction")
                    val androidRect = _this.focusRect()?.toAndroidRect()
                    val focusFinderInstance = FocusFinder.getInstance()
                    // With a known focus rectangle the search starts from it; otherwise it starts
                    // from the view that currently holds focus under the root.
                    val viewNextFocus: View? = if (androidRect == null) {
                        focusFinderInstance.findNextFocus(_this, _this.findFocus(), direction)
                    } else {
                        focusFinderInstance.findNextFocusFromRect(_this, androidRect, direction)
                    }
                    if (viewNextFocus != null) {
                        moved = FocusInterop.requestFocus(viewNextFocus, direction, androidRect)
                    }
                }
                moved
            }
            // Turns a hardware key event into a text edit, returning true when the event was
            // consumed.
            19 -> {
                val p0 = p1 as ComposeKeyEvent
                val nativeEvent = p0.nativeKeyEvent
                val _this = receiver as KeyInputHandler
                // First pass: a non-control character on an event whose action is 0 becomes an
                // InsertTextCommand; anything else leaves it null.
                val textInputEventNewCharEvent = if (nativeEvent.action == 0  && !Character.isISOControl(nativeEvent.unicodeChar)) {
                    val deadKeysCharacter = _this.deadKeyCombiner
                    var kpComposeChar = nativeEvent.unicodeChar
                    // The top bit marks an accent; masking with Int.MAX_VALUE stores the accent
                    // itself, and no text is inserted for this event.
                    val codePoint: Int? = if ((Int.MIN_VALUE and kpComposeChar) != 0) {
                        // A dead key: remember it and combine it with the next character.
                        deadKeysCharacter.pendingDeadChar = kpComposeChar and Int.MAX_VALUE
                        null
                    } else {
                        // A stored accent is used up by the next character either way; when
                        // getDeadChar cannot combine them it returns 0, the plain character is
                        // inserted and the accent is dropped.
                        val deadChar = deadKeysCharacter.pendingDeadChar
                        if (deadChar != null) {
                            deadKeysCharacter.pendingDeadChar = null
                            val deadChar2 = KeyCharacterMap.getDeadChar(deadChar, kpComposeChar)
                            if (deadChar2 != 0) {
                                kpComposeChar = deadChar2
                            }
                        }
                        kpComposeChar
                    }
                    if (codePoint != null) {
                        // appendCodePoint writes a surrogate pair for characters outside the basic
                        // plane, so the inserted text can be two chars long.
                        val builder = StringBuilder().appendCodePoint(codePoint)
                        InsertTextCommand(builder.toString(), 1)
                    } else {
                        null
                    }
                } else {
                    null
                }
                val booleanRef = _this.selectionState
                val editable = _this.editable
                // A character aimed at a read-only field is reported as not consumed; on an
                // editable field the command is applied and the cached offset cleared afterwards.
                if (textInputEventNewCharEvent != null) {
                    if (editable) {
                        _this.applyCommands(listOf(textInputEventNewCharEvent))
                        booleanRef.cachedOffset = null
                        true
                    } else {
                        false
                    }
                } else if (RawValueDecoder.eventType(nativeEvent) == 2) {
                    val keyCommand = _this.keyMapping.map(nativeEvent)
                    // A key with no command, or one whose command edits text on a read-only field,
                    // is not consumed.
                    if (keyCommand == null || (keyCommand.editsText && !editable)) {
                        false
                    } else {
                        // The flag starts true and is handed to the command block, so the return
                        // value is whatever the block leaves in it.
                        val boolRef = Ref.BooleanRef()
                        boolRef.element = true
                        val block = CommandBlock(keyCommand, _this, boolRef, 19)
                        val layoutDirection2 = _this.textState.layoutResult()
                        val text2 = _this.currentValue
                        val selection2 = _this.offsetMapping
                        val textFieldState2 = PreparedSelection(text2, selection2, layoutDirection2, booleanRef)
                        block.invoke(textFieldState2)
                        val selection3 = textFieldState2.annotatedString
                        // onValueChange fires only when the command changed the selection or the
                        // text; an unchanged value is not reported.
                        if (textFieldState2.selection != text2.selection || selection3 != text2.text) {
                            val textFieldValue = text2.copy(selection3, textFieldState2.selection)
                            _this.onValueChange.invoke(textFieldValue)
                        }
                        // The undo snapshot flag is set after every mapped command, whether or not
                        // the value changed, and is skipped when there is no undo manager.
                        _this.undoManager?.forceSnapshot = true
                        boolRef.element
                    }
                } else {
                    false
                }
            }
            20 -> {
                val p0 = p1 as Throwable
                val _this = receiver as ErrorHandler
                _this.onError(p0)
                Unit
            }
            21 -> {
                val p0 = p1 as SymbolName
                val _this = receiver as DeclarationContainer
                _this.membersByName(p0)
            }
            else -> {
                // Kind 21 and every unlisted kind take the same symbol argument but ask the
                // container for different results.
                val p0 = p1 as SymbolName
                val _this = receiver as DeclarationContainer
                _this.declarationsByName(p0)
            }
        }
    }

}
