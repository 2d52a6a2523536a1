/*
 * Wraps many small actions in one zero-argument function: invoke picks a branch by the integer
 * kind, casts target and argument to the types that branch needs, and runs it. Some branches do UI
 * work, such as passing a value to a callback, sending view-model events, starting coroutines or
 * navigating between fragments. The others work on reflection metadata: loading annotations,
 * refining types, resolving a JVM signature to a function descriptor, building type projections,
 * rendering annotation text, creating built-in class descriptors and copying Java resolver
 * components. Nothing is kept between calls except the three constructor values, and each branch
 * returns either Unit or the object it built. A caller must pass target and argument of the types
 * the chosen kind expects, or that branch's cast throws ClassCastException.
 */
package app.graph

import about.ActionAcknowledgeListFragmentToAcknowledgeDetailFragment
import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import annotations.AnnotationLambdas
import app.animation.visible.advertisedApp
import app.archive.SelectableProject
import app.brewing.project.ABVRecording
import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import app.brewing.project.RecipeWithData
import app.common2.BrewingMethod
import app.devices.scan.DeviceScanViewModel
import app.devices.scan.FoundDevice
import app.drarotia.DraroTiaViewModel
import app.loading.DispatchingSupplier
import app.projects.abvrecordings.ActionAbvRecordingsFragmentToAbvRecordingDetailFragment
import app.reflect.model.TypeProjection
import app.reflect.model.Variance
import app.settings2.singletonListOf
import app.tools.ui.ToolInputItem
import app.ui.compose.BillingFlowLauncher
import app.ui.compose.PaywallViewModel
import app.ui.compose.ShowGenericErrorAlert
import app.ui.compose.ShowPaywallEvent
import app.util.AppUtils
import builtins.BuiltInClassFactory
import builtins.BuiltInClassScope
import builtins.BuiltInClassesProvider
import builtins.RuntimeBuiltIns
import classids.classIdOf
import com.jalrezo.masterapp.account.devices.RegisteredDevice
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ApplicationType
import com.jalrezo.masterapp.enums.CoffeeType
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import com.jalrezo.masterapp.projects.abvrecordings.ABVRecordingsFragment
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel
import com.jalrezo.masterapp.settings.about.AcknowledgeListFragment
import com.jalrezo.masterapp.settings.about.AcknowledgmentItem
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import deserialization.AnnotationLoader
import deserialization.ArgumentTypeComputation
import deserialization.DeserializationComponents
import descriptors.ClassDeclaration
import descriptors.ConstructorDescriptor
import descriptors.ContainerDescriptor
import descriptors.DeclarationKind
import descriptors.DeclarationModality
import descriptors.FunctionDescriptor
import descriptors.MissingClasses
import descriptors.findClass
import errors.ReflectionError
import holders.LazyValueHolder
import javadescriptors.LazyJavaClass
import javaresolve.ResolverComponents
import javaresolve.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.descriptors.impl.m_2
import kotlinx.coroutines.launch
import lazyresolve.ResolveContext
import members.DeserializedDeclaration
import metadata.ExpectedType
import names.Identifier
import pairs.ComponentPair
import proto.DeclarationProto
import proto.ValueProto
import refinement.RefinedTypeConstructor
import refinement.TypeRefiner
import resolve.isInlineClass
import runtime.DeclarationContainer
import runtime.ReflectType
import runtime.ReflectedFunction
import runtime.RuntimeLambdas
import runtime.RuntimeSignatureMapper
import runtime.TypeComputation
import signatures.toJvmDescriptor
import storage.Storage
import types.LazyType
import types.RefinableType
import types.TypeArgument
import typesystem.TypeMarker
import java.util.UUID

/**
 * Runs one of several small callbacks, chosen by [kind], on [target] and [argument].
 */
