// ObjectSerializer and the SealedClassSerializer constructor taking class annotations are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.batch

import C3.t_2
import androidx.lifecycle.x0_2
import app.chooseproject.ChooseProjectNavigation
import app.debug.DebugNavigation
import app.devices.add.AddDeviceNavigation
import app.devices.add.BootloaderFound
import app.devices.add.BootloaderFoundSerializer
import app.devices.add.ConnectAPDeviceSerializer
import app.devices.add.ConnectApDevice
import app.devices.add.ConnectInstrument
import app.devices.add.ConnectInstrumentSerializer
import app.devices.add.ContactSupport
import app.devices.add.ContactSupportSerializer
import app.devices.add.InstrumentCompletion
import app.devices.add.InstrumentCompletionSerializer
import app.graph.UtilityLambda
import app.instruments.AssociateInstrument
import app.instruments.AssociateInstrumentSerializer
import app.instruments.InstrumentNavigation
import app.nav.SavedStateViewModel
import app.recipe.edit.AddRecipe
import app.recipe.edit.AddRecipeNavigation
import app.recipe.edit.AddRecipeSerializer
import app.recipe.edit.ChooseIcon
import app.recipe.edit.ChooseIconSerializer
import app.recipe.edit.ChooseStyle
import app.recipe.edit.ChooseStyleSerializer
import com.jalrezo.masterapp.tools.definitions.CoffeeTool
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.masterapp.tools.items.coffee.ToolsCoffeeTypesNavigation
import com.jalrezo.masterapp.tools.items.coffee.methods.CoffeeBrewingMethod
import com.jalrezo.masterapp.tools.items.coffee.methods.immersion.ImmersionBrewingMethod
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlin.reflect.KClass

/**
 * Lazily creates navigation serializers and a few other values, selected by [providerId].
 */
