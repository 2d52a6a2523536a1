/*
 * Builds the end of an event's text form by appending a value and a closing string to an already
 * started builder and returning the whole text.
 */
package app.firmwareupdate;

/** The events' toString tail (the lowered StringBuilder helper they call): appends the value and the closing text. */
final class EventText {
    private EventText() {}

    static String appendTail(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
