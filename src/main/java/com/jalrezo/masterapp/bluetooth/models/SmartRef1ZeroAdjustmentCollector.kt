/*
 * Turns the event stream of a zero adjustment into either a written zero correction or a thrown
 * SmartRef1AdjustmentError. Error and failure events become ZeroAdjustment codes, which end
 * collection. Value events are appended to the shared list. After an appended value or a tolerated
 * prism warning, the first stored measurement goes through temperature and offset limits, and the
 * derived offset is written back with the reference gain.
 */
package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.library.methods.`MethodsWrapper$Helpers$RefractiveIndex` as RefractiveIndex
import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants.Warning
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.error.SmartRefErrorCodes.ZeroAdjustment
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class mutates measurements, a list shared with whoever passes it in; reference supplies the
 * offset subtracted from the reading and the gain that is kept.
 */
internal class SmartRef1ZeroAdjustmentCollector(
  private val device: SmartRefDevice,
  private val measurements: MutableList<MeasurementValues>,
  private val reference: ZeroAdjustmentData,
) : FlowCollector<MeasurementEvent> {

  override suspend fun emit(event: MeasurementEvent) {
    handleEvent(event)
  }

  private suspend fun handleEvent(event: MeasurementEvent) {
    when (event) {
      is MeasurementEvent.MeasurementErrorEvent -> {
        val rootCause = event.error.throwable
        if (rootCause is SmartRef1WarningException) {
          when (rootCause.warning) {
            // A dirty-prism warning is tolerated only when readCachedFlag returns true; it then
            // falls through to the checks below instead of throwing.
            Warning.prismDirty -> if (!device.readCachedFlag()) {
              throw SmartRef1AdjustmentError(ZeroAdjustment.cleanPrismWarningDuringAdjustment)
            }

            else -> throw SmartRef1AdjustmentError(ZeroAdjustment.warningDuringAdjustment)
          }
        } else {
          device.logger.log(
            message = "${device.deviceName}, SmartRef | Error during zero adjustment: $rootCause",
            level = LogLevel.error,
            module = "SmartRef1",
            type = DeviceType.SMARTREF1
          )
          throw SmartRef1AdjustmentError(ZeroAdjustment.errorDuringAdjustment)
        }
      }

      is MeasurementEvent.AdjustmentFailedEvent -> {
        throw SmartRef1AdjustmentError(ZeroAdjustment.errorDuringAdjustment)
      }

      is MeasurementEvent.MeasurementValueEvent -> {
        measurements.add(event.data)
      }

      is MeasurementEvent.Loading, is MeasurementEvent.Idle -> {
        // Nothing to do
        return
      }
    }

    // This runs after every event except Loading and Idle; an empty list throws
    // noMeasurementsReceived.
    device.clearSamples()

    val validMeasurements = measurements
    // Only the first stored measurement is used, so later value events repeat the same checks and
    // the same write.
    val measured = validMeasurements
      .firstOrNull()
      ?: throw SmartRef1AdjustmentError(ZeroAdjustment.noMeasurementsReceived)

    // A null raw or temperature fails with IllegalArgumentException from requireNotNull, not with
    // an adjustment error.
    val actualRaw = requireNotNull(measured.raw).toDouble()
    val actualTemperature = requireNotNull(measured.temperature).toDouble()

    // The range is inclusive: 40.0 passes, while 14.9 is logged and rejected.
    if (!(15.0..40.0).contains(actualTemperature)) {
      device.logger.log(
        message = "${device.deviceName}, SmartRef | Temperature out of range (15, 40) for zero adjustment: $actualTemperature",
        level = LogLevel.error,
        module = "SmartRef1",
        type = DeviceType.SMARTREF1
      )
      throw SmartRef1AdjustmentError(ZeroAdjustment.measuredTemperatureNotValid)
    }

    val computedRaw = RefractiveIndex.refractiveIndexAtTemperature(actualTemperature)
    // For example, computedRaw 1.3330, actualRaw 1.3345 and offset 0.0010 give 1.3330 - 1.3335 =
    // -0.0005, which is within the 0.003 limit.
    val rawDifference = computedRaw - (actualRaw - reference.offset)
    val maxDifference = 3.0 / 1000

    if (kotlin.math.abs(rawDifference) > maxDifference) {
      device.logger.log(
        message = "${device.deviceName}, SmartRef | Offset difference off limit 0.003: $rawDifference",
        level = LogLevel.error,
        module = "SmartRef1",
        type = DeviceType.SMARTREF1
      )
      throw SmartRef1AdjustmentError(ZeroAdjustment.offsetDifferenceOutOfLimit)
    }

    device.writeZeroAdjustment(ZeroAdjustmentData(rawDifference, reference.gain))
  }
}