class NavigationProvider(
    val providerId: Int
) : Function0<Any> {

    /**
     * Chooses its result only from providerId and builds the serializers in the branches shown
     * anew on every call; most ids yield an ObjectSerializer for a single navigation object or a
     * SealedClassSerializer for a navigation hierarchy, some delegate to createSerializer
     * factories, and a few return plain values. The declared return type is Any, so each caller
     * has to cast the result to whatever its id is known to produce.
     */
    override fun invoke(): Any {
        // The when ends in an else branch, so an unrecognized id, negative or above 28, raises no
        // error here and quietly returns the AddRecipeNavigation serializer.
        return when (providerId) {
            // Ids 0 to 2 give object serializers for dialog objects of AddBatchNavigation; each
            // takes a serial name, the singleton it decodes to and an empty annotation array,
            // encodes an empty structure and decodes back to that same singleton.
            0 -> ObjectSerializer(
                "com.jalrezo.masterapp.projects.add.AddBatchNavigation.ChooseRecipeDialog",
                AddBatchNavigation.ChooseRecipeDialog,
                arrayOf<Annotation>()
            )
            1 -> ObjectSerializer(
                "com.jalrezo.masterapp.projects.add.AddBatchNavigation.CreateRecipeDialog",
                AddBatchNavigation.CreateRecipeDialog,
                arrayOf<Annotation>()
            )
            2 -> ObjectSerializer(
                "com.jalrezo.masterapp.projects.add.AddBatchNavigation.PremiumDialog",
                AddBatchNavigation.PremiumDialog,
                arrayOf<Annotation>()
            )
            // The sealed serializer pairs each subclass with the serializer at the same position,
            // so both arrays must keep the same length and order; it writes and reads the serial
            // names of the subtypes to pick one, and duplicate names among them make construction
            // fail.
            3 -> SealedClassSerializer(
                "com.jalrezo.masterapp.debug.DebugNavigation",
                DebugNavigation::class,
                arrayOf<KClass<out DebugNavigation>>(
                    DebugNavigation.Login::class,
                    DebugNavigation.Logs::class,
                    DebugNavigation.Settings::class,
                    DebugNavigation.Subscription::class,
                    DebugNavigation.Upgrade::class
                ),
                arrayOf<KSerializer<out DebugNavigation>>(
                    ObjectSerializer(
                        "com.jalrezo.masterapp.debug.DebugNavigation.Login",
                        DebugNavigation.Login,
                        arrayOf<Annotation>()
                    ),
                    ObjectSerializer(
                        "com.jalrezo.masterapp.debug.DebugNavigation.Logs",
                        DebugNavigation.Logs,
                        arrayOf<Annotation>()
                    ),
                    ObjectSerializer(
                        "com.jalrezo.masterapp.debug.DebugNavigation.Settings",
                        DebugNavigation.Settings,
                        arrayOf<Annotation>()
                    ),
                    ObjectSerializer(
                        "com.jalrezo.masterapp.debug.DebugNavigation.Subscription",
                        DebugNavigation.Subscription,
                        arrayOf<Annotation>()
                    ),
                    ObjectSerializer(
                        "com.jalrezo.masterapp.debug.DebugNavigation.Upgrade",
                        DebugNavigation.Upgrade,
                        arrayOf<Annotation>()
                    )
                ),
                arrayOf<Annotation>()
            )
            // Ids 4 to 8 repeat, one per entry, the five object serializers nested inside id 3,
            // using the same serial names, so a standalone object and the same object as a sealed
            // subtype carry identical names.
            4 -> ObjectSerializer(
                "com.jalrezo.masterapp.debug.DebugNavigation.Login",
                DebugNavigation.Login,
                arrayOf<Annotation>()
            )
            5 -> ObjectSerializer(
                "com.jalrezo.masterapp.debug.DebugNavigation.Logs",
                DebugNavigation.Logs,
                arrayOf<Annotation>()
            )
            6 -> ObjectSerializer(
                "com.jalrezo.masterapp.debug.DebugNavigation.Settings",
                DebugNavigation.Settings,
                arrayOf<Annotation>()
            )
            7 -> ObjectSerializer(
                "com.jalrezo.masterapp.debug.DebugNavigation.Subscription",
                DebugNavigation.Subscription,
                arrayOf<Annotation>()
            )
            8 -> ObjectSerializer(
                "com.jalrezo.masterapp.debug.DebugNavigation.Upgrade",
                DebugNavigation.Upgrade,
                arrayOf<Annotation>()
            )
            // Id 9 yields Unit rather than a serializer, so a caller that asks for it cannot treat
            // the result as a KSerializer.
            9 -> Unit
            10 -> x0_2()
            // Registers SavedStateViewModel::class together with UtilityLambda(27) on the builder,
            // then returns whatever b produces as this id's value.
            11 -> {
                val builder = t_2(1)
                builder.a(SavedStateViewModel::class, UtilityLambda(27))
                builder.b()
            }
            // Ids 12, 13, 19, 22 and 27 delegate to createSerializer on the named types, and their
            // results are returned unchanged.
            12 -> CoffeeTool.createSerializer()
            13 -> Tool.createSerializer()
            // Same pattern as id 3 for ChooseProjectNavigation with two object subtypes; the
            // serial names use the chooseproject.Navigation prefix rather than the Kotlin class
            // name, so encoded data depends on those exact strings.
            14 -> SealedClassSerializer(
                "com.jalrezo.masterapp.projects.chooseproject.Navigation",
                ChooseProjectNavigation::class,
                arrayOf<KClass<out ChooseProjectNavigation>>(
                    ChooseProjectNavigation.ChooseProject::class,
                    ChooseProjectNavigation.ChooseRecording::class
                ),
                arrayOf<KSerializer<out ChooseProjectNavigation>>(
                    ObjectSerializer(
                        "com.jalrezo.masterapp.projects.chooseproject.Navigation.ChooseProject",
                        ChooseProjectNavigation.ChooseProject,
                        arrayOf<Annotation>()
                    ),
                    ObjectSerializer(
                        "com.jalrezo.masterapp.projects.chooseproject.Navigation.ChooseRecording",
                        ChooseProjectNavigation.ChooseRecording,
                        arrayOf<Annotation>()
                    )
                ),
                arrayOf<Annotation>()
            )
            // Ids 15 and 16 expose the two ChooseProjectNavigation object serializers on their
            // own.
            15 -> ObjectSerializer(
                "com.jalrezo.masterapp.projects.chooseproject.Navigation.ChooseProject",
                ChooseProjectNavigation.ChooseProject,
                arrayOf<Annotation>()
            )
            16 -> ObjectSerializer(
                "com.jalrezo.masterapp.projects.chooseproject.Navigation.ChooseRecording",
                ChooseProjectNavigation.ChooseRecording,
                arrayOf<Annotation>()
            )
            // Mixes an object serializer for AddDevice with the separately defined
            // AssociateInstrumentSerializer; the subclass at each position must match the
            // serializer at that position.
            17 -> SealedClassSerializer(
                "com.jalrezo.masterapp.projects.detail.instrumentAssociation.InstrumentNavigation",
                InstrumentNavigation::class,
                arrayOf<KClass<out InstrumentNavigation>>(
                    InstrumentNavigation.AddDevice::class,
                    AssociateInstrument::class
                ),
                arrayOf<KSerializer<out InstrumentNavigation>>(
                    ObjectSerializer(
                        "com.jalrezo.masterapp.projects.detail.instrumentAssociation.InstrumentNavigation.AddDevice",
                        InstrumentNavigation.AddDevice,
                        arrayOf<Annotation>()
                    ),
                    AssociateInstrumentSerializer
                ),
                arrayOf<Annotation>()
            )
            // Id 18 gives AddDevice's object serializer on its own; AssociateInstrument has no
            // standalone entry in this provider.
            18 -> ObjectSerializer(
                "com.jalrezo.masterapp.projects.detail.instrumentAssociation.InstrumentNavigation.AddDevice",
                InstrumentNavigation.AddDevice,
                arrayOf<Annotation>()
            )
            19 -> ToolsCoffeeTypesNavigation.createSerializer()
            // Ids 20 and 21 give object serializers for two ToolsCoffeeTypesNavigation objects,
            // next to the factory used for id 19.
            20 -> ObjectSerializer(
                "com.jalrezo.masterapp.tools.items.coffee.ToolsCoffeeTypesNavigation.CoffeeTypesRoot",
                ToolsCoffeeTypesNavigation.CoffeeTypesRoot,
                arrayOf<Annotation>()
            )
            21 -> ObjectSerializer(
                "com.jalrezo.masterapp.tools.items.coffee.ToolsCoffeeTypesNavigation.Other",
                ToolsCoffeeTypesNavigation.Other,
                arrayOf<Annotation>()
            )
            22 -> CoffeeBrewingMethod.createSerializer()
            // Eight subtypes: five use serializers defined in the devices package and three are
            // objects built inline; adding a subtype means adding its class and its serializer at
            // the same index in both arrays.
            23 -> SealedClassSerializer(
                "com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation",
                AddDeviceNavigation::class,
                arrayOf<KClass<out AddDeviceNavigation>>(
                    AddDeviceNavigation.AddDevice::class,
                    BootloaderFound::class,
                    ConnectApDevice::class,
                    ConnectInstrument::class,
                    ContactSupport::class,
                    InstrumentCompletion::class,
                    AddDeviceNavigation.MultipleDevicesFound::class,
                    AddDeviceNavigation.SignUp::class
                ),
                arrayOf<KSerializer<out AddDeviceNavigation>>(
                    ObjectSerializer(
                        "com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation.AddDevice",
                        AddDeviceNavigation.AddDevice,
                        arrayOf<Annotation>()
                    ),
                    BootloaderFoundSerializer,
                    ConnectAPDeviceSerializer,
                    ConnectInstrumentSerializer,
                    ContactSupportSerializer,
                    InstrumentCompletionSerializer,
                    ObjectSerializer(
                        "com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation.MultipleDevicesFound",
                        AddDeviceNavigation.MultipleDevicesFound,
                        arrayOf<Annotation>()
                    ),
                    ObjectSerializer(
                        "com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation.SignUp",
                        AddDeviceNavigation.SignUp,
                        arrayOf<Annotation>()
                    )
                ),
                arrayOf<Annotation>()
            )
            // Ids 24 to 26 repeat the three object subtypes of id 23 as standalone serializers
            // with the same serial names.
            24 -> ObjectSerializer(
                "com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation.AddDevice",
                AddDeviceNavigation.AddDevice,
                arrayOf<Annotation>()
            )
            25 -> ObjectSerializer(
                "com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation.MultipleDevicesFound",
                AddDeviceNavigation.MultipleDevicesFound,
                arrayOf<Annotation>()
            )
            26 -> ObjectSerializer(
                "com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation.SignUp",
                AddDeviceNavigation.SignUp,
                arrayOf<Annotation>()
            )
            27 -> ImmersionBrewingMethod.createSerializer()
            // Id 28 yields true; every other unmatched id falls to the else branch, which builds
            // the AddRecipeNavigation sealed serializer from three separately defined serializers
            // and one inline object serializer.
            28 -> true
            else -> SealedClassSerializer(
                "com.jalrezo.masterapp.recipes.add.AddRecipeNavigation",
                AddRecipeNavigation::class,
                arrayOf<KClass<out AddRecipeNavigation>>(
                    AddRecipe::class,
                    ChooseIcon::class,
                    ChooseStyle::class,
                    AddRecipeNavigation.ChooseStyleGroup::class
                ),
                arrayOf<KSerializer<out AddRecipeNavigation>>(
                    AddRecipeSerializer,
                    ChooseIconSerializer,
                    ChooseStyleSerializer,
                    ObjectSerializer(
                        "com.jalrezo.masterapp.recipes.add.AddRecipeNavigation.ChooseStyleGroup",
                        AddRecipeNavigation.ChooseStyleGroup,
                        arrayOf<Annotation>()
                    )
                ),
                arrayOf<Annotation>()
            )
        }
    }
}
