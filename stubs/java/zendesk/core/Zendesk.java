// Stand-in for the Zendesk SDK (not served; its help desk is a server): keeps the identity the app sets,
// under which the support stand-in (zendesk.support.Support) files tickets and attachments.
package zendesk.core;

public enum Zendesk {
    INSTANCE;

    private volatile Identity identity;

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
