/*
 * Abstract Event subtype with no members of its own, which the Update actions in this package
 * extend.
 */
package app.archive;

import app.state2.Event;

public abstract class ArchiveAction implements Event {
}
