/*
 * Packs many unrelated small functions into one class: the integer kind chooses which branch of
 * invoke runs, and first and second hold the values that branch captured, cast back to the types
 * it expects. Kind 0 also serves as an OkHttp Callback: onResponse and onFailure resume the
 * continuation kept in second, while invoke cancels the Call kept in first, so one instance links
 * an enqueued call and a suspended coroutine in both directions. Other kinds update view-model
 * state, fill lazy lists or constraint layouts, or resolve class, enum-entry, method and
 * type-qualifier descriptors, returning Unit, a computed value or null.
 */
package app.network

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.batch.AddBatchViewModel
import app.compose.TrackedComposableLambda
import app.customtype.HasViewModel
import app.format.NumberFormatter
import app.graph.LambdaCallback
import app.onboarding.pages.OnboardingPagesContent
import app.projects.model.ProjectListItem
import app.recipe.edit.AddRecipeViewModel
import app.recording.InputableCustomValue
import app.ui.composables.ListItemsBlock
import app.constants.defaultPadding
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.extensions.parseDouble
import com.jalrezo.masterapp.onboarding.OnboardingFragment
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel
import java.io.IOException
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
import kotlinx.coroutines.CancellableContinuation
import layout.constraints.ConstrainedReferences
import layout.constraints.ConstraintHelper
import layout.constraints.ConstraintScope
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.slf4j.helpers.KotlinClassLookup
import reflect.annotations.ClassResolutionHelper
import reflect.deserialization.ModuleContext
import reflect.deserialization.descriptors.DescriptorContext
import reflect.deserialization.descriptors.ValueProvider
import reflect.descriptors.CallableMember
import reflect.descriptors.ClassDescriptor
import reflect.descriptors.DeclarationFactory
import reflect.descriptors.annotations.AnnotationEntry
import reflect.header.KotlinClassKind
import reflect.java.AnnotationArguments
import reflect.java.ClassRequestKey
import reflect.java.QualifierApplicability
import reflect.java.components.JavaAnnotationEntry
import reflect.java.lazy.ResolverContext
import reflect.java.lazy.descriptors.ClassRequest
import reflect.java.lazy.descriptors.ClassRequestContext
import reflect.java.lazy.descriptors.ClassResult
import reflect.java.lazy.descriptors.ClassResultNotFound
import reflect.java.lazy.descriptors.ClassResultSkipped
import reflect.java.lazy.descriptors.LazyAnnotationEntry
import reflect.java.lazy.descriptors.LazyClassContext
import reflect.java.lazy.descriptors.LazyClassDescriptor
import reflect.java.lazy.descriptors.LazyClassLookup
import reflect.java.structure.JavaClassSource
import reflect.java.structure.LightClassOriginKind
import reflect.load.KotlinClassFound
import reflect.load.MultiRoleHolder
import reflect.lookup.ClassResultBase
import reflect.metadata.ClassProto
import reflect.name.ClassId
import reflect.name.Name
import reflect.overriding.ClassResolver
import reflect.resolve.ClassIdFinder
import reflect.storage.LazyStorage
import reflect.typeenhancement.EnhancementTarget
import reflect.typeenhancement.IndexedQualifiers
import reflect.typeenhancement.SignatureQualifierContext
import reflect.typeenhancement.TypeQualifiers
import reflect.types.KotlinTypeBase

