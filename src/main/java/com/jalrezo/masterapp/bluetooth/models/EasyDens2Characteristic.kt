package com.jalrezo.masterapp.bluetooth.models

import java.util.UUID

/**
 * EasyDens characteristics in its measurement service (41500000-D3D9-... or 41500000-D278-...); each
 * is known under one UUID per service. The tree lacks this class: the UUIDs follow the service UUIDs
 * as SmartRefCharacteristic's do.
 */
enum class EasyDens2Characteristic(vararg ids: String) {
    density("41500001-d3d9-11e4-b7a4-0002a5d5c51b", "41500001-d278-11eb-b8bc-0242ac130003"),
    temperature("41500002-d3d9-11e4-b7a4-0002a5d5c51b", "41500002-d278-11eb-b8bc-0242ac130003"),
    rpcRequest("41500003-d3d9-11e4-b7a4-0002a5d5c51b", "41500003-d278-11eb-b8bc-0242ac130003"),
    rpcReply("41500004-d3d9-11e4-b7a4-0002a5d5c51b", "41500004-d278-11eb-b8bc-0242ac130003");

    val uuids: List<UUID> = ids.map(UUID::fromString)
}
