// Stand-in for the Firestore `device-info` collection the blacklist check reads (Firestore is not served here):
// each document by its id, as its fields by name (the `device-call-in` document: blocked_serial_numbers and
// warned_serial_numbers as lists, blocked_message and warned_message per language); a test or the start
// command fills [documents].
package deviceinfo

object DeviceInfoCollection {
    val documents = mutableMapOf<String, Map<String, Any?>>()
}
