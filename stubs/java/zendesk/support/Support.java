// Stand-in for the Zendesk Support SDK (not served; the help desk is a server): its request and upload
// providers file tickets and attachments here, in memory, under the identity set on zendesk.core.Zendesk.
// A test reads what was sent from [tickets] / [uploads]; [failWith] makes every call answer an error.
package zendesk.support;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    public final List<Request> tickets = new CopyOnWriteArrayList<>();
    public final Map<String, UploadResponse> uploads = new ConcurrentHashMap<>();
    private volatile String failure;

    /** Every following call answers an error with this reason; null answers normally again. */
    public void failWith(String reason) { failure = reason; }

    public void reset() {
        tickets.clear();
        uploads.clear();
        failure = null;
    }

    private ErrorResponse error() {
        final String reason = failure;
        return new ErrorResponse() {
            public String getReason() { return reason; }
            public String getResponseBody() { return reason; }
        };
    }

    private final ProviderStore store = new ProviderStore(new RequestProvider(), new UploadProvider());

    public ProviderStore provider() { return store; }

    public static final class ProviderStore {
        private final RequestProvider requests;
        private final UploadProvider uploads;

        ProviderStore(RequestProvider requests, UploadProvider uploads) {
            this.requests = requests;
            this.uploads = uploads;
        }

        public RequestProvider requestProvider() { return requests; }
        public UploadProvider uploadProvider() { return uploads; }
    }

    public static final class RequestProvider {
        /**
         * Answers through the callback before returning, on the caller's thread; the SDK answers
         * only later, after the help desk has replied over the network.
         */
        public void createRequest(CreateRequest create, ZendeskCallback<Request> callback) {
            if (INSTANCE.failure != null) {
                callback.onError(INSTANCE.error());
                return;
            }
            List<UploadResponse> attached = new ArrayList<>();
            for (String token : create.getAttachments()) {
                UploadResponse upload = INSTANCE.uploads.get(token);
                if (upload != null) attached.add(upload);
            }
            Request request = new Request(String.valueOf(INSTANCE.tickets.size() + 1), create, attached, Zendesk.INSTANCE.getIdentity());
            INSTANCE.tickets.add(request);
            callback.onSuccess(request);
        }
    }

    public static final class UploadProvider {
        /**
         * The upload is answered synchronously here too, where the SDK answers only after the
         * network transfer.
         */
        public void uploadAttachment(String fileName, File file, String mimeType, ZendeskCallback<UploadResponse> callback) {
            if (INSTANCE.failure != null) {
                callback.onError(INSTANCE.error());
                return;
            }
            byte[] content;
            try {
                content = Files.readAllBytes(file.toPath());
            } catch (java.io.IOException e) {
                content = new byte[0];
            }
            String token = "upload-" + (INSTANCE.uploads.size() + 1);
            UploadResponse response = new UploadResponse(token, fileName, mimeType, content);
            INSTANCE.uploads.put(token, response);
            callback.onSuccess(response);
        }
    }
}
