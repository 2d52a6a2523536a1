/*
 * Abstract base with no members of its own; subclasses get Effect as their type through it.
 */
package app.profile;

import app.state2.Effect;

public abstract class SettingsEffect implements Effect {
}
