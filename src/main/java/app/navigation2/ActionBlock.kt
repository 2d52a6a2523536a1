/*
 * Bundles several unrelated one-argument operations into a single function value, so a caller can
 * hold an ActionBlock as a (Any?) -> Any? and pass it wherever such a lambda is expected. The text
 * argument and the integer kind are both fixed at construction. Each call to invoke casts its
 * parameter to the type the chosen kind needs and then acts on it with that text. Kinds 1, 2 and 4
 * run a single-row lookup on an SQLiteConnection and map the row into a Device2, Feed or Style, or
 * return null when nothing matches. The other kinds compare a pair, hand off to a DAO helper, load
 * a page, merge strings or set accessibility semantics. Nothing is mutated between calls, so one
 * instance can be invoked any number of times.
 */
package app.navigation2

import android.webkit.WebView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.actions.ActionSource
import app.brewing.project.Device2
import app.common2.DeviceTypeResolver
import app.dispatch.concatPair
import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDaoImpl
import com.jalrezo.masterapp.data.model.local.Feed
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.DeviceType
import java.util.Date

// One function object for several actions; [kind] selects which one runs with [argument].
class ActionBlock(val argument: String, val kind: Int): (Any?) -> Any? {

    constructor(argument: String, source: ActionSource?, kind: Int) : this(argument, kind)

