package com.jalrezo.masterapp.bluetooth.models

import java.util.UUID

/**
 * SmartRef characteristics; each may be known under more than one UUID, the device has one of them.
 * The UUIDs follow the device's service UUIDs (41500100-, 41500300-, 41500000-...).
 */
enum class SmartRefCharacteristic(vararg ids: String) {
    controlPoint("41500101-a812-11eb-bcbc-0242ac130002"),
    warning("41500102-a812-11eb-bcbc-0242ac130002"),
    error("41500103-a812-11eb-bcbc-0242ac130002"),
    state("41500104-a812-11eb-bcbc-0242ac130002"),
    led("41500105-a812-11eb-bcbc-0242ac130002"),
    drareFen("41500106-a812-11eb-bcbc-0242ac130002"),
    raw("41500301-a812-11eb-bcbc-0242ac130002"),
    temperature("41500302-a812-11eb-bcbc-0242ac130002"),
    resistance("41500303-a812-11eb-bcbc-0242ac130002"),
    alphaAdjustment("41500304-a812-11eb-bcbc-0242ac130002"),
    zeroAdjustment("41500305-a812-11eb-bcbc-0242ac130002"),
    boardSerialNumber("41500001-a812-11eb-bcbc-0242ac130002");

    val uuids: List<UUID> = ids.map(UUID::fromString)
}
