/*
 * Runs one of many parameterless computations against a single bound source object, with an
 * integer selector choosing which one, so one class can stand in for many small suppliers. Several
 * branches return a fragment's arguments Bundle and fail fast when it is absent. Others walk
 * descriptor objects from kotlin-reflect's internal implementation to gather names, supertypes,
 * bounds, scopes or constructors. One branch computes a hash for a map of named values. Selector
 * and source are fixed at construction, and each branch casts the source to the type it expects,
 * so a mismatched pair throws ClassCastException on invoke.
 */
package app.loading

import com.jalrezo.masterapp.base.views.BaseWebViewFragment
import com.jalrezo.masterapp.devices.blacklisted.DeviceBlacklistedFragment
import com.jalrezo.masterapp.devices.ui.settings.InstrumentsSettingsFragment
import com.jalrezo.masterapp.projects.detail.BatchNotesFragment
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingDialogFragment
import com.jalrezo.masterapp.projects.wort_correction.PelbeRaCorrectionFragment
import com.jalrezo.masterapp.settings.about.AcknowledgeDetailFragment
import com.jalrezo.masterapp.settings.devicesettings.ConnectedDeviceFragment
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import kotlin.jvm.functions.Function0

// Supplier whose body is chosen by selector and evaluated against the bound source.
class DispatchingSupplier(@JvmField val source: Any?, @JvmField val selector: Int) : Function0<Any?> {
    /**
     * Every cast here is unchecked. The else branch catches every selector outside 0..28, so an
     * unexpected selector is treated as the ConnectedDeviceFragment case rather than failing with
     * a missing branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val src = source
        when (selector) {
            0 -> {
                // Selectors 0, 4, 9 to 13 and the else branch share this shape: return the
                // fragment's arguments Bundle, throwing IllegalStateException when the fragment
                // has no arguments.
                val f = src as BatchNotesFragment
                val args = f.arguments
                if (args == null) throw IllegalStateException("Fragment $f has null arguments")
                return args
            }
            1 -> {
                val owner = src as Ac.c_2
                // A set is used so that a name reached both through a supertype and through the
                // class's own function or property lists is kept once.
                val result = HashSet<Any?>()
                val classDescriptor = owner.e as Wc.j_2
                for (supertype in classDescriptor.h0.supertypes) {
                    for (descriptor in (supertype as Yc.w).memberScope.getContributedDescriptors() as Collection<jc.k_2>) {
                        // Only descriptors of these two classes contribute a name; every other
                        // contributed descriptor is skipped.
                        if (descriptor !is kotlin.reflect.jvm.internal.impl.descriptors.impl.O_2 && descriptor !is jc.O_2) {
                            continue
                        }
                        result.add((descriptor as jc.c_2).name)
                    }
                }
                val classProto = classDescriptor.e
                val context = classDescriptor.f0
                // Functions and properties contribute names resolved from each entry's f through
                // the context's b, rather than a name read off a descriptor.
                for (function in classProto.k0 as Iterable<Cc.y_2>) {
                    result.add(Y0.c_2.s(context.b as Ec.f_2, function.f))
                }
                for (property in classProto.l0 as Iterable<Cc.G_2>) {
                    result.add(Y0.c_2.s(context.b as Ec.f_2, property.f))
                }
                return kotlin.collections.J_2.A(result, result)
            }
            2 -> {
                val descriptor = src as Wc.q_2
                val names = descriptor.k()
                // A null from k() makes this branch return null. Otherwise j() is combined with
                // the keys of c.c, and that result with the names.
                return if (names == null) null
                else kotlin.collections.J_2.A(kotlin.collections.J_2.A(descriptor.j(), descriptor.c.c.keys), names)
            }
            3 -> {
                val property = src as Wc.v_2
                val context = property.Z
                return kotlin.collections.u_2.A0((context.a as Uc.i_2).e.c(property.d0, context.b as Ec.f_2))
            }
            4 -> {
                val f = src as DeviceBlacklistedFragment
                val args = f.arguments
                if (args == null) throw IllegalStateException("Fragment $f has null arguments")
                return args
            }
            5 -> {
                val supertypes = (src as Yc.f_2).b()
                return Yc.e_2(supertypes)
            }
            6 -> {
                val descriptor = src as Yc.F_2
                return C.j_2.O(descriptor.a)
            }
            7 -> {
                val outerClass = src as Yc.O_2
                // The returned error value is tagged CANNOT_COMPUTE_ERASED_BOUND and carries the
                // source's string form as its detail.
                return ad.l_2.c(ad.k_2.CANNOT_COMPUTE_ERASED_BOUND, outerClass.toString())
            }
            8 -> {
                val holder = src as Zc.j_2
                // The holder's b may be null, and in that case the branch returns null without
                // invoking anything.
                return holder.b?.invoke() as List<*>?
            }
            9 -> {
                val f = src as PelbeRaCorrectionFragment
                val args = f.arguments
                if (args == null) throw IllegalStateException("Fragment $f has null arguments")
                return args
            }
            10 -> {
                val f = src as ChooseRecordingDialogFragment
                val args = f.arguments
                if (args == null) throw IllegalStateException("Fragment $f has null arguments")
                return args
            }
            11 -> {
                val f = src as InstrumentsSettingsFragment
                val args = f.arguments
                if (args == null) throw IllegalStateException("Fragment $f has null arguments")
                return args
            }
            12 -> {
                val f = src as BaseWebViewFragment
                val args = f.arguments
                if (args == null) throw IllegalStateException("Fragment $f has null arguments")
                return args
            }
            13 -> {
                val f = src as AcknowledgeDetailFragment
                val args = f.arguments
                if (args == null) throw IllegalStateException("Fragment $f has null arguments")
                return args
            }
            14 -> {
                // Selectors 15 to 17 each wrap the source in a new object of the matching ec type.
                return ec.w0_2.a((src as ec.J_2).c())
            }
            15 -> {
                return ec.M_2(src as ec.N_2)
            }
            16 -> {
                return ec.O_2(src as ec.P)
            }
            17 -> {
                return ec.Q_2(src as ec.S_2)
            }
            18 -> {
                val member = src as ec.u0_2
                // Each upper bound of the member's a becomes its own t0_2 with null as the second
                // argument, keeping the bounds' order.
                return member.a.upperBounds.map { ec.t0_2(it, null) }
            }
            19 -> {
                // Sums, over all entries, the value's hash XOR 127 times the key's hash, which is
                // the rule java.lang.annotation.Annotation defines for hashCode. The sum makes the
                // result independent of iteration order. Example: a single entry with key "a"
                // (hash 97) and Int value 5 gives 5 xor 12319 = 12314. An empty map gives 0.
                var result = 0
                for ((key, value) in src as Map<String, Any>) {
                    // Arrays hash by identity, so each primitive array type and Array are routed
                    // to the matching Arrays.hashCode overload, and equal contents then give equal
                    // hashes.
                    val valueHash = when (value) {
                        is BooleanArray -> Arrays.hashCode(value)
                        is CharArray -> Arrays.hashCode(value)
                        is ByteArray -> Arrays.hashCode(value)
                        is ShortArray -> Arrays.hashCode(value)
                        is IntArray -> Arrays.hashCode(value)
                        is FloatArray -> Arrays.hashCode(value)
                        is LongArray -> Arrays.hashCode(value)
                        is DoubleArray -> Arrays.hashCode(value)
                        is Array<*> -> Arrays.hashCode(value)
                        else -> value.hashCode()
                    }
                    // Int arithmetic wraps on overflow, so maps with large hashes still yield a
                    // defined sum.
                    result += valueHash xor (key.hashCode() * 127)
                }
                return result
            }
            20 -> {
                val om = src as ic.k_2
                // The factory held in f is used once. The first invoke runs it and clears f, so a
                // second invoke of this branch on the same source finds null and throws the
                // AssertionError.
                val factory = om.f ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                val jvmBuiltIns = factory.invoke() as ic.j_2
                om.f = null
                return jvmBuiltIns
            }
            21 -> {
                val instanceReceiver = src as jc.Q_2
                return instanceReceiver.b.invoke(Zc.f_2.a) as Rc.o_2
            }
            22 -> {
                val c = src as kc.l_2
                return c.a.j(c.b).i()
            }
            23 -> {
                return kotlin.reflect.jvm.internal.impl.builtins.m_2.`accessor$ReflectionTypes$lambda0`(src as jc.B_2)
            }
            24 -> {
                // typeAlias and classDescriptor are the same object viewed through two types. If
                // B() returns null, the result stays kotlin.collections.w.a.
                val typeAlias = src as kotlin.reflect.jvm.internal.impl.descriptors.impl.g_2
                val classDescriptor = typeAlias as Wc.u_2
                val expansionClass = classDescriptor.B()
                var result: List<*> = kotlin.collections.w.a
                if (expansionClass != null) {
                    val constructors = ArrayList<Any>()
                    for (constructor in expansionClass.constructors as Iterable<kotlin.reflect.jvm.internal.impl.descriptors.impl.k_2>) {
                        val storageManager = typeAlias.c
                        // The substitutor is rebuilt from Y() for each constructor. When it is
                        // null, that constructor contributes nothing.
                        val substitutor = if (classDescriptor.B() == null) null else Yc.X_2.d(classDescriptor.Y())
                        var typeAliasConstructor: kotlin.reflect.jvm.internal.impl.descriptors.impl.S_2? = null
                        if (substitutor != null) {
                            val substitutedConstructor = constructor.substitute_2(substitutor)
                            if (substitutedConstructor != null) {
                                val constructorImpl = constructor as kotlin.reflect.jvm.internal.impl.descriptors.impl.v_2
                                // The new descriptor belongs to the alias. It copies the original
                                // constructor's annotations and kind, but takes the alias's source
                                // element.
                                val typeAliasConstructorDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.impl.S_2(
                                    storageManager,
                                    typeAlias,
                                    substitutedConstructor,
                                    null,
                                    (constructor as kc.b_2).annotations,
                                    constructorImpl.kind,
                                    typeAlias.source
                                )
                                // Value parameters are substituted into the new descriptor. A null
                                // result drops this constructor from the list.
                                val substitutedValueParameters = kotlin.reflect.jvm.internal.impl.descriptors.impl.v_2.i0(
                                    typeAliasConstructorDescriptor,
                                    constructorImpl.valueParameters,
                                    substitutor,
                                    false,
                                    false,
                                    null
                                )
                                if (substitutedValueParameters != null) {
                                    val expandedType = B.e_2.U(
                                        qa.d_2.D((substitutedConstructor as kotlin.reflect.jvm.internal.impl.descriptors.impl.v_2).e.unwrap()),
                                        classDescriptor.i()
                                    )
                                    val expandedDispatchReceiverType = constructorImpl.Y
                                    val noAnnotations = kc.i_2.a
                                    // A dispatch receiver is created only when the original
                                    // constructor has one, with its type substituted as INVARIANT
                                    // and with no annotations.
                                    val dispatchReceiverParameter = if (expandedDispatchReceiverType != null) {
                                        Kc.n_2.k(
                                            typeAliasConstructorDescriptor,
                                            substitutor.h(expandedDispatchReceiverType.type, Yc.d0_2.INVARIANT),
                                            noAnnotations
                                        )
                                    } else {
                                        null
                                    }
                                    val receiverClass = classDescriptor.B()
                                    val contextReceiverParameters: List<*> = if (receiverClass != null) {
                                        // Each context receiver is named from Hc.f_2.b plus its
                                        // position. Index 0 gets the suffix _0 and index 1 gets
                                        // _1, so the names stay distinct within one constructor.
                                        constructorImpl.contextReceiverParameters.mapIndexed { index, parameter ->
                                            val receiverValue = Sc.a_2(
                                                receiverClass,
                                                substitutor.h(parameter.type, Yc.d0_2.INVARIANT),
                                                (parameter.value as Sc.a_2).u()
                                            )
                                            kotlin.reflect.jvm.internal.impl.descriptors.impl.N_2(
                                                receiverClass,
                                                receiverValue,
                                                noAnnotations,
                                                Hc.e_2.e("${Hc.f_2.b}_$index")
                                            )
                                        }
                                    } else {
                                        kotlin.collections.w.a
                                    }
                                    // Completes the descriptor with its receivers, parameters and
                                    // return type, the alias's j() and d, and the FINAL constant.
                                    // Only a descriptor that reaches this call is added to the
                                    // result.
                                    typeAliasConstructorDescriptor.j0(
                                        dispatchReceiverParameter,
                                        null,
                                        contextReceiverParameters,
                                        typeAlias.j(),
                                        substitutedValueParameters,
                                        expandedType,
                                        jc.z_2.FINAL,
                                        typeAlias.d
                                    )
                                    typeAliasConstructor = typeAliasConstructorDescriptor
                                }
                            }
                        }
                        if (typeAliasConstructor != null) {
                            constructors.add(typeAliasConstructor)
                        }
                    }
                    result = constructors
                }
                return result
            }
            25 -> {
                val parameter = src as kotlin.reflect.jvm.internal.impl.descriptors.impl.h
                // The scope is built over the parameter's upper bounds and labelled with the type
                // parameter's name.
                return h1.P.q(
                    "Scope for type parameter ${(parameter.b as Hc.e_2).b()}",
                    (parameter.c as kotlin.reflect.jvm.internal.impl.descriptors.impl.j_2).getUpperBounds()
                )
            }
            26 -> {
                val aggregator = src as kotlin.reflect.jvm.internal.impl.descriptors.impl.r_2
                val result = HashSet<Any?>()
                // For every name in the set produced by e.Z, both the contributed functions and
                // b() are queried with FOR_NON_TRACKED_SCOPE. The HashSet keeps a descriptor only
                // once if both lookups return it.
                for (name in aggregator.e.Z.invoke() as Set<Hc.e_2>) {
                    val location = qc.c_2.FOR_NON_TRACKED_SCOPE
                    result.addAll(aggregator.getContributedFunctions(name, location))
                    result.addAll(aggregator.b(name, location))
                }
                return result
            }
            27 -> {
                // The source list itself is returned, with no copy made.
                return src as List<*>
            }
            28 -> {
                val scope = src as kotlin.reflect.jvm.internal.impl.descriptors.impl.U_2
                // Returns whatever d0 currently holds, cast to a list.
                return scope.d0.value as List<*>
            }
            else -> {
                // Reached for selector 29 and for any other value outside 0..28.
                val f = src as ConnectedDeviceFragment
                val args = f.arguments
                if (args == null) throw IllegalStateException("Fragment $f has null arguments")
                return args
            }
        }
    }
}