    /**
     * Dispatches on kind with a when expression. The explicit return statements inside branches
     * exit invoke directly, while branches without a return yield their last expression as the
     * value of the when. Every cast of p1 is an unchecked as cast to a non-null type, so a
     * parameter of the wrong type, or null, throws before the branch does any work.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Compares only the first component of the pair with argument and ignores the
                // second. Uses ==, so the first component's equals decides, and a null first
                // component never matches because argument is non-null. Example: Pair("a", 5) with
                // argument "a" gives true, while Pair("b", 5) gives false. The result is a Boolean
                // returned as Any?.
                return (p1 as Pair<*, *>).first == argument
            }
            1 -> {
                // Looks up a device row by address, using argument as the key. The key is bound as
                // a parameter rather than spliced into the SQL text.
                val _result =
                    (p1 as SQLiteConnection).prepare("SELECT * FROM device WHERE address = ?")
                // This try pairs with the close in the finally block, so the prepared statement is
                // released on every exit path. That includes a missing column, an unknown device
                // type, or a normal return.
                try {
                    // SQLite parameter indices start at 1, so the single placeholder in the query
                    // is slot 1.
                    var _argIndex = 1
                    _result.bindText(_argIndex, argument)
                    // Column positions are resolved by name once, before stepping. Each call
                    // throws if the device table lacks that column, so a renamed column fails here
                    // instead of filling the wrong field.
                    val _columnIndexOfAddress = getColumnIndexOrThrow(_result, "address")
                    val _columnIndexOfBluetoothDeviceType = getColumnIndexOrThrow(_result, "bluetoothDeviceType")
                    val _columnIndexOfIsBootloader = getColumnIndexOrThrow(_result, "isBootloader")
                    val _columnIndexOfFirmwareVersion = getColumnIndexOrThrow(_result, "firmwareVersion")
                    val _columnIndexOfSerialNumber = getColumnIndexOrThrow(_result, "serialNumber")
                    val _columnIndexOfLastConnectedAt = getColumnIndexOrThrow(_result, "lastConnectedAt")
                    val _columnIndexOfHasCleanPrismError = getColumnIndexOrThrow(_result, "hasCleanPrismError")
                    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_result, "createdAt")
                    val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_result, "updatedAt")
                    val _columnIndexOfCpuUuid = getColumnIndexOrThrow(_result, "cpuUuid")
                    val _result_1: Device2?
                    if (_result.step()) {
                        val _tmpAddress: String
                        _tmpAddress = _result.getText(_columnIndexOfAddress)
                        val _tmpBluetoothDeviceType: Int
                        // The device type is stored as an integer. SQLite hands it back as a Long,
                        // which is narrowed to Int before the lookup.
                        _tmpBluetoothDeviceType = _result.getLong(_columnIndexOfBluetoothDeviceType).toInt()
                        val _tmpBluetoothDeviceType_1: DeviceType
                        // A stored integer with no matching DeviceType throws
                        // IllegalStateException with this message. So an unknown type code aborts
                        // the whole lookup rather than yielding a device without a type.
                        _tmpBluetoothDeviceType_1 = DeviceTypeResolver.findByType(_tmpBluetoothDeviceType)
                            ?: error("Expected NON-NULL 'com.jalrezo.masterapp.enums.DeviceType', but it was NULL.")
                        val _tmpIsBootloader: Boolean
                        val _tmp: Int
                        _tmp = _result.getLong(_columnIndexOfIsBootloader).toInt()
                        // Boolean columns are stored as integers: 0 reads as false, and any other
                        // value, such as 1 or 2, reads as true.
                        _tmpIsBootloader = _tmp != 0
                        val _tmpFirmwareVersion: String?
                        if (_result.isNull(_columnIndexOfFirmwareVersion)) {
                            _tmpFirmwareVersion = null
                        } else {
                            _tmpFirmwareVersion = _result.getText(_columnIndexOfFirmwareVersion)
                        }
                        val _tmpSerialNumber: String?
                        if (_result.isNull(_columnIndexOfSerialNumber)) {
                            _tmpSerialNumber = null
                        } else {
                            _tmpSerialNumber = _result.getText(_columnIndexOfSerialNumber)
                        }
                        val _tmpLastConnectedAt: Long?
                        if (_result.isNull(_columnIndexOfLastConnectedAt)) {
                            _tmpLastConnectedAt = null
                        } else {
                            _tmpLastConnectedAt = _result.getLong(_columnIndexOfLastConnectedAt)
                        }
                        val _tmpHasCleanPrismError: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _result.getLong(_columnIndexOfHasCleanPrismError).toInt()
                        // Same integer-to-boolean rule as isBootloader: any nonzero stored value
                        // means the flag is set.
                        _tmpHasCleanPrismError = _tmp_1 != 0
                        val _tmpCreatedAt: Long
                        // createdAt and updatedAt are read without a null check, so the mapping
                        // treats these columns as always holding a value.
                        _tmpCreatedAt = _result.getLong(_columnIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long
                        _tmpUpdatedAt = _result.getLong(_columnIndexOfUpdatedAt)
                        val _tmpCpuUuid: String?
                        if (_result.isNull(_columnIndexOfCpuUuid)) {
                            _tmpCpuUuid = null
                        } else {
                            _tmpCpuUuid = _result.getText(_columnIndexOfCpuUuid)
                        }
                        // Arguments are positional and must stay in the same order as the Device2
                        // constructor parameters. Swapping two values of the same type would still
                        // compile but would silently exchange those fields.
                        _result_1 = Device2(_tmpAddress,_tmpBluetoothDeviceType_1,_tmpIsBootloader,_tmpFirmwareVersion,_tmpSerialNumber,_tmpLastConnectedAt,_tmpHasCleanPrismError,_tmpCreatedAt,_tmpUpdatedAt,
                                _tmpCpuUuid)
                    } else {
                        _result_1 = null
                    }
                    // Returns the mapped device, or null when step found no row. The finally block
                    // below still runs after this return.
                    return _result_1
                } finally {
                    // Releases the native statement; without this, each lookup would leave a
                    // prepared statement open on the connection.
                    _result.close()
                }
            }
            2 -> {
                // Same single-row pattern as the device lookup, here keyed by feed id. The
                // statement is again closed in the finally block.
                val _result = (p1 as SQLiteConnection).prepare("SELECT * FROM feeds WHERE id=?")
                try {
                    var _argIndex = 1
                    _result.bindText(_argIndex, argument)
                    val _columnIndexOfId = getColumnIndexOrThrow(_result, "id")
                    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_result, "createdAt")
                    val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_result, "updatedAt")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_result, "title")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(_result, "description")
                    val _columnIndexOfForced = getColumnIndexOrThrow(_result, "forced")
                    val _columnIndexOfImageUrl = getColumnIndexOrThrow(_result, "imageUrl")
                    val _columnIndexOfLink = getColumnIndexOrThrow(_result, "link")
                    val _columnIndexOfHasSeen = getColumnIndexOrThrow(_result, "hasSeen")
                    val _result_1: Feed?
                    if (_result.step()) {
                        val _tmpId: String
                        _tmpId = _result.getText(_columnIndexOfId)
                        val _tmpCreatedAt: Date
                        // Timestamps are stored as Long milliseconds since the epoch and wrapped
                        // in java.util.Date. A stored 0 becomes the first instant of 1970 in UTC,
                        // and 1000 becomes one second after it.
                        _tmpCreatedAt = Date(_result.getLong(_columnIndexOfCreatedAt))
                        val _tmpUpdatedAt: Date
                        _tmpUpdatedAt = Date(_result.getLong(_columnIndexOfUpdatedAt))
                        val _tmpTitle: String
                        // Title and description are read without isNull, so they are treated as
                        // always present.
                        _tmpTitle = _result.getText(_columnIndexOfTitle)
                        val _tmpDescription: String
                        _tmpDescription = _result.getText(_columnIndexOfDescription)
                        val _tmpForced: Boolean
                        val _tmp: Int
                        _tmp = _result.getLong(_columnIndexOfForced).toInt()
                        // Stored as an integer, where any nonzero value makes the feed forced.
                        _tmpForced = _tmp != 0
                        val _tmpImageUrl: String?
                        if (_result.isNull(_columnIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _result.getText(_columnIndexOfImageUrl)
                        }
                        val _tmpLink: String?
                        if (_result.isNull(_columnIndexOfLink)) {
                            _tmpLink = null
                        } else {
                            _tmpLink = _result.getText(_columnIndexOfLink)
                        }
                        val _tmpHasSeen: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _result.getLong(_columnIndexOfHasSeen).toInt()
                        // Any nonzero stored value marks the feed as seen.
                        _tmpHasSeen = _tmp_1 != 0
                        // Passes nine values in Feed's constructor order. imageUrl and link may be
                        // null; the rest are non-null.
                        _result_1 = Feed(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpTitle,_tmpDescription,_tmpForced,_tmpImageUrl,_tmpLink,_tmpHasSeen)
                    } else {
                        _result_1 = null
                    }
                    // Null here means no feed carries this id.
                    return _result_1
                } finally {
                    _result.close()
                }
            }
            3 -> {
                // Passes argument and the connection to the DAO helper. Since this branch has no
                // explicit return, whatever the helper returns becomes the result of invoke.
                RecordingAdditionalValueDaoImpl.executeWithArgument(argument, p1 as SQLiteConnection)
            }
            4 -> {
                // Fetches a style by its name and reads only the first matching row.
                val _result =
                    (p1 as SQLiteConnection).prepare("SELECT * FROM style WHERE name = ?")
                try {
                    var _argIndex = 1
                    _result.bindText(_argIndex, argument)
                    val _columnIndexOfName = getColumnIndexOrThrow(_result, "name")
                    val _columnIndexOfCategory = getColumnIndexOrThrow(_result, "category")
                    // group is an SQL keyword, but here it is only a lookup string and the query
                    // selects every column with *, so no quoting is needed at this point.
                    val _columnIndexOfGroup = getColumnIndexOrThrow(_result, "group")
                    val _columnIndexOfStyleIcon = getColumnIndexOrThrow(_result, "styleIcon")
                    val _columnIndexOfLastUsedAt = getColumnIndexOrThrow(_result, "lastUsedAt")
                    val _columnIndexOfMinOriginalGravitySG = getColumnIndexOrThrow(_result, "minOriginalGravitySG")
                    val _columnIndexOfMaxOriginalGravitySG = getColumnIndexOrThrow(_result, "maxOriginalGravitySG")
                    val _columnIndexOfMinFinalGravitySG = getColumnIndexOrThrow(_result, "minFinalGravitySG")
                    val _columnIndexOfMaxFinalGravitySG = getColumnIndexOrThrow(_result, "maxFinalGravitySG")
                    val _columnIndexOfMinBitternessIBU = getColumnIndexOrThrow(_result, "minBitternessIBU")
                    val _columnIndexOfMaxBitternessIBU = getColumnIndexOrThrow(_result, "maxBitternessIBU")
                    val _columnIndexOfMinColorSRM = getColumnIndexOrThrow(_result, "minColorSRM")
                    val _columnIndexOfMaxColorSRM = getColumnIndexOrThrow(_result, "maxColorSRM")
                    val _columnIndexOfMinABV = getColumnIndexOrThrow(_result, "minABV")
                    val _columnIndexOfMaxABV = getColumnIndexOrThrow(_result, "maxABV")
                    val _columnIndexOfMinHarvestBrix = getColumnIndexOrThrow(_result, "minHarvestBrix")
                    val _columnIndexOfMaxHarvestBrix = getColumnIndexOrThrow(_result, "maxHarvestBrix")
                    val _columnIndexOfMinSugarInHoney = getColumnIndexOrThrow(_result, "minSugarInHoney")
                    val _columnIndexOfMaxSugarInHoney = getColumnIndexOrThrow(_result, "maxSugarInHoney")
                    val _columnIndexOfMinPotentialAlcohol = getColumnIndexOrThrow(_result, "minPotentialAlcohol")
                    val _columnIndexOfMaxPotentialAlcohol = getColumnIndexOrThrow(_result, "maxPotentialAlcohol")
                    val _columnIndexOfMinTotalAcid = getColumnIndexOrThrow(_result, "minTotalAcid")
                    val _columnIndexOfMaxTotalAcid = getColumnIndexOrThrow(_result, "maxTotalAcid")
                    val _columnIndexOfMinPHValue = getColumnIndexOrThrow(_result, "minPHValue")
                    val _columnIndexOfMaxPHValue = getColumnIndexOrThrow(_result, "maxPHValue")
                    val _columnIndexOfMinAlreNo = getColumnIndexOrThrow(_result, "minAlreNo")
                    val _columnIndexOfMaxAlreNo = getColumnIndexOrThrow(_result, "maxAlreNo")
                    val _columnIndexOfColorImpression = getColumnIndexOrThrow(_result, "colorImpression")
                    val _columnIndexOfClarityImpression = getColumnIndexOrThrow(_result, "clarityImpression")
                    val _columnIndexOfPerceivedMaltAromaAndFlavor = getColumnIndexOrThrow(_result, "perceivedMaltAromaAndFlavor")
                    val _columnIndexOfPerceivedHopAromaAndFlavor = getColumnIndexOrThrow(_result, "perceivedHopAromaAndFlavor")
                    val _columnIndexOfPerceivedBitterness = getColumnIndexOrThrow(_result, "perceivedBitterness")
                    val _columnIndexOfFermentation = getColumnIndexOrThrow(_result, "fermentation")
                    val _columnIndexOfBody = getColumnIndexOrThrow(_result, "body")
                    val _columnIndexOfNotes = getColumnIndexOrThrow(_result, "notes")
                    val _result_1: Style?
                    if (_result.step()) {
                        val _tmpName: String
                        _tmpName = _result.getText(_columnIndexOfName)
                        val _tmpCategory: String
                        _tmpCategory = _result.getText(_columnIndexOfCategory)
                        val _tmpGroup: String
                        _tmpGroup = _result.getText(_columnIndexOfGroup)
                        val _tmpStyleIcon: String
                        _tmpStyleIcon = _result.getText(_columnIndexOfStyleIcon)
                        // Every measurement range in a style is a nullable min/max pair, and a
                        // null bound is kept as null. So a style may, for example, define only a
                        // maximum bitterness and leave the minimum open.
                        val _tmpLastUsedAt: Long?
                        if (_result.isNull(_columnIndexOfLastUsedAt)) {
                            _tmpLastUsedAt = null
                        } else {
                            _tmpLastUsedAt = _result.getLong(_columnIndexOfLastUsedAt)
                        }
                        val _tmpMinOriginalGravitySG: Double?
                        if (_result.isNull(_columnIndexOfMinOriginalGravitySG)) {
                            _tmpMinOriginalGravitySG = null
                        } else {
                            // Gravity, alcohol, brix, sugar, acid, pH and the AlreNo bounds are
                            // read as Double, which keeps fractional values such as 1.048.
                            _tmpMinOriginalGravitySG = _result.getDouble(_columnIndexOfMinOriginalGravitySG)
                        }
                        val _tmpMaxOriginalGravitySG: Double?
                        if (_result.isNull(_columnIndexOfMaxOriginalGravitySG)) {
                            _tmpMaxOriginalGravitySG = null
                        } else {
                            _tmpMaxOriginalGravitySG = _result.getDouble(_columnIndexOfMaxOriginalGravitySG)
                        }
                        val _tmpMinFinalGravitySG: Double?
                        if (_result.isNull(_columnIndexOfMinFinalGravitySG)) {
                            _tmpMinFinalGravitySG = null
                        } else {
                            _tmpMinFinalGravitySG = _result.getDouble(_columnIndexOfMinFinalGravitySG)
                        }
                        val _tmpMaxFinalGravitySG: Double?
                        if (_result.isNull(_columnIndexOfMaxFinalGravitySG)) {
                            _tmpMaxFinalGravitySG = null
                        } else {
                            _tmpMaxFinalGravitySG = _result.getDouble(_columnIndexOfMaxFinalGravitySG)
                        }
                        val _tmpMinBitternessIBU: Int?
                        if (_result.isNull(_columnIndexOfMinBitternessIBU)) {
                            _tmpMinBitternessIBU = null
                        } else {
                            // Bitterness and colour bounds are read as Long and narrowed with
                            // toInt, which keeps the low 32 bits. So 40 stays 40, while 4294967297
                            // would become 1.
                            _tmpMinBitternessIBU = _result.getLong(_columnIndexOfMinBitternessIBU).toInt()
                        }
                        val _tmpMaxBitternessIBU: Int?
                        if (_result.isNull(_columnIndexOfMaxBitternessIBU)) {
                            _tmpMaxBitternessIBU = null
                        } else {
                            _tmpMaxBitternessIBU = _result.getLong(_columnIndexOfMaxBitternessIBU).toInt()
                        }
                        val _tmpMinColorSRM: Int?
                        if (_result.isNull(_columnIndexOfMinColorSRM)) {
                            _tmpMinColorSRM = null
                        } else {
                            _tmpMinColorSRM = _result.getLong(_columnIndexOfMinColorSRM).toInt()
                        }
                        val _tmpMaxColorSRM: Int?
                        if (_result.isNull(_columnIndexOfMaxColorSRM)) {
                            _tmpMaxColorSRM = null
                        } else {
                            _tmpMaxColorSRM = _result.getLong(_columnIndexOfMaxColorSRM).toInt()
                        }
                        val _tmpMinABV: Double?
                        if (_result.isNull(_columnIndexOfMinABV)) {
                            _tmpMinABV = null
                        } else {
                            _tmpMinABV = _result.getDouble(_columnIndexOfMinABV)
                        }
                        val _tmpMaxABV: Double?
                        if (_result.isNull(_columnIndexOfMaxABV)) {
                            _tmpMaxABV = null
                        } else {
                            _tmpMaxABV = _result.getDouble(_columnIndexOfMaxABV)
                        }
                        val _tmpMinHarvestBrix: Double?
                        if (_result.isNull(_columnIndexOfMinHarvestBrix)) {
                            _tmpMinHarvestBrix = null
                        } else {
                            _tmpMinHarvestBrix = _result.getDouble(_columnIndexOfMinHarvestBrix)
                        }
                        val _tmpMaxHarvestBrix: Double?
                        if (_result.isNull(_columnIndexOfMaxHarvestBrix)) {
                            _tmpMaxHarvestBrix = null
                        } else {
                            _tmpMaxHarvestBrix = _result.getDouble(_columnIndexOfMaxHarvestBrix)
                        }
                        val _tmpMinSugarInHoney: Double?
                        if (_result.isNull(_columnIndexOfMinSugarInHoney)) {
                            _tmpMinSugarInHoney = null
                        } else {
                            _tmpMinSugarInHoney = _result.getDouble(_columnIndexOfMinSugarInHoney)
                        }
                        val _tmpMaxSugarInHoney: Double?
                        if (_result.isNull(_columnIndexOfMaxSugarInHoney)) {
                            _tmpMaxSugarInHoney = null
                        } else {
                            _tmpMaxSugarInHoney = _result.getDouble(_columnIndexOfMaxSugarInHoney)
                        }
                        val _tmpMinPotentialAlcohol: Double?
                        if (_result.isNull(_columnIndexOfMinPotentialAlcohol)) {
                            _tmpMinPotentialAlcohol = null
                        } else {
                            _tmpMinPotentialAlcohol = _result.getDouble(_columnIndexOfMinPotentialAlcohol)
                        }
                        val _tmpMaxPotentialAlcohol: Double?
                        if (_result.isNull(_columnIndexOfMaxPotentialAlcohol)) {
                            _tmpMaxPotentialAlcohol = null
                        } else {
                            _tmpMaxPotentialAlcohol = _result.getDouble(_columnIndexOfMaxPotentialAlcohol)
                        }
                        val _tmpMinTotalAcid: Double?
                        if (_result.isNull(_columnIndexOfMinTotalAcid)) {
                            _tmpMinTotalAcid = null
                        } else {
                            _tmpMinTotalAcid = _result.getDouble(_columnIndexOfMinTotalAcid)
                        }
                        val _tmpMaxTotalAcid: Double?
                        if (_result.isNull(_columnIndexOfMaxTotalAcid)) {
                            _tmpMaxTotalAcid = null
                        } else {
                            _tmpMaxTotalAcid = _result.getDouble(_columnIndexOfMaxTotalAcid)
                        }
                        val _tmpMinPHValue: Double?
                        if (_result.isNull(_columnIndexOfMinPHValue)) {
                            _tmpMinPHValue = null
                        } else {
                            _tmpMinPHValue = _result.getDouble(_columnIndexOfMinPHValue)
                        }
                        val _tmpMaxPHValue: Double?
                        if (_result.isNull(_columnIndexOfMaxPHValue)) {
                            _tmpMaxPHValue = null
                        } else {
                            _tmpMaxPHValue = _result.getDouble(_columnIndexOfMaxPHValue)
                        }
                        val _tmpMinAlreNo: Double?
                        if (_result.isNull(_columnIndexOfMinAlreNo)) {
                            _tmpMinAlreNo = null
                        } else {
                            _tmpMinAlreNo = _result.getDouble(_columnIndexOfMinAlreNo)
                        }
                        val _tmpMaxAlreNo: Double?
                        if (_result.isNull(_columnIndexOfMaxAlreNo)) {
                            _tmpMaxAlreNo = null
                        } else {
                            _tmpMaxAlreNo = _result.getDouble(_columnIndexOfMaxAlreNo)
                        }
                        // The descriptive text fields are all optional and follow the same isNull
                        // check as the numeric bounds.
                        val _tmpColorImpression: String?
                        if (_result.isNull(_columnIndexOfColorImpression)) {
                            _tmpColorImpression = null
                        } else {
                            _tmpColorImpression = _result.getText(_columnIndexOfColorImpression)
                        }
                        val _tmpClarityImpression: String?
                        if (_result.isNull(_columnIndexOfClarityImpression)) {
                            _tmpClarityImpression = null
                        } else {
                            _tmpClarityImpression = _result.getText(_columnIndexOfClarityImpression)
                        }
                        val _tmpPerceivedMaltAromaAndFlavor: String?
                        if (_result.isNull(_columnIndexOfPerceivedMaltAromaAndFlavor)) {
                            _tmpPerceivedMaltAromaAndFlavor = null
                        } else {
                            _tmpPerceivedMaltAromaAndFlavor = _result.getText(_columnIndexOfPerceivedMaltAromaAndFlavor)
                        }
                        val _tmpPerceivedHopAromaAndFlavor: String?
                        if (_result.isNull(_columnIndexOfPerceivedHopAromaAndFlavor)) {
                            _tmpPerceivedHopAromaAndFlavor = null
                        } else {
                            _tmpPerceivedHopAromaAndFlavor = _result.getText(_columnIndexOfPerceivedHopAromaAndFlavor)
                        }
                        val _tmpPerceivedBitterness: String?
                        if (_result.isNull(_columnIndexOfPerceivedBitterness)) {
                            _tmpPerceivedBitterness = null
                        } else {
                            _tmpPerceivedBitterness = _result.getText(_columnIndexOfPerceivedBitterness)
                        }
                        val _tmpFermentation: String?
                        if (_result.isNull(_columnIndexOfFermentation)) {
                            _tmpFermentation = null
                        } else {
                            _tmpFermentation = _result.getText(_columnIndexOfFermentation)
                        }
                        val _tmpBody: String?
                        if (_result.isNull(_columnIndexOfBody)) {
                            _tmpBody = null
                        } else {
                            _tmpBody = _result.getText(_columnIndexOfBody)
                        }
                        val _tmpNotes: String?
                        if (_result.isNull(_columnIndexOfNotes)) {
                            _tmpNotes = null
                        } else {
                            _tmpNotes = _result.getText(_columnIndexOfNotes)
                        }
                        // Passes thirty-five values in Style's constructor order. The four leading
                        // text fields are non-null, and everything after them is nullable.
                        _result_1 = Style(_tmpName,_tmpCategory,_tmpGroup,_tmpStyleIcon,_tmpLastUsedAt,_tmpMinOriginalGravitySG,_tmpMaxOriginalGravitySG,_tmpMinFinalGravitySG,_tmpMaxFinalGravitySG,
                                _tmpMinBitternessIBU,_tmpMaxBitternessIBU,_tmpMinColorSRM,_tmpMaxColorSRM,_tmpMinABV,_tmpMaxABV,_tmpMinHarvestBrix,_tmpMaxHarvestBrix,_tmpMinSugarInHoney,
                                _tmpMaxSugarInHoney,_tmpMinPotentialAlcohol,_tmpMaxPotentialAlcohol,_tmpMinTotalAcid,_tmpMaxTotalAcid,_tmpMinPHValue,_tmpMaxPHValue,_tmpMinAlreNo,_tmpMaxAlreNo,
                                _tmpColorImpression,_tmpClarityImpression,_tmpPerceivedMaltAromaAndFlavor,_tmpPerceivedHopAromaAndFlavor,_tmpPerceivedBitterness,_tmpFermentation,_tmpBody,_tmpNotes)
                    } else {
                        _result_1 = null
                    }
                    // Null when no style has this name; the finally block then closes the
                    // statement.
                    return _result_1
                } finally {
                    _result.close()
                }
            }
            // Loads argument as a URL in the given WebView. loadUrl returns Unit, so invoke
            // returns Unit here. WebView methods are meant to be called on the UI thread, so this
            // kind should be invoked from there.
            5 -> {
                (p1 as WebView).loadUrl(argument)
            }
            6 -> {
                // Combines argument with the incoming string; the cast throws if p1 is not a
                // String.
                val w: String = p1 as String
                // isBlank is true for an empty string or one made only of whitespace.
                if (w.isBlank()){
                    // For a blank input, returns the longer of the two strings, with ties going to
                    // w. Example: w of two spaces with argument "abc" gives "abc"; w of three
                    // spaces with argument "ab" gives the blank w; an empty w with an empty
                    // argument gives w.
                    return if (w.length < argument.length)
                        argument else w
                }
                // A non-blank input goes through concatPair, with argument first and w second.
                return concatPair(argument, w)
            }
            else -> {
                // Reached for any kind other than 0 through 6, including negative values. The
                // parameter is treated as a Compose semantics receiver.
                val receiver = p1 as SemanticsPropertyReceiver
                // Sets argument as the content description that accessibility services read out.
                // The next line marks the node with the Image role, and the branch returns Unit.
                receiver.contentDescription = argument
                receiver.role = Role.Image
            }
        }
    }
}
