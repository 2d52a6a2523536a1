/*
 * Callbacks for a popup action; LineAction code 0 calls onEnd when one is set.
 */
package app.measure;

public interface PopupActionListener {
    void onEnd();

    void onStart();
}
