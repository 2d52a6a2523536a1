/*
 * Renders one row of a list per call, choosing among seven layouts by the id passed to the primary
 * constructor, with a fallback for any other id. The three captured values change meaning with id:
 * usually the collection indexed by the row position, a collaborator for click or change
 * callbacks, and a collection or state used for the position test. Each row branch first folds the
 * caller's change flags into dirty, and builds the row only if composer.K accepts them. Most rows
 * then add a divider unless the item is the last one. The two secondary constructors fix id to 0
 * or 4 and reorder their arguments into first, second and third.
 */
package app.onboarding2

import H0.q_2
import H0.t_2
import actions.ItemClickAction
import androidx.compose.runtime.W_2
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.y1_2
import app.archive.ArchivedProjectsState
import app.archive.SelectableProject
import beercolor.BeerColorInputChange
import c0.h0_2
import c0.u_2
import callbacks.ItemCallback
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.CoffeeType
import com.jalrezo.masterapp.onboarding.OnboardingFragment
import com.jalrezo.masterapp.projects.abvrecordings.ABVRecordingsFragment
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel
import com.jalrezo.masterapp.settings.about.AcknowledgeListFragment
import com.jalrezo.masterapp.settings.about.AcknowledgmentItem
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem
import components.Components
import components.Labels
import components.Separators
import devicecard.DeviceCards
import devices.Device
import devices.DeviceSelector
import e1.N_2
import app.ui.layout.A_2
import app.ui.layout.m_2
import h2.w0_2
import inputs.InputFields
import kotlin.enums.EnumEntries
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lists.ListShapes
import projectrow.ArchivedProjectRows
import r0.b4_2
import r1.M_2
import recordingrow.RecordingRows
import app.brewing.project.RecordingItem
import resources.Colors
import app.constants.Dimens
import app.constants.Dimens as Spacing
import typography.TextStyles
import util.Modifiers
import util.Strings

