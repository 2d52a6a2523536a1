/*
 * Empty interface that AddValueHiltFragment casts its generated component to.
 */
package app.recording;

public interface AddValueComponent {
}
