/*
 * Gathers unrelated helpers in one object: structural equality checks that recurse between two
 * functions over values read through a Zc.b_2 reader, recursive conversion of org.json trees into
 * lists and maps, building a zzait from several credential classes, Compose screens plus an
 * activity-result launcher helper, lazily created shared executors, delayed coroutine launching,
 * two filter predicates and small value utilities. The members share no state of their own; the
 * executor getters fill static instance fields on their classes the first time they run.
 * areSubtreesEqual and areTypesEqual call each other, and toList and toMap call each other for
 * nested JSON.
 */
package app.ui4

import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.room.RoomDatabase
import com.jalrezo.masterapp.data.model.local.Style
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzait
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashSet
import java.util.UUID
import app.batch.DataStoreViewModel
import app.batch.StartRoute
import app.batch.appNavGraph
import app.batchapplication.ui.ApplicationTypesList
import app.batchapplication.ui.ApplicationTypesViewModel
import app.concurrent.SwitchingExecutor
import app.concurrent.ExecutorWrapper
import app.concurrent.AbvRecordingMapper
import app.concurrent.HandlerExecutor
import app.executors.ExecutorHolder
import app.constants.Dimens
import app.ui.widgets.TextComponents

object RangeFactory {
    const val UNUSED_ZERO_B = 0
    const val UNUSED_ZERO_C = 0
    const val UNUSED_ZERO_D = 0
    const val UNUSED_ZERO_E = 0
    const val UNUSED_ZERO_F = 0
    const val UNUSED_ZERO_G = 0
    const val UNUSED_ZERO_H = 0
    const val UNUSED_ZERO_I = 0
    const val UNUSED_ZERO_J = 0

    /**
     * Rejects early on the three scalar comparisons and the w0 check on both W values. It accepts
     * at once if p0 holds for the pair. Otherwise it walks the children by index and returns true
     * only if every pair matches. Index bounds come from e1 alone, which is valid because k0 was
     * already found equal for both.
     */
    fun areSubtreesEqual(reader: Zc.b_2, e1: bd.e_2, e2: bd.e_2): Boolean {
        if (reader.k0(e1) != reader.k0(e2)) return false
        if (reader.I(e1) != reader.I(e2)) return false
        if (reader.s0(e1) != reader.s0(e2)) return false
        if (!reader.w0(reader.W(e1), reader.W(e2))) return false
        if (reader.p0(e1, e2)) return true

        val count1 = reader.k0(e1)
        for (i in 0 until count1) {
            val p1 = reader.r(e1, i)
            val p2 = reader.r(e2, i)

            // Both children must agree on w; when w is false, their P values must match and their
            // Q values must compare equal through areTypesEqual, which can recurse back into this
            // function.
            if (reader.w(p1) != reader.w(p2)) return false
            if (!reader.w(p1)) {
                if (reader.P(p1) != reader.P(p2)) return false
                if (!areTypesEqual(reader, reader.Q(p1)!!, reader.Q(p2)!!)) {
                    return false
                }
            }
        }
        return true
    }

    fun areTypesEqual(reader: Zc.b_2, d1: bd.d_2, d2: bd.d_2): Boolean {
        // Identical references short-circuit before any reader call.
        if (d1 === d2) return true

        val a1 = reader.r0(d1)
        val a2 = reader.r0(d2)
        // The r0 path is taken only when both sides give non-null; if just one does, the f0 path
        // is tried next.
        if (a1 != null && a2 != null) return areSubtreesEqual(reader, a1, a2)

        val r1 = reader.f0(d1)
        val r2 = reader.f0(d2)
        if (r1 != null && r2 != null) {
            // Both the A part and the v part must match; if either side's f0 is null and the r0
            // path did not apply, the result is false.
            return areSubtreesEqual(reader, reader.A(r1), reader.A(r2)) &&
                    areSubtreesEqual(reader, reader.v(r1), reader.v(r2))
        }

        return false
    }

    // Implements the JSONArray -> java.util.List conversion
    @Throws(JSONException::class)
    fun toList(array: JSONArray): ArrayList<Any> {
        // Nested arrays and objects are converted recursively, so the returned list holds no
        // JSONArray or JSONObject. JSONObject.NULL elements are added unchanged, unlike in toMap.
        // Example: [1,[2],{"k":3}] becomes a list holding 1, a list holding 2, and the toMap
        // result for {"k":3}.
        val list = ArrayList<Any>()
        for (i in 0 until array.length()) {
            var value: Any = array.get(i)
            if (value is JSONArray) {
                value = toList(value)
            } else if (value is JSONObject) {
                value = toMap(value)
            }
            list.add(value)
        }
        return list
    }

