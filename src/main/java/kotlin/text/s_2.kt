package kotlin.text

import kotlin.sequences.SequenceScope

/**
 * Yields the parts of [input] that lie around the matches of [regex].
 * When [limit] is positive, at most [limit] parts are yielded and the last one holds the rest of the input.
 */
class s_2 (
    private val regex: Regex,
    private val input: CharSequence,
    private val limit: Int) {

    public suspend fun collect(scope: SequenceScope<String>) {
        val matcher = regex.nativePattern.matcher(input)
        if (limit == 1 || !matcher.find()) {
            scope.yield(input.toString())
            return
        }

        var matchStart = 0
        var matchCount = 0
        // With a limit of 3 the loop stops after two matches, giving three parts. A limit of zero
        // or below never equals the count, so every match splits the input.
        val matchSize = limit - 1
        do {
            scope.yield(input.subSequence(matchStart, matcher.start()).toString())
            matchStart = matcher.end()
        } while (!(++matchCount == matchSize || !matcher.find()))

        scope.yield(input.subSequence(matchStart, input.length).toString())
    }
}
