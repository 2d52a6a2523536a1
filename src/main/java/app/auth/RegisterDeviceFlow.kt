/*
 * Registers this device with the server as steps emitted to the caller's flow, starting with
 * Loading. It picks a device id, builds a check-in request from the device and the first stored
 * purchase, and calls the API. A successful response emits Registered. A 403 with an error body
 * becomes a TooManyDevices failure, and any other failure is thrown.
 */
package app.auth

import app.data.serializers.PurchaseMapper
import com.jalrezo.masterapp.data.model.remote.CheckinErrorResponse
import com.jalrezo.masterapp.data.model.remote.CheckinRequest
import com.jalrezo.masterapp.data.model.remote.Device
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.nullable
import app.resource.AccountDeleteState
import java.util.UUID

@Suppress("CyclomaticComplexMethod", "LongMethod")
internal suspend fun FlowCollector<AccountDeleteState>.registerDevice(
  owner: RegisterDeviceUseCase,
  params: RegisterDeviceUseCase.Params,
) {
  emit(AccountDeleteState.Loading)
  // Uses the stored id, or a new random UUID when none is stored.
  val uuid = owner.dataStoreRepository.deviceIdFlow.first() ?: UUID.randomUUID()
  // The id is saved only when the caller gives none. For example, with no param and nothing
  // stored, a new UUID is saved and sent. With a param, the stored id is left alone and the param
  // is sent.
  if (params.deviceId == null) {
    owner.dataStoreRepository.setDeviceId(uuid)
  }

  val deviceId = params.deviceId ?: uuid

  val deviceRequest = Device(deviceId, params.deviceName, System.currentTimeMillis())

  // Only the first purchase is sent, and the subscription is null when there are no purchases.
  val purchase = owner.subscriptionRepository.purchasesFlow.first().firstOrNull()
  val subscription = purchase?.let { PurchaseMapper.toSubscription(it) }
  val checkinRequest = CheckinRequest(subscription, deviceRequest)
  val checkinResponse = owner.api.checkin(checkinRequest)
  if (checkinResponse.isSuccessful) {
    emit(
      AccountDeleteState.SampleBatchResult(
        RegisterDeviceUseCase.DeviceRegistration.Registered,
      ),
    )
  } else {
    if (checkinResponse.code() == 403 && checkinResponse.errorBody() != null) {
      owner.logRepository.log(
        "403 Error occurred whilst checkin: $checkinResponse",
        LogLevel.error,
        "UserRepository",
      )
      val errorBody = checkinResponse.errorBody()
      val json = errorBody?.let { stringBody ->
        val checkinResponse = owner.json.decodeFromString(CheckinErrorResponse.serializer().nullable, stringBody.string())
        checkinResponse
      }
      // Keeps the previous limit when the body decodes to null or carries no limit.
      owner.maximumAllowedRegisteredDevices = json?.maxAllowedDevices ?: owner.maximumAllowedRegisteredDevices
      // A body that decodes to null counts as not premium.
      val userIsPremium = json != null && json.userIsPremium
      emit(AccountDeleteState.Failed(RegisterDeviceUseCase.RegisterResult.TooManyDevices(userIsPremium)))
    } else {
      owner.logRepository.log(
        "Error occurred whilst checkin: $checkinResponse",
        LogLevel.error,
        "UserRepository",
      )
      // The exception message is the error body text, or "Unknown error" when there is no body.
      throw Exception(checkinResponse.errorBody()?.string() ?: "Unknown error")
    }
  }
}
