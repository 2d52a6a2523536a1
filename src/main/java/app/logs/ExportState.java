/*
 * Base type for export outcomes, delivered as UI events and cast to this type by
 * ExportResultCollector.
 */
package app.logs;

import app.state2.UiEvent;

public abstract class ExportState implements UiEvent {
}
