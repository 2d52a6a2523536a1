/*
 * Picks one of thirteen numbered bodies, or a fallback, by caseIndex and runs it with the two
 * captured values first and second plus the two invoke arguments. Most cases take a Composer and
 * an integer flag, then either skip or emit UI. Some of them keep click lambdas in the composer's
 * slots and rebuild them only when an input changes. Case 1 reacts to a connection state by
 * resuming a continuation, and case 2 compares two arguments against the captured pair. Every case
 * casts its inputs to exact types, so a wrong capture throws ClassCastException only when that
 * case runs.
 */
package app.ui.compose

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.TiltColor
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment
import components.ListItems
import deviceList.DeviceListLambda
import devices.DeviceExtensions
import app.constants.Dimens
import itemlist.ItemList
import launchers.LauncherLambda
import model.BeerColor
import model.Device
import app.brewing.project.Recipe
import navgraph.NavGraphLambda
import placeholders.EmptyPlaceholder
import r0.O3_2
import r0.q2_2
import recipes.RecipeViews
import routes.Route
import shapes.AppShapes

/**
 * Holds the case selector and two untyped captures; none of them is reassigned here, so every call
 * of invoke reads the same captured values.
 */
class ComposableLambda(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {
    /**
     * The meaning of p1 and p2 depends on the case: composable cases read p1 as the Composer and
     * p2 as a Number whose low two bits steer skipping, case 1 reads only p1, and case 2 compares
     * both.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                // With p2 = 6, 6 and 3 is 2, so if composer.x() also returns true only
                // composer.N() runs and nothing is drawn. With p2 = 7 the result is 3 and the
                // button is always drawn. The same test guards every composable case below.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).x()) {
                    composer.N()
                } else {
                    // The close callback is passed only for PaywallReason.none; for any other
                    // reason null is passed and second is never cast.
                    PaywallScreens.CloseButton(
                        if ((first as PaywallReason) == PaywallReason.none) (second as () -> Unit) else (null),
                        composer,
                        0
                    )
                }
                return Unit
            }

            1 -> {
                val connectionState = p1 as Md.j_2
                val connected = Md.j_2.STATE_CONNECTED
                val continuation = first as md.m_2
                // Only the connected and disconnected states resume the continuation, each with
                // the state itself as the value. Any other state leaves it suspended, but second
                // is still invoked afterwards in every case.
                if (connectionState == connected) {
                    Id.f_2.m.m("Device connected")
                    continuation.resumeWith(Result.success(connected))
                } else {
                    val disconnected = Md.j_2.STATE_DISCONNECTED
                    if (connectionState == disconnected) {
                        Id.f_2.m.m("Device disconnected")
                        continuation.resumeWith(Result.success(disconnected))
                    }
                }
                (second as A6.a_2).invoke()
                return Unit
            }

            2 -> {
                val left = p1 as jc.k_2
                val right = p2 as jc.k_2
                // The result is true only when each argument equals its captured counterpart
                // position by position; swapped arguments give false.
                return left == (first as jc.b_2) && right == (second as jc.b_2)
            }

            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).x()) {
                    composer.N()
                } else {
                    // The lambda stored in first.Y receives second as its first argument and the
                    // composer as its second.
                    val content = (first as N2.o_2).Y
                    content.invoke(second as M2.o_2, composer, 0)
                }
                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).x()) {
                    composer.N()
                } else {
                    I8.a_2.d(
                        (first as E0.j_2),
                        (second as C0.g_2),
                        composer,
                        0
                    )
                }
                return Unit
            }

            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).x()) {
                    composer.N()
                } else {
                    val entry = first as M2.o_2
                    // The entry's b must be an N2.h. Its X lambda is then called with second, the
                    // entry itself and the composer.
                    val destination = entry.b as N2.h
                    destination.X.invoke(
                        (second as U.m_2),
                        entry,
                        composer,
                        0
                    )
                }
                return Unit
            }

            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).x()) {
                    composer.N()
                } else {
                    val modifier = H0.q_2.b
                    // The width call gets 1.0f, and the padding call gets zero for three values
                    // and Dimens.bottomPadding for the fourth.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        0.0f, 0.0f, 0.0f, Dimens.bottomPadding, 7
                    )
                    val measurePolicy = c0.u_2.d(
                        H0.d_2.e,
                        false
                    )
                    val composerImpl = composer as ComposerImpl
                    val compositeKeyHash = composerImpl.Q
                    val localMap = composerImpl.m()
                    val materializedModifier = H0.a_2.d(
                        paddedModifier,
                        composer
                    )
                    val nodeConstructor = g1.i_2.b
                    // From X() to the closing p(true) these calls must keep this order. The node
                    // is created with l when P is true, and h0() is called otherwise. Then
                    // measurePolicy, localMap and materializedModifier are written through b_2.v.
                    composerImpl.X()
                    if (composerImpl.P) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.v(
                        g1.i_2.e,
                        composer,
                        measurePolicy
                    )
                    androidx.compose.runtime.b_2.v(
                        g1.i_2.d,
                        composer,
                        localMap
                    )
                    val setCompositeKeyHash = g1.i_2.f
                    // A.e_2.m runs only when P is true or H() returns a value different from
                    // compositeKeyHash, so an unchanged hash on a later pass skips it.
                    if (composerImpl.P || composerImpl.H() != compositeKeyHash) {
                        A.e_2.m(
                            compositeKeyHash,
                            composerImpl,
                            compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    androidx.compose.runtime.b_2.v(
                        g1.i_2.c,
                        composer,
                        materializedModifier
                    )
                    val items = first as F0.x_2
                    // An empty list shows a clickable placeholder and anything else renders
                    // ItemList. On each path the T calls are matched by the same number of
                    // p(false) calls, and that balance must be kept when either branch is edited.
                    if (items.isEmpty()) {
                        composerImpl.T(
                            161946067
                        )
                        composerImpl.T(
                            420869774
                        )
                        val launcher = (second as c.i_2)
                        // The cached click lambda is reused unless i(launcher) reports a change or
                        // the value from H() equals k_2.a. In either of those cases a new
                        // LauncherLambda with selector 2 is built and stored through e0.
                        val changed = composerImpl.i(launcher)
                        var onClick = composerImpl.H()
                        if (changed || onClick == androidx.compose.runtime.k_2.a) {
                            onClick = LauncherLambda(
                                launcher,
                                2
                            )
                            composerImpl.e0(onClick)
                        }
                        composerImpl.p(false)
                        // The placeholder gets the plain modifier without the padding, wrapped by
                        // a_2.f with the cached onClick.
                        EmptyPlaceholder.EmptyPlaceholder(
                            androidx.compose.foundation.a_2.f(
                                modifier,
                                false,
                                null,
                                (onClick as () -> Unit),
                                7
                            ), composer, 0
                        )
                        composerImpl.p(
                            false
                        )
                    } else {
                        composerImpl.T(
                            162214031
                        )
                        ItemList.ItemList(
                            items,
                            composer,
                            0
                        )
                        composerImpl.p(
                            false
                        )
                    }
                    // This closes the node opened by X() above and runs after either branch.
                    composerImpl.p(
                        true
                    )
                }
                return Unit
            }

            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).x()) {
                    composer.N()
                } else {
                    q2_2.a.a(true, false, (first as a0.k_2), null, (second as O3_2
                            ), AppShapes.textField, 0.0f, 0.0f, composer, 100860342, 200
                    )
                }
                return Unit
            }

            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).x()) {
                    composer.N()
                } else {
                    val settings = (first as BatchDetailFragment
                            ).getViewModel(
                    ).settings
                    // The stored colorUnit setting goes through qa.d_2.H and is cast to ColorUnit;
                    // a result of another type throws here before any card is drawn.
                    val beerColorUnit = qa.d_2.H(settings.colorUnit
                    ) as ColorUnit
                    RecipeViews.RecipeCard_UuyPYSY(
                        (second as Recipe
                                ),
                        beerColorUnit,
                        0.0f,
                        0.0f,
                        composer,
                        3072,
                        4
                    )
                }
                return Unit
            }

            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).x()) {
                    composer.N()
                } else {
                    val colorUnit = second as ColorUnit
                    // The third argument is null, so the callee decides that slot.
                    RecipeViews.BeerColorItemView(
                        (first as BeerColor),
                        colorUnit,
                        null,
                        composer,
                        0,
                        4
                    )
                }
                return Unit
            }

            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).x()) {
                    composer.N()
                } else {
                    val deviceType = first as DeviceType
                    // The row shows the type's icon, vector flag and name. Here second becomes the
                    // click handler directly, with no slot caching, unlike case 11.
                    ListItems.IconListItem(
                        null,
                        deviceType.getDeviceIcon(),
                        deviceType.getUsesVector(
                        ),
                        deviceType.getDeviceName(),
                        null,
                        null,
                        null,
                        false,
                        (second as () -> Unit),
                        composer,
                        24576,
                        225
                    )
                }
                return Unit
            }

            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).x()) {
                    composer.N()
                } else {
                    val device = first as Device
                    val iconResId = device.type.getIconResId(
                    )
                    val usesVector = device.type.getUsesVector(
                    )
                    val label = device.label
                    val tiltColor: TiltColor = DeviceExtensions.tiltColor(device
                    )
                    val composerImpl = composer as ComposerImpl
                    // T(-210869630) is closed by the p(false) after the lambda cache, before the
                    // list item is drawn.
                    composerImpl.T(-210869630)
                    val onDeviceClick = (second as Function1<*, *>)
                    // Both g and i run on every pass because or on Booleans does not
                    // short-circuit. If either reports a change, or the slot value equals k_2.a, a
                    // new DeviceListLambda capturing the callback and this device replaces the
                    // cached one.
                    val changed = composerImpl.g(onDeviceClick) or composerImpl.i(device)
                    var onClick = composerImpl.H()
                    if (changed || onClick == androidx.compose.runtime.k_2.a) {
                        onClick = DeviceListLambda(
                            3,
                            onDeviceClick,
                            device
                        )
                        composerImpl.e0(onClick)
                    }
                    composerImpl.p(false)
                    // Unlike case 10, the name slot is null, and the label goes in the sixth
                    // position next to the tilt colour.
                    ListItems.IconListItem(
                        null,
                        iconResId,
                        usesVector,
                        null,
                        tiltColor,
                        label,
                        null,
                        false,
                        (onClick as () -> Unit),
                        composerImpl,
                        0,
                        201
                    )
                }
                return Unit
            }

            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).x()) {
                    composer.N()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.d(H0.q_2.b, 1.0f)
                    // The measure policy is built from c0.o_2.c and H0.d_2.g0 inside the composer,
                    // and the node setup that follows mirrors case 6 step for step.
                    val measurePolicy = c0.A_2.a(
                        c0.o_2.c,
                        H0.d_2.g0,
                        composer,
                        0
                    )
                    val composerImpl = composer as ComposerImpl
                    val compositeKeyHash = composerImpl.Q
                    val localMap = composerImpl.m()
                    val materializedModifier = H0.a_2.d(
                        modifier,
                        composer
                    )
                    val nodeConstructor = g1.i_2.b
                    composerImpl.X()
                    if (composerImpl.P) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.v(
                        g1.i_2.e,
                        composer,
                        measurePolicy
                    )
                    androidx.compose.runtime.b_2.v(
                        g1.i_2.d,
                        composer,
                        localMap
                    )
                    val setCompositeKeyHash = g1.i_2.f
                    if (composerImpl.P || composerImpl.H() != compositeKeyHash) {
                        A.e_2.m(
                            compositeKeyHash,
                            composerImpl,
                            compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    androidx.compose.runtime.b_2.v(
                        g1.i_2.c,
                        composer,
                        materializedModifier
                    )
                    // W_2.a is drawn first, before any project row.
                    app.ui.widgets.W_2.a(
                        0,
                        1,
                        null,
                        composer
                    )
                    composerImpl.T(
                        -2111197251
                    )
                    val recipe = first as Recipe
                    // getUsableProjects() is called again for each project to compute isLast.
                    // isLast is true when the project equals the value u_2.T returns for that
                    // list.
                    for (project in recipe.getUsableProjects()) {
                        val isLast =
                            (project == kotlin.collections.u_2.T(
                                recipe.getUsableProjects()
                            ))
                        (second as RecipeDetailFragment).BatchListItem(
                            project,
                            isLast,
                            composer,
                            0
                        )
                    }
                    // p(false) closes T(-2111197251), and p(true) then closes the node opened by
                    // X().
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                return Unit
            }

            else -> {
                // This branch is reached for every caseIndex not matched above, negative values
                // included.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).x()) {
                    composer.N()
                } else {
                    // The controller comes from J8.b_2.w called with an empty array and the
                    // composer.
                    val navController = J8.b_2.w(
                        arrayOf<M2.U_2>(),
                        composer
                    )
                    val composerImpl = composer as ComposerImpl
                    composerImpl.T(
                        1825676976
                    )
                    val action = (second as () -> Unit)
                    // As in case 11, all three change checks run on every pass. A change in
                    // action, navController or route, or a slot value equal to k_2.a, rebuilds the
                    // NavGraphLambda with selector 19.
                    val navChanged = composerImpl.g(action) or composerImpl.i(navController)
                    val route = first as Route
                    val changed = navChanged or composerImpl.g(route)
                    var builder = composerImpl.H()
                    if (changed || builder == androidx.compose.runtime.k_2.a) {
                        builder = NavGraphLambda(
                            action,
                            navController,
                            route,
                            19
                        )
                        composerImpl.e0(builder)
                    }
                    composerImpl.p(false)
                    // The controller, the route and the cached builder are the only non-null
                    // arguments; first is cast to Route a second time here.
                    Wb.a_2.e(
                        navController,
                        (first as Route),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        (builder as Function1<*, *>),
                        composerImpl,
                        0,
                        0
                    )
                }
                return Unit
            }
        }
    }
}
