/*
 * Wraps one object of changing type in the single mutable target field and adapts it to many
 * unrelated callback interfaces, from reflection and database access to crash reporting, views and
 * animations. Each constructor or caller stores the object a given role needs. Each method that
 * uses it casts target to that type, so a wrongly typed target makes the cast throw
 * ClassCastException. The builder methods only return the holder itself, and several visitor
 * methods return null.
 */
package app.crashlytics

import accessibility.ViewCommand
import actionbar.ToolbarActionBarImpl
import analytics.ConnectorImpl
import android.content.ClipData
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.util.TypedValue
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.splashscreen.R
import animation.AnimSpec
import animation.AnimState
import animation.AnimStates
import animation.Converters
import animation.FloatVector
import annotations.AnnotationSet
import app.state.StateSaver
import checks.Failures
import collection.ObjectVector
import com.jalrezo.masterapp.MainActivity
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.Action
import compat.ContentInfoHelper
import construction.InstanceFactory
import crash.CrashController
import crash.TaskAwait
import crash.UncaughtExceptionCallable
import descriptors.ClassDecl
import descriptors.DescriptorVisitor
import descriptors.FunctionBuilder
import descriptors.FunctionDecl
import descriptors.SourceRef
import descriptors.TypeParams
import descriptors.VisibilityKind
import errors.ErrorFunction
import eventrules.EventRules
import graph.Neighbors
import graphics.OutlineData
import graphics.OutlineShape
import graphics.PathData
import graphics.PathOutline
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mapping.ClassMapper
import menu.MenuCallback
import menu.MenuModel
import names.SimpleName
import reflecterrors.ReflectionError
import reflection.ReflectionSupport
import reflectimpl.DeclarationContainer
import reflectimpl.FunctionRef
import reflectimpl.MutablePropertyRef0
import reflectimpl.MutablePropertyRef1
import reflectimpl.MutablePropertyRef2
import reflectimpl.PropertyRef0
import reflectimpl.PropertyRef1
import reflectimpl.PropertyRef2
import refresh.ContinueAnimation
import refresh.RefreshDefaults
import refresh.StartAnimation
import rendering.DrawCallback
import app.render.RenderContext
import rendering.RenderSurface
import roomdb.DatabaseAdapter
import selection.SelectionListener
import settings.SettingsProvider
import settingsdata.AppSettings
import sheet.EdgeToEdgeCallback
import sheet.SheetDialog
import snapping.AnimationCallback
import snapping.ApproachResult
import snapping.SnapAnimations
import snapping.SnapApproach
import snapping.StepCallback
import snapshots.SnapshotSupport
import sqlite.Database
import sqlite.DatabaseFactory
import app.db.OpenHelper
import startup.StartupTask
import tasks.TaskBridge
import types.TypeRef
import units.LayoutDir
import units.ScreenDensity
import units.TextUnits
import units.UnitTypes
import viewcompat.ContentInfoBuilder
import viewcompat.ContentInfoData
import viewcompat.ContentInfoExtras
import viewcompat.FocusTask
import viewcompat.InsetsCompat
import viewcompat.InsetsListener
import viewcompat.ViewSupport

/**
 * target is the only state: every method that needs the wrapped object reads it here, and
 * animateOffsetBy replaces it with a new AnimState on each call that passes its threshold.
 */