public class LambdaCallback(public val kind: Int, public val target: Any?, public val argument: Any?) :
    Function0<Any?> {

    /**
     * Takes the same three values in reverse order and narrows target to a Function0 before
     * passing them to the primary constructor. The kind still chooses the branch.
     */
    public constructor(argument: Any?, target: Function0<*>?, kind: Int) : this(kind, target, argument)

    /**
     * Kinds 0 through 28 have their own branches, and any other value falls into the final else
     * branch, which treats target as a LazyJavaClass.
     */
    override operator fun invoke(): Any? =
        when (kind) {
            // The callback in target runs first, and only then is the diagnosis success alert
            // reset by sending success = false to the repository.
            0 -> {
                (target as () -> Unit).invoke()
                argument as DeviceRepository
                argument.sendEvent(
                    event = DiagnosisSuccessAlertChanged(success = false),
                )
                Unit
            }
            // A null activity turns this branch into a no-op: neither the paywall event nor the
            // billing flow starts.
            1 -> {
                val activity: Activity? = target as Activity?
                if (activity != null) {
                    argument as PaywallViewModel
                    argument.sendEvent(
                        event = ShowPaywallEvent,
                    )
                    // The billing flow runs in a coroutine on the view model's scope, so invoke
                    // does not wait for it, and the flow is cancelled together with that scope.
                    argument.viewModelScope.launch {
                        BillingFlowLauncher(
                            viewModel = argument,
                            activity = activity,
                        )
                    }
                }
                Unit
            }
            // This is the reverse of kind 0: the generic error alert is hidden first, and the
            // callback in target runs afterwards.
            2 -> {
                argument as PaywallViewModel
                argument.sendEvent(
                    event = ShowGenericErrorAlert(show = false),
                )
                (target as () -> Unit).invoke()
                Unit
            }
            // Like kinds 5, 6, 7, 12, 13, 17, 19 and 21, this branch passes argument unchanged to
            // the one-parameter callback held in target and returns Unit.
            3 -> {
                (target as (ProjectWithData) -> Unit).invoke(argument as ProjectWithData)
                Unit
            }
            4 -> {
                target as ABVRecordingsFragment
                // Only the recording's id is handed to the detail destination. The third argument
                // to navigateIfCurrent is passed as null.
                val recordingId: UUID = (argument as ABVRecording).recordingId
                navigateIfCurrent(fragment = target, directions = ActionAbvRecordingsFragmentToAbvRecordingDetailFragment(id =
                            recordingId), null)
                Unit
            }
            5 -> {
                (target as (String) -> Unit).invoke(argument as String)
                Unit
            }
            6 -> {
                (target as (ApplicationType) -> Unit).invoke(argument as ApplicationType)
                Unit
            }
            7 -> {
                (target as (ZalvezaCorrection) -> Unit).invoke(argument as ZalvezaCorrection)
                Unit
            }
            8 -> {
                (target as ((ToolInputItem) -> Unit)?)?.invoke(argument as ToolInputItem)
                Unit
            }
            9 -> {
                // Only the wrapped ApiProject reaches recoverObjects; the selection wrapper around
                // it is dropped.
                val project: ApiProject = (argument as SelectableProject).project
                (target as ArchivedProjectsViewModel).recoverObjects(project = project)
                Unit
            }
            10 -> {
                // The holder's context must be a ComponentPair whose components are
                // DeserializationComponents. The expected type taken from the same pair goes to
                // the loader together with the ValueProto, and the loaded value becomes the
                // branch's result.
                val pair: ComponentPair = (target as LazyValueHolder).context as ComponentPair
                val loader: AnnotationLoader = (pair.components as DeserializationComponents).annotationLoader
                loader.loadValue(
                    argument as ValueProto,
                    pair.expectedType as ExpectedType,
                )
            }
            11 -> {
                val member: DeserializedDeclaration = target as DeserializedDeclaration
                // Annotations for the proto are loaded against the member's own container, then
                // copied into a List, which is returned.
                val loader: AnnotationLoader = (member.context.components as DeserializationComponents).annotationLoader
                loader.loadAnnotations(
                    member.container,
                    argument as DeclarationProto,
                ).toList()
            }
            12 -> {
                (target as (BrewingMethod) -> Unit).invoke(argument as BrewingMethod)
                Unit
            }
            13 -> {
                (target as (CoffeeType) -> Unit).invoke(argument as CoffeeType)
                Unit
            }
            14 -> {
                // The lazy type's computation runs right here rather than later, and the
                // TypeRefiner in target refines its result. The refined type is returned.
                val marker: TypeMarker = (argument as LazyType).computation.invoke() as TypeMarker
                (target as TypeRefiner).refineType(marker)
            }
            15 -> {
                target as DraroTiaViewModel
                val context: Context = argument as Context
                // The analytics event is logged before the store opens. The store id comes from
                // the advertised app, and the view model's campaign is passed along with it.
                target.analytics.logEvent(null, "ad_dma35_get_now")
                AppUtils.openAppStore(context, JalreZoApp.advertisedApp().storeId, target.campaign)
                Unit
            }
            16 -> {
                (((target as RefinedTypeConstructor).supertypes as Lazy<List<RefinableType>?>).value ?: emptyList())
                    .map { type: RefinableType -> type.refine(argument as TypeRefiner) }
            }
            17 -> {
                (target as (InstrumentType) -> Unit).invoke(argument as InstrumentType)
                Unit
            }
            18 -> {
                target as DeviceScanViewModel
                argument as FoundDevice
                // selectDevice runs in a coroutine on the view model's scope, so invoke returns
                // Unit without waiting for the selection.
                target.viewModelScope.launch {
                    target.selectDevice(argument)
                }
                Unit
            }
            19 -> {
                (target as (RegisteredDevice) -> Unit).invoke(argument as RegisteredDevice)
                Unit
            }
            20 -> {
                // Only the projectData part is forwarded; the project half of the pair is dropped.
                val projectData: ProjectData = (argument as ProjectDataWithProject).projectData
                (target as (ProjectData) -> Unit).invoke(projectData)
                Unit
            }
            21 -> {
                (target as (RecipeWithData) -> Unit).invoke(argument as RecipeWithData)
                Unit
            }
            22 -> {
                val item: AcknowledgmentItem = argument as AcknowledgmentItem
                // The whole acknowledgment item becomes the navigation argument for the detail
                // fragment.
                val directions = ActionAcknowledgeListFragmentToAcknowledgeDetailFragment(acknowledgment = item)
                val fragment: AcknowledgeListFragment = target as AcknowledgeListFragment
                navigateIfCurrent(
                    fragment = fragment,
                    directions = directions,
                    null,
                )
                Unit
            }
            23 -> {
                // Looks up the single descriptor whose mapped JVM signature equals the owner's
                // signature. The name "<init>" searches the container's constructors, and any
                // other name searches its functions of that name.
                val owner: ReflectedFunction = target as ReflectedFunction
                val container: DeclarationContainer = owner.container
                val name: String = argument as String
                val signature: String = owner.signature
                val candidates: Iterable<*>
                val matches: List<Any?>
                if (name == "<init>") {
                    candidates = container.constructorDescriptors().toList()
                    matches = candidates.filter { candidate ->
                        val constructor = candidate as ConstructorDescriptor
                        val jvmSignature: String =
                            if (constructor.isPrimary()) {
                                // For the primary constructor of an inline class, the mapped
                                // signature has to start with "constructor-impl" and end with
                                // ")V". For example, "constructor-impl(I)V" loses everything from
                                // its last V, becoming "constructor-impl(I)", and the descriptor
                                // of the class id is appended.
                                val declaration = constructor.containingDeclaration
                                if (isInlineClass(declaration)) {
                                    val mapped: String = RuntimeSignatureMapper.mapSignature(constructor).asString()
                                    if (!mapped.startsWith("constructor-impl") || !mapped.endsWith(")V")) {
                                        // A mapped signature of any other shape for such a
                                        // constructor aborts the whole lookup, with both the
                                        // constructor and the mapped string in the message.
                                        throw IllegalArgumentException("Invalid signature of $constructor: $mapped")
                                    }
                                    // The !! throws NullPointerException if the containing
                                    // declaration has no class id.
                                    mapped.substringBeforeLast("V") + toJvmDescriptor(
                                        classIdOf(constructor.containingDeclaration)!!.asString(),
                                    )
                                } else {
                                    RuntimeSignatureMapper.mapSignature(constructor).asString()
                                }
                            } else {
                                // Secondary constructors, and primary constructors of ordinary
                                // classes, are compared by their mapped signature as it is.
                                RuntimeSignatureMapper.mapSignature(constructor).asString()
                            }
                        jvmSignature == signature
                    }
                } else {
                    // A function matches only if its mapped signature equals the owner's signature
                    // exactly. Overloads with the same name but a different signature are filtered
                    // out.
                    candidates = container.functionsByName(Identifier.of(name))
                    matches = candidates.filter { candidate ->
                        RuntimeSignatureMapper.mapSignature(candidate as FunctionDescriptor).asString() == signature
                    }
                }
                // Both zero matches and several matches are errors. The message lists every
                // candidate, one per line, as rendered by renderMember, or says "no members found"
                // when that rendering is empty, for example when there were no candidates at all.
                if (matches.size != 1) {
                    val described: String = candidates.joinToString("\n", transform = RuntimeLambdas.renderMember)
                    throw ReflectionError(
                        "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                            (if (described.length == 0) " no members found" else "\n" + described),
                    )
                }
                // At this point there is exactly one match, and it is returned as a
                // FunctionDescriptor.
                matches.single() as FunctionDescriptor
            }
            24 -> {
                val reflectType: ReflectType = argument as ReflectType
                // The result holds one TypeProjection for each type argument of the wrapped type.
                // A type with no arguments returns an empty list without creating the shared lazy
                // below.
                val arguments = reflectType.type.arguments
                if (arguments.isEmpty()) {
                    emptyList()
                } else {
                    val parameterizedType =
                        lazy(LazyThreadSafetyMode.PUBLICATION, TypeComputation(reflectType, 1))
                    arguments.mapIndexed { index, element ->
                        val typeArgument = element as TypeArgument
                        // mapIndexed counts star projections too, so the arguments after a star
                        // keep their original positions. For example, with <*, String> the String
                        // argument gets index 1.
                        if (typeArgument.isStarProjection()) {
                            TypeProjection.star
                        } else {
                            val type = typeArgument.type
                            // When target is null, the argument's ReflectType gets no computation.
                            // Otherwise it gets one built from the outer type, the argument's
                            // index and the shared parameterized-type lazy.
                            val computeType =
                                if ((target as (() -> Any?)?) == null) null
                                else ArgumentTypeComputation(reflectType, index, parameterizedType)
                            val projectionType = ReflectType(type, computeType)
                            // The variance follows the projection kind's ordinal: 0 gives
                            // INVARIANT, 1 gives IN, 2 gives OUT, and any other ordinal throws
                            // NoWhenBranchMatchedException.
                            when (typeArgument.projectionKind().ordinal) {
                                0 -> TypeProjection(Variance.INVARIANT, projectionType)
                                1 -> TypeProjection(Variance.IN, projectionType)
                                2 -> TypeProjection(Variance.OUT, projectionType)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
            }
            25 -> {
                // Builds annotation text from '@', the class's canonical name, and the map entries
                // joined by ", " inside parentheses. For example, class a.B with two entries gives
                // "@a.B(" followed by both rendered entries and ")". An empty map gives "@a.B()",
                // and a class without a canonical name is rendered as "null".
                val values: Map<String, String> = argument as Map<String, String>
                val builder = StringBuilder()
                builder.append('@')
                builder.append((target as Class<*>).canonicalName)
                values.entries.joinTo(
                    builder,
                    separator = ", ",
                    prefix = "(",
                    postfix = ")",
                    transform = AnnotationLambdas.renderEntry,
                )
                builder.toString()
            }
            26 -> {
                // Creates an abstract interface descriptor named BuiltInClassFactory.className,
                // with a single supertype, inside the container the factory computes from its
                // module descriptor.
                val factory: BuiltInClassFactory = target as BuiltInClassFactory
                val moduleDescriptor = factory.moduleDescriptor
                val containingDeclaration =
                    factory.computeContainingDeclaration.invoke(moduleDescriptor) as ContainerDescriptor
                val supertypes = singletonListOf(moduleDescriptor.b.e())
                val storage: Storage = argument as Storage
                val classDescriptor = m_2(
                    containingDeclaration,
                    BuiltInClassFactory.className,
                    DeclarationModality.ABSTRACT,
                    DeclarationKind.INTERFACE,
                    supertypes,
                    storage,
                )
                // The descriptor has to exist before this call, because the BuiltInClassScope
                // passed here is built on the same storage and on the descriptor itself. The
                // branch then returns the descriptor.
                classDescriptor.h0(BuiltInClassScope(storage, classDescriptor), emptySet(), null)
                classDescriptor
            }
            27 -> {
                // Returns a new BuiltInClassesProvider built on the module from builtIns, the
                // storage given as argument, and a DispatchingSupplier over the same builtIns.
                val builtIns: RuntimeBuiltIns = target as RuntimeBuiltIns
                val module = builtIns.l()
                val supplier = DispatchingSupplier(builtIns, 20)
                BuiltInClassesProvider(module, argument as Storage, supplier)
            }
            28 -> {
                // Looks up BuiltInClassFactory.classId in the provider's module and returns that
                // class's default type. The MissingClasses passed in is built on the storage given
                // as argument and on the same module.
                val provider: BuiltInClassesProvider = target as BuiltInClassesProvider
                val module = provider.customizerSettings().module
                val classId = BuiltInClassFactory.classId
                val ownerModule = provider.customizerSettings().module
                findClass(module, classId, MissingClasses(argument as Storage, ownerModule)).defaultType()
            }
            else -> {
                // Rebuilds the target's Java class with the ClassDeclaration given as argument.
                // The resolver components are copied field by field into a new ResolverComponents,
                // while the container and jClass stay the same.
                val descriptor: LazyJavaClass = target as LazyJavaClass
                val context: ResolveContext = descriptor.context
                val components: ResolverComponents = context.components as ResolverComponents
                val storage = components.storage
                val enhancementState = components.enhancementState
                val moduleResolver = components.moduleResolver
                val classFinder = components.classFinder
                val binaryClassFinder = components.binaryClassFinder
                val deserializedResolver = components.deserializedResolver
                val signaturePropagator = components.signaturePropagator
                val errorReporter = components.errorReporter
                val resolverCache = components.resolverCache
                val propertyInitializer = components.propertyInitializer
                val samConversion = components.samConversion
                val sourceElements = components.sourceElements
                val moduleClassResolver = components.moduleClassResolver
                val packagePartProvider = components.packagePartProvider
                val loopChecker = components.loopChecker
                val module = components.module
                val reflectionTypes = components.reflectionTypes
                val annotationQualifiers = components.annotationQualifiers
                val signatureEnhancement = components.signatureEnhancement
                val classesTracker = components.classesTracker
                val settings = components.settings
                val typeChecker = components.typeChecker
                // The constructor's parameter order differs from the order the fields were read
                // in: enhancementState and moduleResolver come last. Any edit to this call has to
                // keep each value in the position the constructor expects.
                val copied = ResolverComponents(
                    storage,
                    classFinder,
                    binaryClassFinder,
                    deserializedResolver,
                    signaturePropagator,
                    errorReporter,
                    resolverCache,
                    propertyInitializer,
                    samConversion,
                    sourceElements,
                    moduleClassResolver,
                    packagePartProvider,
                    loopChecker,
                    module,
                    reflectionTypes,
                    annotationQualifiers,
                    signatureEnhancement,
                    classesTracker,
                    settings,
                    typeChecker,
                    enhancementState,
                    moduleResolver,
                )
                val defaultQualifiers = context.defaultQualifiers
                val typeParameterResolver = context.typeParameterResolver as TypeParameterResolver
                // The new context keeps the old type parameter resolver and default qualifiers,
                // and only the components are replaced. The cast to Lazy<Nothing> is checked at
                // runtime only as far as Lazy itself.
                val newContext = ResolveContext(copied, typeParameterResolver, defaultQualifiers as Lazy<Nothing>)
                LazyJavaClass(
                    newContext,
                    descriptor.containingDeclaration,
                    descriptor.jClass,
                    argument as ClassDeclaration,
                )
            }
        }
}