    // Implements the JSONObject -> map conversion; JSONObject.NULL becomes null
    @Throws(JSONException::class)
    fun toMap(obj: JSONObject): S.e_2<String, Any?> {
        // Keys are visited in the order obj.keys() yields them, and each value is put under its
        // key after nested arrays and objects are converted.
        val map = S.e_2<String, Any?>(0)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            var value: Any? = obj.get(key)
            when (value) {
                is JSONArray -> value = toList(value)
                is JSONObject -> value = toMap(value)
                // Comparing by equality with the JSONObject.NULL sentinel turns JSON null into a
                // Kotlin null value stored under the key.
                JSONObject.NULL -> value = null
            }
            map.put(key, value)
        }
        return map
    }

    // Implements the credential -> zzait conversion
    fun toFirebaseCredential(credential: S8.c_2, s: String?): zzait {
        // Each branch uses isAssignableFrom, so subclasses of a credential class also match, and
        // the first branch that matches wins. Every constructed zzait receives s as its seventh
        // argument, and each branch places the credential's fields and a fixed provider id string
        // in different slots.
        Preconditions.checkNotNull(credential)

        if (S8.l_2::class.java.isAssignableFrom(credential::class.java)) {
            val googleCredential = credential as S8.l_2
            Preconditions.checkNotNull(googleCredential)
            return zzait(googleCredential.a, googleCredential.b, "google.com", null, null, null, s, null, null)
        } else if (S8.f_2::class.java.isAssignableFrom(credential::class.java)) {
            val facebookCredential = credential as S8.f_2
            Preconditions.checkNotNull(facebookCredential)
            return zzait(null, facebookCredential.a, "facebook.com", null, null, null, s, null, null)
        } else if (S8.z_2::class.java.isAssignableFrom(credential::class.java)) {
            val twitterCredential = credential as S8.z_2
            Preconditions.checkNotNull(twitterCredential)
            return zzait(null, twitterCredential.a, "twitter.com", null, twitterCredential.b, null, s, null, null)
        } else if (S8.k_2::class.java.isAssignableFrom(credential::class.java)) {
            val githubCredential = credential as S8.k_2
            Preconditions.checkNotNull(githubCredential)
            return zzait(null, githubCredential.a, "github.com", null, null, null, s, null, null)
        } else if (S8.w::class.java.isAssignableFrom(credential::class.java)) {
            val playGamesCredential = credential as S8.w
            Preconditions.checkNotNull(playGamesCredential)
            return zzait(null, null, "playgames.google.com", null, null, playGamesCredential.a, s, null, null)
        } else if (S8.F_2::class.java.isAssignableFrom(credential::class.java)) {
            val webSignInCredential = credential as S8.F_2
            Preconditions.checkNotNull(webSignInCredential)
            val firebaseCredential = webSignInCredential.d
            // A zzait already held in field d is returned as is, so s is not applied to it; only
            // when d is null is a new one built from the other fields.
            return firebaseCredential ?: zzait(
                webSignInCredential.b,
                webSignInCredential.c,
                webSignInCredential.a,
                null,
                webSignInCredential.f,
                null,
                s,
                webSignInCredential.e,
                webSignInCredential.X
            )
        } else {
            // Any credential class not matched above ends here, so adding a credential type needs
            // a new branch before this else.
            throw IllegalArgumentException("Unsupported credential type.")
        }
    }

    /**
     * Hosts the navigation graph, starting at the route built from [selectedFolderUuid].
     *
     * @param dataStoreViewModel Supplies the flag that is handed to the navigation graph.
     * @param selectedFolderUuid The UUID used to build the start route, if any.
     * @param onClose Callback handed to the navigation graph.
     */
    @Composable
    fun ViewModelScreen(
        dataStoreViewModel: DataStoreViewModel = hiltViewModel(),
        selectedFolderUuid: UUID?,
        onClose: (UUID?) -> Unit
    ) {
        // The five state holders are created once per composition and handed to appNavGraph, so
        // every destination built there reads and writes the same instances.
        val navController = rememberNavController()

        val nextUpQueryState = remember { mutableStateOf<Style?>(null) }
        val nextUpNewStyleState = remember { mutableStateOf<String?>(null) }
        val lowestFourthQueryState = remember { mutableStateOf<Style?>(null) }
        val lowestFourthFolderUuidState = remember { mutableStateOf<UUID?>(null) }
        val lowestFourthFolderLabelState = remember { mutableStateOf<String?>(null) }
        // Yields false until the settings flow first emits.
        val settingsState = dataStoreViewModel.settings.collectAsState(initial = false)

        // A null selectedFolderUuid gives a StartRoute built from null; the same route object is
        // both the NavHost start destination and an argument to appNavGraph.
        val startRoute = StartRoute(selectedFolderUuid?.toString())
        // The builder lambda is remembered against its inputs, so the graph definition is
        // recreated only when one of those keys changes.
        val graphBuilder: NavGraphBuilder.() -> Unit =
            remember(onClose, navController, settingsState, selectedFolderUuid, startRoute) {
                {
                    appNavGraph(
                        navController,
                        settingsState,
                        selectedFolderUuid,
                        onClose,
                        nextUpQueryState,
                        lowestFourthFolderUuidState,
                        nextUpNewStyleState,
                        lowestFourthQueryState,
                        lowestFourthFolderLabelState,
                        startRoute
                    )
                }
            }

        NavHost(
            navController = navController,
            startDestination = startRoute,
            builder = graphBuilder
        )
    }

    /**
     * Displays the available application types, animating between state changes.
     *
     * @param modifier The modifier to be applied to the screen's root layout.
     * @param contentPadding The padding to be applied around the application type list.
     * @param viewModel The `ApplicationTypesViewModel` that provides the UI state.
     * @param onApplicationTypeSelected A callback invoked when a user selects an application type.
     */
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun ApplicationTypeScreen(
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues,
        viewModel: ApplicationTypesViewModel = hiltViewModel(),
        onApplicationTypeSelected: (app.input.shared.model.ApplicationType) -> Unit,
    ) {
        // Recomposes whenever the view model's state flow emits.
        val state by viewModel.state.collectAsState()

        // AnimatedContent animates whenever availableApplicationTypes changes to an unequal value,
        // and the list is rendered from the animated target value.
        AnimatedContent(
            targetState = state.availableApplicationTypes,
            modifier = modifier
        ) { targetApplicationTypes ->
            ApplicationTypesList(targetApplicationTypes, contentPadding, onApplicationTypeSelected)
        }
    }

    /**
     * Puts f1's raw IEEE bits in the high 32 bits and f2's in the low 32. Masking is needed
     * because a negative float's bits are a negative Int that sign-extends on toLong. Example:
     * 1.0f and -1.0f give 0x3F800000 and 0xBF800000, packed as 0x3F800000BF800000.
     */
    fun packFloats(f1: Float, f2: Float): Long {
        return (f1.toRawBits().toLong() shl 32) or (f2.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /**
     * A clickable row that shows the name of a single style.
     *
     * @param style The [Style] object to display.
     * @param onClick Invoked with [style] when the row is clicked.
     */
    @Composable
    fun StyleItem(style: Style, onClick: (Style) -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.PaddingExtraLarge)
                .clickable(onClick = remember(onClick, style) { { onClick(style) } }),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .padding(vertical = Dimens.PaddingExtraLarge)
                    .weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                TextComponents.BodyText(
                    text = style.name,
                    maxLines = 2
                )
            }
        }
    }

    /**
     * Compares the value from app.ui5.P.y with args.size. Example: values 2 and 3 throw
     * IllegalArgumentException with the message "Callable expects 2 arguments, but 3 were
     * provided."
     */
    fun checkArgumentCount(function: fc.g_2, args: Array<out Any?>) {
        val expected: Int = app.ui5.P.y(function)
        if (expected != args.size) {
            throw IllegalArgumentException("Callable expects $expected arguments, but ${args.size} were provided.")
        }
    }

    fun observeTables(
        db: RoomDatabase,
        emitInitialState: Boolean,
        vararg tableNames: String,
        block: (Any?) -> Any?,
    ): Z2.l_2 {
        // The flow from the invalidation tracker for the given table names is passed through
        // pd.g0_2.g with -1 and SUSPEND, and the result is wrapped with db, emitInitialState and
        // block into a Z2.l_2.
        val flow = pd.g0_2.g(db.invalidationTracker.b(true, *tableNames), -1, od.a_2.SUSPEND)
        return Z2.l_2(flow, db, emitInitialState, block)
    }

    // Collects all names into one set, or returns null if any element has none
    fun flattenToSet(input: Iterable<Rc.o_2>): HashSet<Any?>? {
        // First pass collects every c() result and returns null as soon as one is null, so no set
        // is built unless all rows have one. Empty input gives an empty set, and duplicates across
        // rows collapse.
        val sets = mutableListOf<Iterable<Any?>>()
        for (row in input) {
            sets.add(row.c() as Iterable<Any?>? ?: return null)
        }
        val hashSet = HashSet<Any?>()
        for (element in sets) {
            hashSet.addAll(element)
        }
        return hashSet
    }

    fun getDefaultTimeout(): Long = O0.q_2.b

    fun readPropertySignature(
        proto: Cc.G_2,
        nameResolver: Ec.f_2,
        typeTable: Ec.g_2?,
        readExtension: Boolean = false,
        useLegacySignature: Boolean = false,
        useAccurateSignature: Boolean = true
    ): Ac.w? {
        // Returns null when proto carries no value for the Fc.k_2.d extension, whatever the flags
        // are.
        val jvmSignature = (I8.b_2.p(proto, Fc.k_2.d) as Fc.e_2?) ?: return null
        // readExtension takes precedence over the legacy flag, and useAccurateSignature is used
        // only on this branch.
        return if (readExtension) {
            val methodSignature = Gc.h.b(proto, nameResolver, typeTable, useAccurateSignature) ?: return null
            qa.d_2.p(methodSignature)
        } else if (useLegacySignature && (jvmSignature.b and 2) == 2) {
            val desc = jvmSignature.d
            // Builds the signature by concatenating the resolved strings at desc.c and desc.d.
            Ac.w(nameResolver.getString(desc.c) + nameResolver.getString(desc.d))
        } else {
            null
        }
    }

    // Lazy Instance Getters
    fun getInstance(): SwitchingExecutor {
        // The field is checked again inside the lock so that a caller that waited on the lock
        // reuses the instance stored by the caller that got there first, instead of creating
        // another.
        return SwitchingExecutor.instance ?: synchronized(SwitchingExecutor::class.java) {
            SwitchingExecutor.instance ?: SwitchingExecutor(0).also { SwitchingExecutor.instance = it }
        }
    }

    /**
     * Same check, lock and recheck pattern, storing into ExecutorWrapper.instance.
     */
    fun getInstance2(): ExecutorWrapper {
        return ExecutorWrapper.instance ?: synchronized(ExecutorWrapper::class.java) {
            ExecutorWrapper.instance ?: ExecutorWrapper().also { ExecutorWrapper.instance = it }
        }
    }

    /**
     * Same pattern, constructing ExecutorHolder with argument 2.
     */
    fun getInstance3(): ExecutorHolder {
        return ExecutorHolder.instance ?: synchronized(ExecutorHolder::class.java) {
            ExecutorHolder.instance ?: ExecutorHolder(2).also { ExecutorHolder.instance = it }
        }
    }

    // Launch Logic (Coroutine Builder)
    fun launchCoroutine(
        scope: LifecycleCoroutineScope,
        delayMillis: Long,
        action: () -> Unit
    ) {
        // The coroutine belongs to the lifecycle scope. If the scope is cancelled during the
        // delay, action never runs. A delay of zero or less skips the wait.
        scope.launch {
            if (delayMillis > 0) kotlinx.coroutines.delay(delayMillis)
            action()
        }
    }

    /**
     * Same pattern as the getters above, but the HandlerExecutor posts to a Handler on the main
     * looper and is stored in AbvRecordingMapper.instance.
     */
    fun getMainExecutor(): HandlerExecutor {
        return AbvRecordingMapper.instance ?: synchronized(AbvRecordingMapper::class.java) {
            AbvRecordingMapper.instance
                ?: HandlerExecutor(Handler(Looper.getMainLooper())).also { AbvRecordingMapper.instance = it }
        }
    }

    // Predicate logic
    fun matchesArrayContainsFilter(filter: u9.k_2?, doc: com.google.firebase.firestore.model.d_2): Boolean {
        // A null filter or a mismatch between filter.c and doc.a gives false.
        if (filter == null) return false
        if (filter.c != doc.a) return false

        val valueIsKnown = r.u_2.a(doc.b, 3)
        val checkArrayContains = filter.a == u9.j_2.ARRAY_CONTAINS ||
                filter.a == u9.j_2.ARRAY_CONTAINS_ANY

        // Returns true when the r.u_2.a check on doc.b with 3 agrees with whether the operator is
        // ARRAY_CONTAINS or ARRAY_CONTAINS_ANY. If the operator is neither and the check is false,
        // the result is also true.
        return valueIsKnown == checkArrayContains
    }

    fun matchesSingleFilter(filter: u9.v_2, doc: com.google.firebase.firestore.model.d_2): Boolean {
        if (filter.b != doc.a) return false

        val intRepresentation = doc.b
        // True only when doc.b and filter.a both pass r.u_2.a with 1, or both pass it with 2.
        return when {
            r.u_2.a(intRepresentation, 1) && r.u_2.a(filter.a, 1) -> true
            r.u_2.a(intRepresentation, 2) && r.u_2.a(filter.a, 2) -> true
            else -> false
        }
    }

    // String manipulation
    fun interleave(s1: String, s2: String): String {
        // s1 must be as long as s2 or one character longer, otherwise IllegalArgumentException is
        // thrown. Characters alternate starting with s1. Example: "ace" and "bd" give "abcde". Two
        // empty strings give an empty string.
        val lengthDiff = s1.length - s2.length
        if (lengthDiff < 0 || lengthDiff > 1) throw IllegalArgumentException("Invalid input received")

        return buildString(s1.length + s2.length) {
            s1.indices.forEach { i ->
                append(s1[i])
                if (i < s2.length) append(s2[i])
            }
        }
    }

    // Map processing (filtering and mapping)
    fun filterVisibleKeys(input: Map<String, M2.m_2?>, predicate: (String) -> Boolean): ArrayList<String> {
        // Keeps the keys whose values have both b and c false, then keeps those for which
        // predicate returns true, preserving the input map's iteration order.
        return input.filter { (_, v) -> !v?.b!! && !v!!.c }.keys.filterTo(ArrayList(), predicate)
    }

    // Factory methods
    fun createDoubleVector(x: Double, y: Double): ac.f_2<Double> {
        return ac.d_2(x, y)
    }

    fun createFloatVector(x: Float, y: Float): ac.f_2<Float> {
        return ac.e_2(x, y)
    }

    @Composable
    fun <I, O> rememberLauncher(
        contract: f.a_2<I, O>,
        onResult: (O) -> Unit,
    ): c.i_2<I, O> {
        // currentOnResult lets the registered callback always call the latest onResult without
        // registering again when the caller passes a new lambda.
        rememberUpdatedState(contract)
        val currentOnResult = rememberUpdatedState(onResult)
        // The key is saved across recreation, so the same key is registered again after a
        // configuration change.
        val key = rememberSaveable { UUID.randomUUID().toString() }
        val registryOwner = c.g_2.a.current
            ?: LocalContext.current.let { context ->
                // Walks the wrapped contexts until one owns an activity result registry
                var ctx: Context? = context
                // Walks the baseContext chain until it finds an e.j_2. If none is found, the error
                // below is raised.
                while (ctx is ContextWrapper) {
                    if (ctx is e.j_2) break
                    ctx = ctx.baseContext
                }
                (ctx as? ContextWrapper) as? e.j_2
            } ?: error("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
        val registry = registryOwner.activityResultRegistry
        // The holder and the returned launcher are remembered once, so callers keep the same
        // result object while the launcher inside the holder is replaced.
        val activityResultLauncherHolder = remember {
            c.a_2<I>()
        }
        val result = remember {
            c.i_2<I, O>(activityResultLauncherHolder)
        }
        // Registration is redone whenever registry, key or contract changes. On dispose the
        // launcher is unregistered and cleared, so the holder never keeps a launcher that was
        // unregistered.
        DisposableEffect(registry, key, contract) {
            activityResultLauncherHolder.launcher = registry.register(key, contract) {
                currentOnResult.value(it)
            }
            onDispose {
                activityResultLauncherHolder.launcher?.unregister()
                activityResultLauncherHolder.launcher = null
            }
        }
        return result
    }
}