// Item content shared by several lazy lists; id selects which list the item belongs to.
@Suppress("UNCHECKED_CAST")
class ListItemContent(
    first: Any?,
    second: Any?,
    third: Any?,
    @JvmField val id: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Under ids 0 to 6 this is the collection indexed by the row position; the fallback uses it as
     * a Ref.ObjectRef that receives the computed result.
     */
    @JvmField
    val first: Any? = first

    /**
     * Under ids 0 and 4 this is the list whose last element decides whether a divider is drawn;
     * under ids 1, 2, 5 and 6 it supplies the click or change callback target; under id 3 it is
     * the value map; in the fallback it is the last argument of w0_2.u.
     */
    @JvmField
    val second: Any? = second

    /**
     * Under ids 1, 5 and 6 this is the list checked for the last item; under ids 0 and 4 it is the
     * renderer or selection function; under id 2 it is the state holding ArchivedProjectsState;
     * under id 3 it is the entries list; in the fallback it is the holder whose throttledCallbacks
     * are read.
     */
    @JvmField
    val third: Any? = third

    /**
     * Under ids 0 to 6 the four arguments are the item scope, the row index, the composer and the
     * change flags, and the call returns Unit. In the fallback they are four ints packed into two
     * longs. Any cast fails with ClassCastException if the caller passes other types.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val modifier: q_2 = q_2.b
        // Remembered slots are compared to this marker by identity, so a slot still equal to it
        // always causes the callback to be built and stored.
        val empty: W_2 = k_2.a
        val unchangedBits = 2
        val alwaysTrue = true
        val unit = Unit
        val firstValue = this.first
        val secondValue = this.second
        val thirdValue = third
        val changedBits = 32
        // The branch is fixed when the object is built, so one instance always renders the same
        // kind of row.
        when (this.id) {
            0 -> {
                val scope = o as e0.c_2
                val index = (o1 as Number).toInt()
                val composerRef = o2 as l_2
                val changedFlags = (o3 as Number).toInt()
                var dirty: Int
                // The low bits 6 of changedFlags describe the scope argument. Only when the caller
                // left them clear does composer.g(scope) choose 4 or 2; otherwise the caller's
                // bits are kept as given.
                if ((changedFlags and 6) == 0) {
                    dirty = changedFlags or (if ((composerRef as o_2).g(scope)) 4 else 2)
                } else {
                    dirty = changedFlags
                }
                // The 0x30 bits play the same role for the index: composer.e(index) sets 32 or 16
                // only when the caller left both bits clear.
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if ((composerRef as o_2).e(index)) 32 else 16)
                }
                // 0x93 keeps bits 1, 2, 16 and 128. The result equals 146 only when the scope and
                // index both report 2 and 16, bit 128 is set and bit 1 is clear. For example,
                // 2|16|128 = 146 gives false, while 4|16|128 = 148 gives true.
                val shouldRender = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val composer = composerRef as o_2
                // Both the low bit and shouldRender go to composer.K. Only a true result builds
                // the row; otherwise composer.N is called and nothing else is emitted.
                if (composer.K(forceFlag, shouldRender)) {
                    // Throws IndexOutOfBoundsException if index is outside first. The element is
                    // later cast to JalreZoApp and drawn through the fragment's composeAppItem.
                    val app = (firstValue as ArrayList<*>)[index]
                    composer.T(1992267120)
                    val companion = q_2.b
                    // The trailing 11 is a bit mask passed with the four padding values, so only
                    // the end padding, Components.itemEndPadding, is taken from this call.
                    val boxModifier: t_2 = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.c_2.d(companion, 1.0f),
                        0.0f, 0.0f, Components.itemEndPadding, 0.0f, 11
                    )
                    val measurePolicy: N_2 = u_2.d(H0.d_2.a, false)
                    val keyHash = composer.Q
                    val locals: n0_2 = composer.m()
                    val materialized: t_2 = H0.a_2.d(boxModifier, composer)
                    val factory: A_2 = g1.i_2.b
                    composer.X()
                    // composer.P selects between l(factory) and h0(). The three v calls that
                    // follow apply the measure policy, the locals and the materialized modifier,
                    // with the key-hash step between the second and third.
                    if (composer.P) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.b_2.v(g1.i_2.e, composer, measurePolicy)
                    androidx.compose.runtime.b_2.v(g1.i_2.d, composer, locals)
                    val setKeyHash: g1.h = g1.i_2.f
                    // A.e_2.m runs only when P is set or H() no longer equals keyHash, so an
                    // unchanged hash skips it.
                    if (composer.P || composer.H() != keyHash) {
                        A.e_2.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.v(g1.i_2.c, composer, materialized)
                    val jalreZoApp = app as JalreZoApp
                    composer.T(-1274940521)
                    (thirdValue as OnboardingFragment).composeAppItem(jalreZoApp, composer, 0)
                    composer.p(false)
                    composer.p(true)
                    composer.T(2003936120)
                    // The test uses equals against the last element of second, not first. An equal
                    // item anywhere in first therefore also drops its separator, and an empty
                    // second list makes last() throw NoSuchElementException.
                    if (app != (secondValue as ArrayList<*>).last()) {
                        Separators.Separator(
                            0, 0,
                            androidx.compose.foundation.layout.a_2.m(companion, 0.0f, Components.dividerTopPadding, 0.0f, 0.0f, 13),
                            composer
                        )
                    }
                    composer.p(false)
                    composer.p(false)
                } else {
                    composer.N()
                }
                return unit
            }
            1 -> {
                val scope = o as e0.c_2
                val index = (o1 as Number).toInt()
                val composerRef = o2 as l_2
                val changedFlags = (o3 as Number).toInt()
                var dirty: Int
                if ((changedFlags and 6) == 0) {
                    dirty = (if ((composerRef as o_2).g(scope)) 4 else 2) or changedFlags
                } else {
                    dirty = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (!(composerRef as o_2).e(index)) 16 else changedBits)
                }
                val shouldRender = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val composer = composerRef as o_2
                if (composer.K(forceFlag, shouldRender)) {
                    // This builds a full-width row with a background colour, 16 of horizontal
                    // padding and a fixed height from R.dimen.form_element_height, then makes it
                    // clickable.
                    val item = (firstValue as List<*>)[index] as RecordingItem
                    composer.T(-1989648945)
                    val rowModifier: t_2 = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.a_2.c(
                                modifier,
                                Colors.colorResource(composer, R.color.backgroundProjectListScreen)
                            ),
                            16f, 0.0f, 2
                        ),
                        Dimens.dimensionResource(composer, R.dimen.form_element_height)
                    )
                    composer.T(74379781)
                    val fragment = secondValue as ABVRecordingsFragment
                    // `or` on Booleans does not short-circuit, so both composer.i calls run on
                    // every pass. With `||`, the second call would be skipped whenever the first
                    // returns true.
                    val invalid = composer.i(fragment) or composer.i(item)
                    var remembered = composer.H()
                    if (invalid || remembered === empty) {
                        // The callback is rebuilt only when fragment or item is reported changed,
                        // or the slot is still empty. Otherwise the stored ItemClickAction is
                        // reused.
                        remembered = ItemClickAction(4, fragment, item)
                        composer.e0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.p(false)
                    RecordingRows.RecordingRow(
                        item,
                        androidx.compose.foundation.a_2.f(rowModifier, false, null, onClick, 7),
                        false,
                        composer,
                        0
                    )
                    composer.T(74386405)
                    // Unlike id 0, this divider test reads third, so first and third are expected
                    // to hold the same recordings in the same order.
                    if ((thirdValue as List<*>).last() != item) {
                        Components.ListDivider(0, 1, null, composer)
                    }
                    composer.p(false)
                    composer.p(false)
                } else {
                    composer.N()
                }
                return unit
            }
            2 -> {
                val scope = o as e0.c_2
                val index = (o1 as Number).toInt()
                val composerRef = o2 as l_2
                val changedFlags = (o3 as Number).toInt()
                var dirty: Int
                if ((changedFlags and 6) == 0) {
                    dirty = changedFlags or (if ((composerRef as o_2).g(scope)) 4 else 2)
                } else {
                    dirty = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if ((composerRef as o_2).e(index)) 32 else 16)
                }
                val shouldRender = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val composer = composerRef as o_2
                if (composer.K(forceFlag, shouldRender)) {
                    // The row's shape modifier takes index together with the size of
                    // archivedProjects from the current state. It is not sized from first, so the
                    // two lists must match in length.
                    val project = (firstValue as List<*>)[index] as SelectableProject
                    composer.T(-422163913)
                    val projectModel: ApiProject = project.project
                    val state: y1_2 = thirdValue as a0_2
                    val modifierForPosition: t_2 = ListShapes.itemModifier(
                        index,
                        (state.value as ArchivedProjectsState).archivedProjects.size,
                        modifier,
                        composer
                    )
                    val isEditing = (state.value as ArchivedProjectsState).isEditing
                    composer.T(-1260532440)
                    val model = secondValue as ArchivedProjectsViewModel
                    // composer.i is used for the view model and composer.g for the project. The
                    // toggle and click callbacks are each remembered under their own group, with
                    // the same pair of inputs.
                    val invalid = composer.i(model) or composer.g(project)
                    var rememberedToggle = composer.H()
                    if (invalid || rememberedToggle === empty) {
                        rememberedToggle = ItemCallback(5, model, project)
                        composer.e0(rememberedToggle)
                    }
                    val onCheckedChange = rememberedToggle as Function1<Any?, Unit>
                    composer.p(false)
                    composer.T(-1260529365)
                    // This is a separate check from the one above, so the click callback has its
                    // own remembered slot and is rebuilt independently.
                    val invalidClick = composer.i(model) or composer.g(project)
                    var rememberedClick = composer.H()
                    if (invalidClick || rememberedClick === empty) {
                        rememberedClick = ItemClickAction(9, model, project)
                        composer.e0(rememberedClick)
                    }
                    val onClick = rememberedClick as Function0<Unit>
                    composer.p(false)
                    ArchivedProjectRows.ArchivedProjectRow(
                        projectModel,
                        modifierForPosition,
                        isEditing,
                        project.isSelected,
                        onCheckedChange,
                        onClick,
                        composer,
                        0
                    )
                    composer.p(false)
                } else {
                    composer.N()
                }
                return unit
            }
            3 -> {
                val scope = o as e0.c_2
                val index = (o1 as Number).toInt()
                val composerRef = o2 as l_2
                val changedFlags = (o3 as Number).toInt()
                var dirty: Int
                if ((changedFlags and 6) == 0) {
                    dirty = changedFlags or (if ((composerRef as o_2).g(scope)) 4 else 2)
                } else {
                    dirty = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if ((composerRef as o_2).e(index)) 32 else 16)
                }
                val shouldRender = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val composer = composerRef as o_2
                if (composer.K(forceFlag, shouldRender)) {
                    // Items are taken from an EnumEntries list by position, so the index must be
                    // below the number of enum constants.
                    val item = (firstValue as EnumEntries<*>)[index] as ToolBeerColorConverterInputItem
                    composer.T(-584865511)
                    val title = Strings.stringResource(composer, item.titleResId)
                    val values = secondValue as F0.A_2<Any?, Any?>
                    // A missing entry, or one that is not a String, gives null here and is shown
                    // through the elvis default.
                    val stored = values[item] as String?
                    val value = stored ?: ""
                    composer.T(-573050214)
                    // The second operand is true when (dirty and 6) is 4. It is also true when
                    // ((dirty and 0xe) xor 6) exceeds 4 and composer.g(scope) returns true. For
                    // example, dirty bits 4 give 4 xor 6 = 2 with (dirty and 6) = 4, which is
                    // true. Bits 2 give 2 xor 6 = 4 with (dirty and 6) = 2, which is false. Bits 0
                    // give 6, so the result depends on composer.g(scope).
                    val invalid = composer.g(item) or
                        (if ((((dirty and 0xe) xor 6) <= 4 || !composer.g(scope)) && (dirty and 6) != 4) false else alwaysTrue)
                    val entries = thirdValue as EnumEntries<*>
                    val invalidAll = invalid or composer.i(entries)
                    var remembered = composer.H()
                    if (invalidAll || remembered === empty) {
                        // The change handler captures the map, the item, the scope and all
                        // entries, and is rebuilt when any of the checked inputs is reported
                        // changed.
                        remembered = BeerColorInputChange(values, item, scope, entries)
                        composer.e0(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Unit>
                    composer.p(false)
                    InputFields.InputField(title, value, null, false, onValueChange, null, composer, 0, 44)
                    composer.p(false)
                } else {
                    composer.N()
                }
                return unit
            }
            4 -> {
                val scope = o as e0.c_2
                val index = (o1 as Number).toInt()
                val composerRef = o2 as l_2
                val changedFlags = (o3 as Number).toInt()
                var dirty: Int
                if ((changedFlags and 6) == 0) {
                    dirty = changedFlags or (if ((composerRef as o_2).g(scope)) 4 else 2)
                } else {
                    dirty = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if ((composerRef as o_2).e(index)) 32 else 16)
                }
                val shouldRender = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val composer = composerRef as o_2
                if (composer.K(forceFlag, shouldRender)) {
                    // The coffee row fills the width, takes a background colour, adds Spacing
                    // padding and becomes clickable. It then lays out the title text and a
                    // trailing icon with a vertically centred row policy.
                    val coffeeType = (firstValue as ArrayList<*>)[index] as CoffeeType
                    composer.T(617592366)
                    val background: t_2 = androidx.compose.foundation.a_2.c(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        Colors.colorResource(composer, R.color.backgroundProjectListScreen)
                    )
                    val verticalPadding = Spacing.verticalPadding
                    val padded: t_2 = androidx.compose.foundation.layout.a_2.k(background, Spacing.horizontalPadding, verticalPadding)
                    composer.T(-1365542837)
                    val onSelect = thirdValue as Function1<*, *>
                    // Both operands use composer.g, and `or` evaluates both, so each input is
                    // checked on every pass.
                    val invalid = composer.g(onSelect) or composer.g(coffeeType)
                    var remembered = composer.H()
                    if (invalid || remembered === empty) {
                        remembered = ItemClickAction(13, onSelect, coffeeType)
                        composer.e0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.p(false)
                    val clickable: t_2 = androidx.compose.foundation.a_2.f(padded, false, null, onClick, 7)
                    val centerVertically: H0.k_2 = H0.d_2.e0
                    val measurePolicy: N_2 = h0_2.rowMeasurePolicy(c0.o_2.g, centerVertically, composer, 54)
                    val keyHash = composer.Q
                    val locals: n0_2 = composer.m()
                    val materialized: t_2 = H0.a_2.d(clickable, composer)
                    val factory: A_2 = g1.i_2.b
                    composer.X()
                    if (composer.P) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.b_2.v(g1.i_2.e, composer, measurePolicy)
                    androidx.compose.runtime.b_2.v(g1.i_2.d, composer, locals)
                    val setKeyHash: g1.h = g1.i_2.f
                    if (composer.P || composer.H() != keyHash) {
                        A.e_2.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.v(g1.i_2.c, composer, materialized)
                    val title = Strings.stringResource(composer, coffeeType.title)
                    val style: M_2 = TextStyles(null, null, null, 0, null, null, 63).resolve(composer)
                    b4_2.b(
                        title, null, 0L, 0L, null, null, 0L, null, C1.k_2(5), 0L, 2, false, 1, 0, null, style, composer,
                        0, 3120, 54782
                    )
                    Components.TrailingIcon(null, 0, composer, 0, 3)
                    composer.p(true)
                    composer.T(-1365524296)
                    // `!==` compares identity, not equals, against the last element of second.
                    // Because CoffeeType values come from an enum, this still matches the same
                    // constant.
                    if (coffeeType !== (secondValue as ArrayList<*>).last()) {
                        Components.ListDivider(0, 1, null, composer)
                    }
                    composer.p(false)
                    composer.p(false)
                } else {
                    composer.N()
                }
                return unit
            }
            5 -> {
                val scope = o as e0.c_2
                val index = (o1 as Number).toInt()
                val composerRef = o2 as l_2
                val changedFlags = (o3 as Number).toInt()
                var dirty: Int
                if ((changedFlags and 6) == 0) {
                    dirty = changedFlags or (if ((composerRef as o_2).g(scope)) 4 else unchangedBits)
                } else {
                    dirty = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if ((composerRef as o_2).e(index)) 32 else 16)
                }
                val shouldRender = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val composer = composerRef as o_2
                if (composer.K(forceFlag, shouldRender)) {
                    // composer.T is called twice here, before the remembered callback. The pairing
                    // composer.p(false) calls at the end of the branch match these opening calls.
                    val device = (firstValue as List<*>)[index] as Device
                    composer.T(-1231749452)
                    composer.T(375911847)
                    val selector = secondValue as DeviceSelector
                    // The selector and the device both go through composer.i. A new
                    // ItemClickAction is stored only when either is reported changed or the slot
                    // holds the empty marker.
                    val invalid = composer.i(selector) or composer.i(device)
                    var remembered = composer.H()
                    if (invalid || remembered === empty) {
                        remembered = ItemClickAction(18, selector, device)
                        composer.e0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.p(false)
                    val devices = thirdValue as List<*>
                    DeviceCards.DeviceCard(
                        device,
                        onClick,
                        ListShapes.itemModifier(index, devices.size, modifier, composer),
                        composer,
                        0
                    )
                    composer.T(375919551)
                    // This compares by position, not by value: with three devices, indices 0 and 1
                    // get a divider and index 2 does not. An empty third list gives lastIndex -1,
                    // so every row gets a divider.
                    if (index != devices.lastIndex) {
                        Components.ListDivider(0, 1, null, composer)
                    }
                    composer.p(false)
                    composer.p(false)
                } else {
                    composer.N()
                }
                return unit
            }
            6 -> {
                val scope = o as e0.c_2
                val index = (o1 as Number).toInt()
                val composerRef = o2 as l_2
                val changedFlags = (o3 as Number).toInt()
                var dirty: Int
                if ((changedFlags and 6) == 0) {
                    dirty = changedFlags or (if ((composerRef as o_2).g(scope)) 4 else 2)
                } else {
                    dirty = changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (!(composerRef as o_2).e(index)) 16 else changedBits)
                }
                val shouldRender = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val composer = composerRef as o_2
                if (composer.K(forceFlag, shouldRender)) {
                    // The row fills the width, keeps a minimum height from
                    // R.dimen.form_element_height and a background colour, and adds 16 of start
                    // padding through mask 14.
                    val item = (firstValue as ArrayList<*>)[index] as AcknowledgmentItem
                    composer.T(1283921196)
                    val rowModifier: t_2 = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.a_2.c(
                            androidx.compose.foundation.layout.c_2.g(
                                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                                Dimens.dimensionResource(composer, R.dimen.form_element_height),
                                0.0f,
                                2
                            ),
                            Colors.colorResource(composer, R.color.backgroundProjectListScreen)
                        ),
                        16f, 0.0f, 0.0f, 0.0f, 14
                    )
                    composer.T(-1759688024)
                    val fragment = secondValue as AcknowledgeListFragment
                    // composer.i checks the fragment and composer.g checks the acknowledgment
                    // item. Both always run because of the non-short-circuit `or`.
                    val invalid = composer.i(fragment) or composer.g(item)
                    var remembered = composer.H()
                    if (invalid || remembered === empty) {
                        remembered = ItemClickAction(22, fragment, item)
                        composer.e0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.p(false)
                    // Here the click handler is attached through Modifiers.clickableItem, while
                    // ids 1 and 4 use foundation.a_2.f.
                    val clickable: t_2 = Modifiers.clickableItem(rowModifier, onClick)
                    val centerVertically: H0.k_2 = H0.d_2.e0
                    val measurePolicy: N_2 = h0_2.rowMeasurePolicy(c0.o_2.a, centerVertically, composer, 48)
                    val keyHash = composer.Q
                    val locals: n0_2 = composer.m()
                    val materialized: t_2 = H0.a_2.d(clickable, composer)
                    val factory: A_2 = g1.i_2.b
                    composer.X()
                    if (composer.P) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.b_2.v(g1.i_2.e, composer, measurePolicy)
                    androidx.compose.runtime.b_2.v(g1.i_2.d, composer, locals)
                    val setKeyHash: g1.h = g1.i_2.f
                    if (composer.P || composer.H() != keyHash) {
                        A.e_2.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.v(g1.i_2.c, composer, materialized)
                    Labels.Label(item.toString(), null, null, null, 0, 0, composer, 0, 62)
                    composer.p(true)
                    composer.T(-1759677146)
                    // lastOrNull returns null for an empty third list. Since item is non-null
                    // after its cast, every row then draws a divider.
                    if (item != (thirdValue as List<*>).lastOrNull()) {
                        Components.ListDivider(0, 1, null, composer)
                    }
                    composer.p(false)
                    composer.p(false)
                } else {
                    composer.N()
                }
                return unit
            }
            else -> {
                // In this branch the arguments are numbers, not a scope and composer, and no
                // change-flag check runs before the call.
                val x = (o as Number).toInt()
                val y = (o1 as Number).toInt()
                val x1 = (o2 as Number).toInt()
                val y1 = (o3 as Number).toInt()
                // Masking y with 0xffffffffL keeps a negative value from filling the high half
                // with sign bits. For example, x = 3 and y = -1 give 0x00000003FFFFFFFF. Without
                // the mask, the result would be -1.
                val holder = thirdValue as p1.c_2
                // Each pair of ints is packed into one long.
                val result: p1.e_2 = w0_2.u(
                    (x.toLong() shl 32) or (y.toLong() and 0xffffffffL),
                    (x1.toLong() shl 32) or (y1.toLong() and 0xffffffffL),
                    holder.throttledCallbacks.d,
                    holder.throttledCallbacks.e,
                    holder.throttledCallbacks.f,
                    secondValue as m_2
                )
                (firstValue as Ref.ObjectRef<Any?>).element = result
                // The result goes into the ObjectRef's element, so whoever holds the same
                // reference sees it after this call.
                return unit
            }
        }
    }

    /**
     * The arguments are reordered so that first holds the indexed list, second the list used for
     * the last-item test and third the selection function, which is the layout the id 4 branch
     * reads.
     */
    constructor(list: ArrayList<*>, onSelect: Function1<*, *>, list1: ArrayList<*>) : this(list, list1, onSelect, 4)

    /**
     * Maps straight onto id 0: first is the indexed list, second the list for the last-item test
     * and third the fragment that renders each app.
     */
    constructor(list: ArrayList<*>, list1: ArrayList<*>, fragment: OnboardingFragment) : this(list, list1, fragment, 0) {
        val padding = Components.dividerTopPadding
    }
}
