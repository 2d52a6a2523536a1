/*
 * Bundles three captured values with a case selector into a no-argument callable whose invoke runs
 * one of seven actions. Cases 0, 4 and 5 act and return Unit: case 0 handles paywall cancel
 * tracking, and cases 4 and 5 hand LED-intensity or standby-time update objects to md.F_2.B within
 * a view model's scope. Cases 1, 2, 3 and the fallback compute and return a value. Each case casts
 * first, second and third to the exact types it needs, so a wrong capture fails only when invoked.
 */
package app.ui.compose

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.enums.LedIntensityEnum
import com.jalrezo.masterapp.enums.DrareFenEnum
import com.jalrezo.masterapp.iap.PaywallReason
import ec.G0_2
import led.LedIntensityUpdate
import led.LedIntensityViewModel
import standby.StandByTimeUpdate
import standby.StandByTimeViewModel
import java.io.ByteArrayInputStream
import java.lang.reflect.Type

class ThunkLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseIndex: Int
) : Function0<Any?> {
    /**
     * This constructor reorders its arguments into first, second and third and fixes caseIndex at
     * 3.
     */
    constructor(
        third: kotlin.reflect.jvm.internal.impl.descriptors.impl.j_2,
        first: Xc.n_2,
        second: jc.V_2
    ) : this(
        first, second, third, 3
    )

    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                val trackingKeyCancel = (first as PaywallReason
                        ).getTrackingKeyCancel()
                // Tracking happens only for reasons with a non-null cancel key, but second is
                // invoked either way.
                if (trackingKeyCancel != null) {
                    (third as PaywallViewModel).analytics
                    AnalyticsTracker.track(null, trackingKeyCancel)
                }
                (second as Function0<*>).invoke()
                return Unit
            }

            1 -> {
                // The registry is read from third through b.a.p and passed with the stream to
                // first.b, whose result is returned.
                val registry = ((third as Wc.q_2
                        ).b.a as Uc.i_2).p
                return (first as Ic.c_2
                        ).b(
                    (second as ByteArrayInputStream
                            ), registry)
            }

            2 -> {
                val classifier = (first as Yc.w
                        ).getConstructor().h()
                if (classifier !is jc.e_2) {
                    // A classifier that is not a jc.e_2, or one that G0_2.k maps to null, stops
                    // the lookup with Tb.a_2.
                    throw Tb.a_2("Supertype not a class: $classifier")
                }
                val superClass = G0_2.k(classifier)
                val owner = second as ec.z_2
                if (superClass == null) {
                    throw Tb.a_2("Unsupported superclass of " + owner + ": " + classifier)
                }
                val jClass = (third as ec.D_2
                        ).b
                val genericSuperclass: Type
                // For a class extending Base<String> and implementing Api<Int>, a superClass of
                // Base yields Base<String>. A superClass of Api is found at index 0 of
                // getInterfaces, and the same index in getGenericInterfaces yields Api<Int>,
                // because both arrays share declaration order.
                if (jClass.getSuperclass() == superClass) {
                    genericSuperclass = jClass.getGenericSuperclass()!!
                } else {
                    val index = jClass.getInterfaces().indexOf(superClass)
                    if (index < 0) {
                        throw Tb.a_2("No superclass of " + owner + " in Java reflection for " + classifier)
                    }
                    genericSuperclass = jClass.getGenericInterfaces()[index]!!
                }
                return genericSuperclass
            }

            3 -> {
                return kotlin.reflect.jvm.internal.impl.descriptors.impl.i_2(
                    (third as kotlin.reflect.jvm.internal.impl.descriptors.impl.j_2
                            ), (first as Xc.n_2
                            ), (second as jc.V_2
                            )
                )
            }

            4 -> {
                val viewModel = first as LedIntensityViewModel
                val ledIntensityEnum = second as LedIntensityEnum
                val deviceId = third as String
                // invoke returns Unit as soon as md.F_2.B returns; the update object carries the
                // view model, the device id and the chosen intensity.
                md.F_2.B(
                    viewModel.viewModelScope,
                    null,
                    null,
                    LedIntensityUpdate(viewModel, deviceId, ledIntensityEnum, null),
                    3
                )
                return Unit
            }

            5 -> {
                val viewModel = first as StandByTimeViewModel
                val drareFenEnum = second as DrareFenEnum
                val deviceId = third as String
                // This mirrors case 4, carrying the chosen standby value instead of an intensity.
                md.F_2.B(
                    viewModel.viewModelScope,
                    null,
                    null,
                    StandByTimeUpdate(viewModel, deviceId, drareFenEnum, null),
                    3
                )
                return Unit
            }

            else -> {
                val descriptor = first as vc.y_2
                val storageManager = (descriptor.b.c as uc.a_2).a
                val compute = kotlin.reflect.jvm.internal.impl.descriptors.impl.h(
                    descriptor,
                    (second as yc.m_2
                            ),
                    (third as kotlin.jvm.internal.E_2
                            )
                )
                // The storage manager comes from descriptor.b.c.a. It is passed with the
                // computation built from all three captures to Xc.h, whose result is returned.
                return Xc.h(storageManager, compute)
            }
        }
    }
}
