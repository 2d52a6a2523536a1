// Stand-in for the Zendesk SDK (not served): an uploaded attachment and the token a ticket names it by.
package zendesk.support;

public class UploadResponse {
    public final String token;
    public final String fileName;
    public final String mimeType;
    public final byte[] content;

    UploadResponse(String token, String fileName, String mimeType, byte[] content) {
        this.token = token;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.content = content;
    }

    public String getToken() { return token; }
}