class ValueHolder(@JvmField var target: Any? = null)
    : StateSaver,SnapApproach,InstanceFactory,DatabaseFactory,
    SuccessContinuation<AppSettings?, Any?>,FunctionBuilder,SelectionListener,
    ViewCommand,DescriptorVisitor,MenuCallback,InsetsListener,
    DrawCallback,ContentInfoBuilder,Neighbors,Action,
    OutlineShape{
    /**
     * Holder for visitClass and createPropertyAccessor, which cast target to DeclarationContainer
     * and pass it to each reference they create.
     */
    constructor(container: DeclarationContainer):this()
    {
        this.target = container
    }

    /**
     * Holder for openDatabase, which asks this OpenHelper for its writable database.
     */
    constructor(openHelper: OpenHelper):this(){
            this.target = openHelper
    }

    /**
     * Picks the target by code. 17 gives a float AnimState at 0 with both long fields set to
     * Long.MIN_VALUE and the last flag false. Any other value, such as 0, gives an ObjectVector
     * over a 16-slot array for cancelAllRequests and resumeAllRequests.
     */
    constructor(i: Int):this()
    {
        target = when(i){
            17 -> {
                val converter = Converters.floatConverter
                val f :Float = 0.0F
                AnimState(converter,f,FloatVector(f), Long.MIN_VALUE, Long.MIN_VALUE, false)
            }

            else ->
                ObjectVector(arrayOfNulls<BringRequest>(16))
        }
    }

    companion object{
        @JvmStatic
        fun createCollectionInfo(rowCount:Int,columnCount:Int,selectionMode:Int,hierarchical :Boolean):ValueHolder
        {
            // CollectionInfo.obtain takes hierarchical before selectionMode, so the last two
            // arguments go in the reverse of this method's parameter order.
            val obtain = AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode)
            return ValueHolder(obtain)
        }
    }

    /**
     * The builder made from the clip and the integer is what setContentFlags, setContentUri,
     * setExtras and build cast target to.
     */
    constructor(data: ClipData,i:Int):this(){
        target = ContentInfoHelper.newBuilder(data,i)
    }

    /**
     * Delegates to visitClass, so the result is a FunctionRef over the target container.
     */
    override fun visitSetterWithData(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.L_2, data: Any?): Any? {
        return visitClass(descriptor,data)
    }

    /**
     * Every with..., without... and as... builder method ignores its arguments and returns this
     * same holder. A chain of them changes nothing and ends in buildDescriptor, which returns
     * target as an ErrorFunction.
     */
    override fun asSelf(): FunctionBuilder {
        return this
    }

    override fun createPropertyAccessor(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.K_2, data: Any?): Any? {
        // The number of non-null values among l0 and m0 (0, 1 or 2) picks the arity, and d picks
        // the mutable family. Example: l0 set, m0 null and d true give size 1 and a
        // MutablePropertyRef1.
        val size = (if (descriptor.l0 != null) 1 else 0) + (if (descriptor.m0 != null) 1 else 0)
        val d = descriptor.d
        val container = target as DeclarationContainer
        if (d) {
            when (size) {
                0 -> return MutablePropertyRef0(container, descriptor)
                1 -> return MutablePropertyRef1(container, descriptor)
                2 -> return MutablePropertyRef2(container, descriptor)
            }
        } else {
            when (size) {
                0 -> return PropertyRef0(container, descriptor)
                1 -> return PropertyRef1(container, descriptor)
                2 -> return PropertyRef2(container, descriptor)
            }
        }
        throw ReflectionError("Unsupported property: $descriptor")
    }

    override fun visitPropertyGetterWithData(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.k_2, data: Any?): Any? {
        return visitClass(descriptor,data)
    }

    override fun withOwner(owner: ClassDecl): FunctionBuilder {
       return this
    }

    override fun withDefaultValues(): FunctionBuilder {
       return this
    }

    override fun withTypeParameters(p: TypeParams?): FunctionBuilder {
        return this
    }

    /**
     * The type-parameter, value-parameter, receiver, function, enum-entry, type-alias and
     * property-setter visits build nothing and return null.
     */
    override fun visitTypeParameterDescriptor(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.d_2?, data: Any?):Any? {
        return null
    }

    override fun withVisibility(visibility: VisibilityKind): FunctionBuilder {
        return this
    }

    override fun withAdditionalAnnotations(additionalAnnotations: AnnotationSet): FunctionBuilder {
        return this
    }

    override fun visitValueParameter(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.V_2?, data: Any?): Any? {
        return null
    }

    override fun withSourceElement(source: SourceRef?): FunctionBuilder {
        return this
    }

    override fun withKind(kind: Int): FunctionBuilder {
        return this
    }

    override fun visitTypeParameter(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.A_2?, data: Any?): Any? {
        return null
    }

    override fun withReceiver(): FunctionBuilder {
        return this
    }

    override fun withoutDefaults(): FunctionBuilder {
        return this
    }

    /**
     * Shared endpoint of the delegating visits: the descriptor, which may be null, is passed on
     * unchanged together with the container cast from target.
     */
    override fun visitClass(descriptor: FunctionDecl?, data: Any?):Any? {
        return FunctionRef(target as DeclarationContainer,descriptor)
    }

    override fun withItems(list: List<*>?): FunctionBuilder {
        return this
    }

    override fun withoutAnnotations(): FunctionBuilder {
        return this
    }

    override fun visitReceiver(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.E_2?, data:Any?):Any? {
        return null
    }

    override fun visitFunction(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.g_2?, data:Any?):Any? {
        return null
    }

    override fun visitEnumEntry(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.j_2?, data: Any?):Any? {
       return null
    }

    override fun visitTypeAlias(data: Any?, descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.C_2?):Any? {
        return null
    }

    override fun withName(name: SimpleName): FunctionBuilder {
       return this
    }

    override fun visitPropertySetter(
        descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.y_2?,
        data: Any?
    ): Any? {
        return null
    }

    override fun visitPropertyDescriptor(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.M_2, data: Any?): Any? {
        return visitClass(descriptor,data)
    }

    override fun withNoAnnotations(): FunctionBuilder {
        return this
    }

    override fun withType(type: TypeRef): FunctionBuilder {
        return this
    }

    override fun asNullable(): FunctionBuilder {
        return this
    }

    // The file name is not used; the database always comes from the wrapped helper.
    override fun openDatabase(fileName: String): Database {
        // getWritableDatabase is asked on every open, and each result is wrapped in a new
        // DatabaseAdapter.
        return DatabaseAdapter((target as OpenHelper).getWritableDatabase())
    }

    /**
     * Both branches return an already completed task with a null result. Only non-null settings
     * start the report work, so missing settings just log a warning and skip cached reports.
     */
    override fun then(settings: AppSettings?): Task<Any?> {
        return if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            Tasks.forResult(null)
        } else {
            val startupTask = target as StartupTask
            // Reports are prepared on the controller before sendReports hands them to the
            // background worker, and only after that is unsentReportsHandled completed.
            CrashController.prepareReports(startupTask.controller as CrashController)
            val controller = startupTask.controller as CrashController
            controller.reportSender.sendReports(
                controller.backgroundWorker.worker, null
            )
            controller.unsentReportsHandled.trySetResult(null)
            Tasks.forResult(null)
        }
    }

    override fun buildDescriptor(): FunctionDecl {
        return target as ErrorFunction
    }

    // Logs the event unless its origin or name is blocked or the bundle holds a reserved key.
    override fun saveState(bundle: Bundle) {
        val connector = target as ConnectorImpl
        // Both lookups must miss. If the origin or the event name is blocked, nothing is logged
        // and the bundle stays untouched.
        if (!EventRules.blockedOrigins.contains("clx") && !EventRules.blockedEvents.contains("_ae")) {
            val reservedParams = EventRules.reservedParams
            // A single reserved key in the bundle ends the whole call before the bundle is
            // changed.
            for (i in 0 until reservedParams.count) {
                if (bundle.containsKey(reservedParams.get(i) as String)) {
                    return
                }
            }
            // The extra long entry is added only after every check passes, so the caller's bundle
            // is changed only on the path that logs the event.
            bundle.putLong("_r", 1L)
            connector.sdk.logEvent("clx", "_ae", bundle)
        }
    }

    /**
     * Calls target's no-argument constructor. An exception thrown inside the constructor is
     * rethrown as a RuntimeException carrying that cause rather than the wrapper. An instantiation
     * failure keeps the original exception, and illegal access is converted by ReflectionSupport.
     */
    override fun newInstanceFromConstructor(): Any? {
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionSupport.constructorToString(
                    constructor
                ) + "' with no args",
                e
            )
        } catch (e: InvocationTargetException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionSupport.constructorToString(
                    constructor
                ) + "' with no args",
                e.cause
            )
        } catch (e: IllegalAccessException) {
            throw ReflectionSupport.createExceptionForUnexpectedIllegalAccess(e)
        }
    }

    /**
     * Copies every continuation into a separate array and cancels them only afterwards, so the
     * second loop never reads the vector while cancellations run. The final size check requires
     * that those cancellations emptied the vector, and otherwise fails with an illegal-state
     * error.
     */
    fun cancelAllRequests(e: CancellationException?) {
        val vector = target as ObjectVector
        val finalI: Int = vector.size
        val array = arrayOfNulls<CancellableContinuation<*>>(finalI)
        for (i in 0 until finalI) {
            array[i] = (vector.content[i] as BringRequest).continuation
        }
        for (i in 0 until finalI) {
            array[i]!!.cancel(e)
        }
        if (vector.size != 0) {
            Failures.throwIllegalState("uncancelled requests present")
        }
    }

    /**
     * Resumes each waiting continuation with Unit in index order, then empties the vector in one
     * step instead of removing entries one by one.
     */
    fun resumeAllRequests() {
        val vector = target as ObjectVector
        for (i in 0 until vector.size) {
            (vector.content[i] as BringRequest).continuation.resumeWith(Result.success(Unit))
        }
        vector.clear()
    }

    fun writeByteValue(b: Byte) {
       (target as Parcel).writeByte(b)
    }

    fun writeFloatValue(f: Float) {
        (target as Parcel).writeFloat(f)
    }

    fun writeEncodedValue(packed: Long) {
        // A type byte (0, 1 or 2) comes first; the value follows unless the type is 0.
        val type = TextUnits.rawType(packed)
        var code = 0
        // Example: a packed value whose raw type matches the 4294967296L constant writes byte 1
        // and then its float; one whose type is 0 writes byte 0 alone.
        if (!UnitTypes.sameType(type, 0L)) {
            if (UnitTypes.sameType(type, 4294967296L)) {
                code = 1
            } else if (UnitTypes.sameType(type, 8589934592L)) {
                code = 2
            }
        }
        writeByteValue(code.toByte())

        if (!UnitTypes.sameType(TextUnits.rawType(packed), 0L)) {
            writeFloatValue(TextUnits.value(packed))
        }
    }

    /**
     * A null target returns at once. Otherwise the keyboard is hidden through the input-method
     * service with the view's window token and no flags.
     */
    fun hideKeyboard() {
        val view = target as View? ?: return
        (view.context.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
            view.windowToken, 0
        )
    }

    /**
     * Each content-info setter casts target to ContentInfo.Builder, so these calls need the holder
     * made from ClipData.
     */
    override fun setContentFlags(i: Int) {
        ContentInfoHelper.setFlags(target as ContentInfo.Builder, i)
    }
    override fun setContentUri(uri: Uri?) {
        ContentInfoHelper.setUri(target as ContentInfo.Builder, uri)
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoExtras.setExtras(target as ContentInfo.Builder, bundle)
    }

    override fun build(): ContentInfoData {
        // The platform ContentInfo is built and then wrapped twice, first in ContentInfoWrapper
        // and then in ContentInfoData.
        return ContentInfoData(ContentInfoWrapper((target as ContentInfo.Builder).build()))
    }

    fun applySplashTheme() {
        // All splash attributes are resolved into this one TypedValue, so each lookup overwrites
        // the previous one. The icon drawable is fetched only when its attribute resolves, and
        // applyPostSplashTheme receives the same TypedValue at the end.
        val typedValue = TypedValue()
        val theme = (target as MainActivity).theme
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId)
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)
        applyPostSplashTheme(theme, typedValue)
    }

    fun applyPostSplashTheme(theme: Resources.Theme, typedValue: TypedValue) {
        // Set switchTheme if defined
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            val switchTheme = typedValue.resourceId
            // A resource id of 0 means no resource was resolved, so the activity keeps its current
            // theme.
            if (switchTheme != 0) {
                (target as MainActivity).setTheme(switchTheme)
            }
        }
    }

    /**
     * If the toolbar's overflow menu is showing, the window callback is told the panel closed.
     * Otherwise the menu is reported as opened, but only if onPreparePanel returns true.
     */
    override fun onMenuPanelClosed(menu: MenuModel) {
        val actionBar = target as ToolbarActionBarImpl
        val overflowShowing = actionBar.decorToolbar.toolbar.isOverflowMenuShowing()
        val callback = actionBar.windowCallback
        if (overflowShowing) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    override fun onMenuItemSelected(m: MenuModel, item: MenuItem): Boolean {
        // Returns false for every item, so no selection is reported as handled here.
        return false
    }

    fun handleUncaughtException(settingsProvider: SettingsProvider, thread: Thread, ex: Throwable?) {
        val controller = target as CrashController
        // Holding the controller's lock for the whole call serializes uncaught exceptions from
        // different threads: each one is queued and waited on before the next can start.
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }

            // The timestamp is taken before queueing, so it records when handling began rather
            // than when the callable runs.
            val currentTimeMillis = System.currentTimeMillis()
            val worker = controller.backgroundWorker.worker
            val callable = UncaughtExceptionCallable(controller, currentTimeMillis, ex, thread, settingsProvider)
            // Under tailLock the callable is chained after the worker's current tail and becomes
            // the new tail, so work on this worker runs in submission order.
            val task = synchronized(worker.tailLock) {
                val continueWithTask = worker.tail.continueWithTask(
                    worker.executor, TaskBridge(callable, 29)
                )
                worker.tail = continueWithTask
                continueWithTask
            }

            // A TimeoutException or any other Exception from TaskAwait.await is logged and not
            // rethrown, so the handler returns normally.
            try {
                TaskAwait.await(task)
            } catch (timeoutException: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (exception: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", exception)
            }
        }
    }

    /**
     * Replaces the edge-to-edge callback on every insets pass. The old one is removed from
     * behavior.W, and a new one is built from the sheet container and these insets and given the
     * dialog window. It is added unless already present, and the insets are returned unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat {
        val dialog = target as SheetDialog
        val previous = dialog.edgeToEdgeCallback
        if (previous != null) {
            dialog.behavior.W.remove(previous)
        }
        val created = EdgeToEdgeCallback(dialog.sheetContainer, insets)
        dialog.edgeToEdgeCallback = created
        created.setWindow(dialog.window)
        val behavior: BottomSheetBehavior<*> = dialog.behavior
        val callback = dialog.edgeToEdgeCallback
        val list = behavior.W
        if (!list.contains(callback)) {
            list.add(callback)
        }
        return insets
    }

    override fun dismissSwipedView(view: View): Boolean {
        val swipeDismissBehavior = (target as SwipeDismissBehavior<*>)
        // Only views the behavior may dismiss are moved. Layout direction 1 is right-to-left.
        // Swipe direction 0 in right-to-left, or 1 in left-to-right, shifts the view left by its
        // width; any other case, such as 0 in left-to-right, shifts it right. The view is then
        // made transparent and true is returned.
        if (swipeDismissBehavior.canSwipeDismissView(view)) {
            ViewSupport.animatorMap
            val layout = view.layoutDirection == 1
            val d = swipeDismissBehavior.swipeDirection
            if (d == 0 && layout) {
                view.offsetLeftAndRight(-view.width)
            } else if (d == 1 && !layout) {
                view.offsetLeftAndRight(-view.width)
            } else {
                view.offsetLeftAndRight(view.width)
            }

            view.alpha = 0.0f
            return true
        }
        return false
    }

    /**
     * A null target returns at once. An anchor in edit mode or acting as a text editor takes focus
     * itself; otherwise the root's current focus is used, falling back to the content view. A
     * FocusTask is posted only when the chosen view has window focus.
     */
    fun requestInitialFocus(){
        val currentFocus: View?
        val anchor = target as View? ?: return
        if (anchor.isInEditMode || anchor.onCheckIsTextEditor()) {
            anchor.requestFocus()
            currentFocus = anchor
        } else {
            currentFocus = anchor.rootView.findFocus()
        }
        val view = currentFocus ?: anchor.rootView.findViewById<View>(android.R.id.content)
        if (view != null && view.hasWindowFocus()) {
            view.post(FocusTask(0, view))
        }
    }

    override fun createOutline_Pq9zytI(size: Long, layoutDirection: LayoutDir, density: ScreenDensity): OutlineData {
        // Size, layout direction and density are ignored; the outline is always built from the
        // path in target.
        return PathOutline(target as PathData)
    }

    /**
     * For each supertype whose original declaration is a ClassDecl, the ClassMapper result is
     * returned, or the class itself when the mapping is null. Supertypes without a classifier or
     * with a non-class original are skipped. Example: supertypes A (mapped to B) and an unmapped C
     * give [B, C].
     */
    override fun getNeighbors(current: Any?): Iterable<*> {
        val supertypes = (current as ClassDecl).typeConstructor().getSupertypes()
        val list = ArrayList<ClassDecl>()
        for (type in supertypes as Iterable<TypeRef>) {
            val classifier = type.getConstructor().declaration()
            var mapped: ClassDecl? = null
            val original = classifier?.getOriginal()
            val classDecl = if (original is ClassDecl) original else null
            if (classDecl != null) {
                mapped = (target as ClassMapper).mapClass(classDecl)
                if (mapped == null) {
                    mapped = classDecl
                }
            }
            if (mapped != null) {
                list.add(mapped)
            }
        }
        return list
    }

    override fun onSelectionChanged(isSelected: Boolean) {
        // isSelected is never read. Every call asks the series for its selected style, invalidates
        // it and notifies its isSelectedListeners.
        val series = target as com.ixvevio.charting.visuals.renderableSeries.l_2
        series.getSelectedSeriesStyle()
        series.invalidateElement()
        series.notifyListeners(series.isSelectedListeners)
    }

    override fun onDraw(renderContext: RenderContext?, surface: RenderSurface?) {
        val renderer = target as com.ixvevio.drawing.opengl.a_2

        val h2dWrapper = renderer.a
        // Drawing is forwarded only when renderer.a is present and renderer.c is true. Any
        // Exception from it is logged and not rethrown, so a failed frame does not reach the
        // caller.
        if (h2dWrapper != null && renderer.c) {
            try {
                h2dWrapper.onDraw(renderContext, surface)
            } catch (ex: Exception) {
                Log.e("Exception", null, ex)
            }
        }
    }

    override fun animateWithSpring(
        r: ScrollingScope,
        offset: Float?,
        velocity: Float?,
        e: StepCallback,
        otherwise: AnimationCallback
    ): Any?{
        // offset and velocity must be non-null, or the !! operators throw. The value passed after
        // r has the size of offset and the sign of velocity: offset -40 with velocity 500 gives
        // 40. COROUTINE_SUSPENDED is returned as is so the caller can suspend; any other result
        // must be an ApproachResult.
        val offsetValue: Float = offset!!
        val velocityValue: Float = velocity!!
        val animation: AnimState = AnimStates.create(0f, velocityValue, 28)
        val abs: Float = Math.abs(offsetValue)
        val container: Any? = SnapAnimations.animate(
        r, Math.signum(velocityValue) * abs, offsetValue, animation,
            target as AnimSpec?, e, otherwise
        )
        return if (container === COROUTINE_SUSPENDED) container else container as ApproachResult
    }

    fun animateOffsetBy(f: Float, density: ScreenDensity, scope: CoroutineScope) {
        // Offsets at or below the threshold, converted to pixels, are ignored.
        if (f <= density.toPx_0680j_4(RefreshDefaults.threshold)) {
            return
        }
        val snapshot = SnapshotSupport.current()
        val readObserver = snapshot?.readObserver
        // The animation value is read with snapshot observation turned off, and the finally block
        // restores the previous state, so this read does not subscribe the caller to changes.
        val previous = SnapshotSupport.makeCurrentNonObservable(snapshot)
        try {
            val value = ((target as AnimState).state.value as Number).toFloat()
            val animState = target as AnimState
            // A running animation continues from a copy built on value - f, for example 100 - 25 =
            // 75; otherwise a new AnimState starts at -f. In both cases target is replaced before
            // the block that receives this holder is launched.
            if (animState.running) {
                target = AnimStates.copyWith(animState, value - f, 0.0F, 30)
                scope.launch(block = ContinueAnimation(this))
            } else {
                target = AnimState(Converters.floatConverter, -f, null, 60)
                scope.launch(block = StartAnimation(this))
            }
        } finally {
            SnapshotSupport.restoreNonObservable(snapshot, previous, readObserver)
        }
    }
}
