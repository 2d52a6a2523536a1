// Stand-in for the Zendesk SDK (not served): who files a ticket.
package zendesk.core;

public interface Identity {
}
