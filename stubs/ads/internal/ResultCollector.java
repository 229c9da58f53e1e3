// Stands in for the result collector of the ads service's signal graph (Play services' own process), which the
// project doesn't carry: it holds the request info, the content cache and the executors it is built with.
package ads.internal;

import app.core2.ExecutorProvider2;

public final class ResultCollector {
    public final RequestInfo requestInfo;
    public final ContentCache contentCache;
    public final ExecutorProvider2 executorProvider;

    public ResultCollector(RequestInfo requestInfo, ContentCache contentCache, ExecutorProvider2 executorProvider) {
        this.requestInfo = requestInfo;
        this.contentCache = contentCache;
        this.executorProvider = executorProvider;
    }
}
