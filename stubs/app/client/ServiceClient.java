// Measurement SDK stand-in: service client, keeping started requests.
package app.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ServiceClient {
    public FailureListener failureListener;
    public Set requestArgs;
    public final List startedRequests = new ArrayList();

    public Set getRequestArgs() {
        return requestArgs;
    }

    public void startRequest(Object connection, Set args) {
        startedRequests.add(args);
    }
}
