package app.state2

/** An event a [StateViewModel]'s reducer turns into a new state (the screens' update events). */
interface Event
