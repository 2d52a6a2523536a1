/*
 * Lists the supported Wi-Fi instruments, each carrying its backend name, its string and drawable
 * resources, and whether its image is a vector. The derived properties either read those
 * constructor values or switch on the constant. deviceType maps each constant to its stored device
 * type. ezEasyDens is the only constant with no unit choice and no ingestion URL.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.jalrezo.masterapp.R

/**
 * The Wi-Fi instruments (cloud hydrometers) whose readings reach the backend through an ingestion
 * endpoint. [apiName] is the name the backend uses (InstrumentTypeSerializer).
 */
@Keep
enum class InstrumentType(
    val apiName: String,
    @StringRes val nameStringId: Int,
    @StringRes val nameStringShortId: Int,
    @DrawableRes val imageResId: Int,
    /** Whether [imageResId] is a vector drawable (tinted with the instrument's colour). */
    val usesVector: Boolean,
) {
    /**
     * tilt is the only entry with its own short-name string and the only one with a vector image.
     */
    tilt("TILT", R.string.tilt_hydrometer, R.string.tilt_short, R.drawable.ic_tilt, true),
    raptPill("RAPT_PILL", R.string.rapt_pill, R.string.rapt_pill, R.drawable.ic_rapt_pill, false),
    iSpindel("ISPINDEL", R.string.ispindel, R.string.ispindel, R.drawable.ic_ispindel, false),
    ezEasyDens("EZ_EASYDENS", R.string.ezeasydens, R.string.ezeasydens, R.drawable.ic_easydens_2, false);

    /** Icon on the instrument's launch card. */
    @get:DrawableRes
    val launchIcon: Int get() = imageResId

    /** The instrument's image on its cards. */
    @get:DrawableRes
    val iconResId: Int get() = imageResId

    /** Name of the instrument as the app describes it. */
    @get:StringRes
    val appDescription: Int get() = nameStringId

    /** The device type the instrument's readings are stored under. */
    val deviceType: DeviceType
        get() = when (this) {
            // The when has no else branch, so a new constant fails to compile until it gets a
            // device type here.
            tilt -> DeviceType.TILT
            raptPill -> DeviceType.RAPTPILL
            iSpindel -> DeviceType.ISPINDEL
            ezEasyDens -> DeviceType.EZEASYDENS
        }

    /** The readings units the instrument can send (its settings' unit picker); null when it has no choice. */
    val setupUnits: app.units.SetupUnits?
        get() = if (this == ezEasyDens) null else app.units.SetupUnits(
            listOf(
                app.common2.ReadingsUnitDisplay(com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit.SG2020),
                app.common2.ReadingsUnitDisplay(com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit.Plato),
            )
        )

    /** Whether the instrument posts to an ingestion URL (shown on its settings) rather than being known by its id. */
    val usesUri: Boolean get() = this != ezEasyDens
}
