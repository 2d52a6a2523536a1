// Stand-in for the Zendesk SDK (not served): a filed ticket, as the help desk keeps it.
package zendesk.support;

import java.util.List;
import zendesk.core.Identity;

public class Request {
    public final String id;
    public final String subject;
    public final String description;
    public final List<String> tags;
    /** The uploads attached, by name (their tokens resolved). */
    public final List<UploadResponse> attachments;
    public final Identity requester;

    Request(String id, CreateRequest create, List<UploadResponse> attachments, Identity requester) {
        this.id = id;
        this.subject = create.getSubject();
        this.description = create.getDescription();
        this.tags = create.getTags();
        this.attachments = attachments;
        this.requester = requester;
    }
}
