/*
 * Maps a current LedIntensityStateData and an Event to a Pair result.
 */
package app.state2;

import kotlin.Pair;

public interface Reducer {
    Pair reduce(LedIntensityStateData state, Event event);
}
