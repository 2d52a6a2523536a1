/*
 * Memberless interface that the fragment base casts its generated component to while attaching.
 */
package app.contactsupport;

public interface SupportFragmentInjector {
}
