/*
 * Declares a single boolean query, isChecked, through which implementers report a checked state.
 */
package app.ui.state;

public interface ValueSource {
   boolean isChecked();
}