/**
 * OkHttp callback that resumes a continuation, and a function whose behaviour is selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
internal class DispatchingCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Callback, (Any?) -> Any? {

    /**
     * Builds a kind-1 instance with the item list as first and the fragment as second, which is
     * the layout invoke expects for that kind.
     */
    constructor(items: ArrayList<*>, fragment: OnboardingFragment) : this(1, items, fragment) {
        val padding = defaultPadding
    }

    /**
     * Resumes the coroutine with the response. Second must be the continuation, so only kind-0
     * instances can serve as call callbacks.
     */
    override fun onResponse(call: Call, response: Response) {
        (second as CancellableContinuation<Response>).resumeWith(Result.success(response))
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure of a cancelled call is not reported, because cancellation already ended the
        // coroutine through invokeOnCancellation.
        if (!call.isCanceled()) {
            (second as CancellableContinuation<Response>).resumeWith(Result.failure(e))
        }
    }

    /**
     * Each branch casts o, first and second to its own types, so an instance built with values
     * meant for a different kind fails with ClassCastException. Side-effect branches yield Unit,
     * and lookup branches yield their value, or null when nothing matches.
     */
    override fun invoke(o: Any?): Any? {
        var result: Any? = null
        when (kind) {
            // Kind 0 is the cancellation handler: it cancels the Call in first and swallows any
            // exception from cancel, so the handler itself cannot throw.
            0 -> {
                val cause = o as Throwable?
                try {
                    (first as Call).cancel()
                } catch (ignored: Throwable) {
                }
                result = Unit
            }
            // Kind 1 adds one lazy-list item per element of the list in first. The content type is
            // a ListItemsBlock over the list, and each item is drawn by an OnboardingPagesContent
            // built from the list and the fragment in second.
            1 -> {
                val scope = o as LazyListScope
                val list = first as ArrayList<*>
                val size = list.size
                val contentType = ListItemsBlock(3, list)
                val padding = defaultPadding
                val fragment = second as OnboardingFragment
                val pageContent = OnboardingPagesContent(list, list, fragment)
                val itemContent = TrackedComposableLambda(pageContent, -632812321, true)
                scope.items(size, null, contentType, itemContent)
                result = Unit
            }
            // Kind 2 reports a conflict between the member captured in second and the member
            // passed in, in that argument order.
            2 -> {
                val descriptor = o as CallableMember
                val resolver = first as ClassResolver
                val descriptor2 = second as CallableMember
                resolver.handleConflict(
                    descriptor2,
                    descriptor,
                )
                result = Unit
            }
            // Kind 3 calls the handler in first with the style captured in second, not with the
            // style passed in.
            3 -> {
                val style = o as Style
                val onStyle = first as (Style) -> Unit
                val style2 = second as Style
                onStyle.invoke(style2)
                result = Unit
            }
            // Kind 4 stores the typed text in the view model and sets the flag in second when the
            // text is longer than 100 characters. For example, 100 characters gives false and 101
            // gives true.
            4 -> {
                val str = o as String
                val batchViewModel = first as AddBatchViewModel
                batchViewModel.textInput.value = str
                val z = str.length > 100
                val mutableState = second as MutableState<Boolean>
                mutableState.value = z
                result = Unit
            }
            5 -> {
                // Kind 5 toggles the selection of the item in second; the Boolean argument is only
                // checked by the cast.
                o as Boolean
                val viewModel = first as ArchivedProjectsViewModel
                viewModel.toggleItemSelection(second as ProjectListItem)
                result = Unit
            }
            // Kind 6 looks up the class proto stored under the name in the holder's primary map. A
            // missing name leaves the result null. Otherwise it creates an enum-entry descriptor
            // whose values come lazily through a ValueProvider over the descriptor and the proto.
            6 -> {
                val name = o as Name
                val holder = first as MultiRoleHolder
                val classProto = (holder.primary as LinkedHashMap<*, *>)[name] as ClassProto?
                if (classProto != null) {
                    val descriptor = second as DescriptorContext
                    result = EnumEntrySyntheticClassDescriptor.create(
                        (descriptor.context.components as ModuleContext).storageManager,
                        descriptor,
                        name,
                        holder.secondary as LazyStorage,
                        ValueProvider(
                            (descriptor.context.components as ModuleContext).storageManager,
                            LambdaCallback(11, descriptor, classProto),
                        ),
                        DeclarationFactory.NONE,
                    )
                }
            }
            // Kind 7 places the element between two references: its top is linked to the bottom of
            // first, its bottom to the top of second, and its start and end to the parent's start
            // and end.
            7 -> {
                val constraintScope = o as ConstraintScope
                val reference2 = first as ConstrainedReferences
                ConstraintHelper.linkHorizontal(
                    constraintScope.top,
                    reference2.bottom,
                    6,
                )
                val parent = constraintScope.parent
                ConstraintHelper.linkVertical(
                    constraintScope.start,
                    parent.start,
                    0.0F,
                    6,
                )
                ConstraintHelper.linkVertical(
                    constraintScope.end,
                    parent.end,
                    0.0F,
                    6,
                )
                val reference = second as ConstrainedReferences
                ConstraintHelper.linkHorizontal(
                    constraintScope.bottom,
                    reference.top,
                    6,
                )
                result = Unit
            }
            // Kind 8 writes the text into the edited value, then rebuilds the yeast amount list.
            // The entry with the same apiName gets the new text and every other entry keeps its
            // current input. For example, entries a and b with b edited to 5 become a unchanged
            // and b holding 5.
            8 -> {
                val text = o as String
                val inputableCustomValue = first as InputableCustomValue
                inputableCustomValue.inputValue.value = text
                val hasViewModel = second as HasViewModel
                val value = hasViewModel.viewModel.yeastAmount.value as List<InputableCustomValue>?
                if (value != null) {
                    result = value.map { item ->
                        InputableCustomValue(
                            item.recordingCustomValue,
                            if (item.recordingCustomValue.apiName == inputableCustomValue.recordingCustomValue.apiName) {
                                text
                            } else {
                                item.inputValue.value as String
                            },
                        )
                    }
                }
                // postValue sends either the rebuilt list or null when there was no list, and the
                // branch itself returns Unit.
                hasViewModel.viewModel.yeastAmount.postValue(result)
                result = Unit
            }
            // Kind 9 handles parsable text by converting it with ColorUnit.convert for the unit in
            // second and formatting it into the original gravity range. Unparsable text clears the
            // field to null. Inputs are revalidated in both cases, after the field changes.
            9 -> {
                val text = o as String
                val double = text.parseDouble()
                val addRecipeViewModel = first as AddRecipeViewModel
                if (double != null) {
                    val f = double.toFloat()
                    val state = addRecipeViewModel.originalGravityRange
                    val unit = second as ColorUnit
                    state.value = NumberFormatter.format(ColorUnit.convert(f, unit), 1, null, 30)
                } else {
                    addRecipeViewModel.originalGravityRange.value = null
                }
                addRecipeViewModel.validateInputs()
                result = Unit
            }
            // Kind 10 resolves a name inside a class in a fixed order: nested classes, then
            // generated classes, then enum entries. The first set containing the name decides, and
            // a name found in none of them gives null.
            10 -> {
                val name = o as Name
                val lazyClassContext = first as LazyClassContext
                val contains = (lazyClassContext.nestedClassNames.invoke() as Set<*>).contains(name)
                val owner = lazyClassContext.ownerDescriptor
                val holder = second as MultiRoleHolder
                if (contains) {
                    val resolverContext = holder.primary as ResolverContext
                    // The owner must have a ClassId, and the non-null assertion throws if none is
                    // found. The nested ClassId is the owner's id extended by the name.
                    val classId = ClassIdFinder.find(owner)!!
                    val nestedClassId = classId.createNestedClassId(name)
                    val sourceClass = lazyClassContext.sourceClass
                    val classRequestKey = ClassRequestKey(nestedClassId, sourceClass, 2)
                    val found = resolverContext.classFinder.findClass(classRequestKey)
                    // A nested name that the class finder cannot locate yields null rather than an
                    // error.
                    if (found != null) {
                        result = LazyClassDescriptor(holder, owner, found, null)
                    }
                } else if ((lazyClassContext.generatedClassNames.invoke() as Set<*>).contains(name)) {
                    val generated = buildList<ClassDescriptor> { }
                    // Zero generated matches give null and exactly one is returned. More than one
                    // throws, because the name would be ambiguous.
                    when (generated.size) {
                        0 -> {}
                        1 -> result = generated.single()
                        else -> throw IllegalStateException("Multiple classes with same name are generated: $generated")
                    }
                } else {
                    // Enum entries are looked up by name. The created descriptor takes its
                    // annotations and source element from the entry field, plus a lazily computed
                    // value backed by the storage manager.
                    val field = (lazyClassContext.enumEntries.invoke() as Map<*, *>)[name] as JavaClassSource?
                    if (field != null) {
                        val storageManager = (holder.primary as ResolverContext).storageManager
                        val lookup = LazyClassLookup(lazyClassContext, 2)
                        val lazyValue = LazyStorage(storageManager, lookup, 0)
                        val resolverContext = holder.primary as ResolverContext
                        val annotations = ClassResolutionHelper.resolveAnnotations(holder, field)
                        val source = resolverContext.sourceElementFactory.source(field)
                        result = EnumEntrySyntheticClassDescriptor.create(
                            resolverContext.storageManager,
                            lazyClassContext.ownerDescriptor,
                            name,
                            lazyValue,
                            annotations,
                            source,
                        )
                    }
                }
            }
            // Kind 11 returns just the function in first when the name equals its name. Otherwise
            // the result lists methods found in supertypes, followed by those found by name in the
            // class itself.
            11 -> {
                val accessorName = o as Name
                val function = first as SimpleFunctionDescriptorImpl
                if (function.name == accessorName) {
                    result = listOf(function)
                } else {
                    val lazyClassContext = second as LazyClassContext
                    val byName = lazyClassContext.searchMethodsByName(accessorName)
                    result = lazyClassContext.searchMethodsInSupertypes(accessorName) + byName
                }
            }
            // Kind 12 resolves a top-level class of the package fragment in first, trying the
            // Kotlin binary first and the Java class finder second.
            12 -> {
                val classRequest = o as ClassRequest
                val requestContext = first as ClassRequestContext
                val classId = ClassId(requestContext.packageFragment.fqName, classRequest.name)
                val holder = second as MultiRoleHolder
                val resolverContext = holder.primary as ResolverContext
                var knownClass = classRequest.knownClass
                // A class already known in the request is looked up directly. Otherwise the lookup
                // uses the ClassId built from the package name and the requested name.
                val lookup = if (knownClass != null) {
                    resolverContext.kotlinClassFinder.findKotlinClassOrContent(knownClass, requestContext.jvmMetadataVersion())
                } else {
                    resolverContext.kotlinClassFinder.findKotlinClassOrContent(classId, requestContext.jvmMetadataVersion())
                }
                val kotlinClass = (lookup as? KotlinClassFound)?.kotlinClass
                val foundClassId = kotlinClass?.getClassId()
                // A Kotlin class whose id is nested or local is not resolved here, so the result
                // stays null. A missing id or a top-level id continues.
                if (foundClassId == null || !foundClassId.isNestedClass() && !foundClassId.isLocal) {
                    var classResult: ClassResultBase = ClassResultNotFound
                    if (kotlinClass != null) {
                        // Only class-kind binaries are deserialized; any other kind is marked
                        // skipped and gives null. Missing class data or a failed deserialization
                        // leaves the result as not found.
                        if (kotlinClass.getClassHeader().kind == KotlinClassKind.CLASS) {
                            val descriptorResolver = (requestContext.context.primary as ResolverContext).descriptorResolver
                            val classData = descriptorResolver.readClassData(kotlinClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                descriptorResolver.components().classDeserializer.deserializeClass(kotlinClass.getClassId(), classData)
                            }
                            if (descriptor != null) {
                                classResult = ClassResult(descriptor)
                            }
                        } else {
                            classResult = ClassResultSkipped
                        }
                    }
                    if (classResult is ClassResult) {
                        result = classResult.descriptor
                    } else if (classResult !is ClassResultSkipped) {
                        if (classResult !is ClassResultNotFound) {
                            // Throws for a result type other than the three handled ones.
                            throw NoWhenBranchMatchedException()
                        }
                        if (knownClass == null) {
                            knownClass = resolverContext.classFinder.findClass(ClassRequestKey(classId, null, 4))
                        }
                        // A light class of binary origin that no Kotlin lookup matched stops
                        // resolution. The error records the Java class, the ClassId and both
                        // lookup results.
                        if (knownClass != null && knownClass.getLightClassOriginKind() == LightClassOriginKind.BINARY) {
                            val foundByJavaClass = (resolverContext.kotlinClassFinder.findKotlinClassOrContent(
                                knownClass,
                                requestContext.jvmMetadataVersion(),
                            ) as? KotlinClassFound)?.kotlinClass
                            val message = StringBuilder("Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: ")
                                .append(knownClass).append("\nClassId: ").append(classId)
                                .append("\nfindKotlinClass(JavaClass) = ")
                                .append(foundByJavaClass)
                                .append("\nfindKotlinClass(ClassId) = ")
                                .append(KotlinClassLookup.findKotlinClass(resolverContext.kotlinClassFinder, classId, requestContext.jvmMetadataVersion()))
                                .append('\n')
                                .toString()
                            throw IllegalStateException(message)
                        }
                        val fqName = if (knownClass != null) knownClass.getFqName() else null
                        // The Java fallback accepts a class only when its parent package equals
                        // this fragment's package. A root name, a missing class or another package
                        // gives null.
                        if (fqName != null && !fqName.isRoot()) {
                            val packageFragment = requestContext.packageFragment
                            if (fqName.parent() == packageFragment.fqName) {
                                result = LazyClassDescriptor(holder, packageFragment, knownClass!!, null)
                            }
                        }
                    }
                }
            }
            // Kind 13 decides whether an annotation counts as a type-use qualifier. IDE external
            // Java annotations always match. Lazy annotations that support type use, or any lazy
            // annotation in a type-parameter-bounds context, return true at once. Otherwise the
            // annotation matches only when the target type is a built-in primitive and its Target
            // argument names TYPE.
            13 -> {
                val target = second as EnhancementTarget
                val qualifierContext = first as SignatureQualifierContext
                val annotation = o as AnnotationEntry
                var matches = false
                if (!(annotation is JavaAnnotationEntry && annotation.isIdeExternalAnnotation())) {
                    if (annotation is LazyAnnotationEntry) {
                        if (annotation.supportsTypeUse) {
                            // Returns from invoke directly, skipping the primitive-type check
                            // below.
                            return true
                        }
                        if (qualifierContext.applicability == QualifierApplicability.TYPE_PARAMETER_BOUNDS) {
                            return true
                        }
                    }
                    val type = target.type
                    if (type != null) {
                        val kotlinType = type as KotlinTypeBase
                        val moduleName = KotlinBuiltIns.BUILTINS_MODULE_NAME
                        val classifier = kotlinType.getConstructor().getDeclarationDescriptor()
                        if (classifier != null && KotlinBuiltIns.getPrimitiveType(classifier) != null) {
                            val targetArgument = AnnotationArguments.findArgument(annotation, StandardNames.FqNames.target)
                            if (targetArgument != null) {
                                val names = AnnotationArguments.enumNames(targetArgument, false)
                                if (names.any { it == "TYPE" }) {
                                    matches = true
                                }
                            }
                        }
                    }
                } else {
                    matches = true
                }
                result = matches
            }
            else -> {
                // The default kind returns the qualifiers for a type index. It prefers an entry in
                // the override map in first, then the computed array in second when the index is
                // in bounds, and gives NONE otherwise. For example, index 3 with no override and a
                // 3-element array gives NONE, as does any negative index without an override.
                val index = (o as Number).toInt()
                val overrides = first as IndexedQualifiers?
                if (overrides != null) {
                    val qualifiers = overrides.byIndex[index] as TypeQualifiers?
                    if (qualifiers != null) {
                        return qualifiers
                    }
                }
                if (index >= 0) {
                    val computed = second as Array<TypeQualifiers>
                    if (index < computed.size) {
                        return computed[index]
                    }
                }
                result = TypeQualifiers.NONE
            }
        }
        return result
    }
}
