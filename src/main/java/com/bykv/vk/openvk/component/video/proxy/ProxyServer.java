/*
 * Runs a local proxy that video URLs can be rewritten to point at. A dedicated thread binds a
 * server socket on a host decoded from Base64 and checks it with a ping that its own handshake
 * answers. It then accepts connections and hands each one to a ProxyRequestTask on the fast thread
 * pool. The state counter moves from 0 to 1 once the ping succeeds and to 2 on shutdown, and
 * getProxyUrl rewrites only while it is 1. Running tasks are tracked per source type through the
 * task listener, so hasActiveTask can find them and closeServer can cancel them all.
 */
package com.bykv.vk.openvk.component.video.proxy;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;

import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.component.thread.PriorityFutureTask;
import com.bytedance.sdk.component.thread2.ThreadPools;
import com.bykv.vk.openvk.component.video.api.log.HashUtils;
import com.bykv.vk.openvk.component.video.api.log.VideoLogger;
import com.bykv.vk.openvk.component.video.cache.db.CacheConfig;
import com.bykv.vk.openvk.component.video.cache.file.FileDirCache;
import com.bykv.vk.openvk.component.video.cache.file.LruFileCache;
import com.bykv.vk.openvk.component.video.net.http.HttpUtils;

import strings.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ProxyServer {

    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
     * fully built object.
     */
    private static volatile ProxyServer instance;
    /**
     * Server lifecycle: 0 before the ping succeeds, 1 while accepting, 2 once closed. Transitions
     * go only forward, through compareAndSet.
     */
    private final AtomicInteger state = new AtomicInteger(0);
    /**
     * Set once by start so the accept thread is launched at most once per instance; nothing resets
     * it.
     */
    private final AtomicBoolean started = new AtomicBoolean();
    /**
     * Active tasks keyed by source type. Only keys 0 and 1 exist, created in the constructor, and
     * every access synchronizes on this array.
     */
    private final SparseArray<Set<ProxyRequestTask>> taskSets = new SparseArray<>(2);
    private volatile ServerSocket serverSocket;
    private volatile int port;
    private volatile PathMapper primaryHandler;
    private volatile PathMapper secondaryHandler;
    private volatile CacheConfig fileCache;
    private volatile FileDirCache proxyCallback;
    private volatile LruFileCache proxyListener;

    /**
     * Keeps taskSets in step with task lifetimes. A task whose source type has no set, for example
     * 2, is silently not tracked.
     */
    private final ProxyRequestTask.TaskListener taskListener = new ProxyRequestTask.TaskListener() {
        @Override
        public void onTaskStart(ProxyRequestTask task) {
            synchronized (taskSets) {
                Set<ProxyRequestTask> set = taskSets.get(task.getSourceType());
                if (set != null) {
                    set.add(task);
                }
            }
        }

        @Override
        public void onTaskEnd(ProxyRequestTask task) {
            if (VideoCacheConfig.debugEnabled) Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + task);
            final int sourceType = task.getSourceType();

            synchronized (taskSets) {
                Set<ProxyRequestTask> set = taskSets.get(sourceType);
                if (set != null) {
                    set.remove(task);
                }
            }
        }
    };
    /**
     * Body of the accept thread: bind, verify with a ping, switch state to 1, then loop on accept
     * until state leaves 1 or accept fails too often.
     */
    private final Runnable serverRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Port 0 lets the system pick any free port, and 50 is the pending-connection
                // backlog. A bind failure closes the server before it ever reaches state 1.
                serverSocket = new ServerSocket(0, 50, InetAddress.getByName(getHost()));
            } catch (IOException e) {
                if (VideoCacheConfig.debugEnabled) Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + Log.getStackTraceString(e));
                logEvent(StringDecoder.decode("", ""), Log.getStackTraceString(e));
                closeServer();
                return;
            }
            // getLocalPort returns -1 for an unbound socket, which is treated as a startup
            // failure.
            port = serverSocket.getLocalPort();
            if (port == -1) {
                logEvent(StringDecoder.decode("", ""), "");
                closeServer();
                return;
            }

            // Registers the chosen host and port with LocalProxySelector before the self-check
            // runs.
            LocalProxySelector.install(getHost(), port);

            // pingServer already closes the server on failure, so this only has to stop the
            // thread.
            if (!pingServer()) {
                return;
            }

            VideoLogger.verbose2(StringDecoder.decode("", ""), StringDecoder.decode("", ""), state);

            // Fails if closeServer already moved state to 2 during startup, so a closed server is
            // never reopened.
            if (!state.compareAndSet(0, 1)) {
                return;
            }

            VideoLogger.verbose2(StringDecoder.decode("", ""), StringDecoder.decode("", ""), state);

            if (VideoCacheConfig.debugEnabled) VideoLogger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            int errorCount = 0;
            Socket socket = null;
            try {
                // Checked on every pass so that closeServer, which sets state 2 and closes the
                // socket, ends the loop.
                while (state.get() == 1) {
                    try {
                        socket = serverSocket.accept();
                    } catch (IOException e) {
                        e.printStackTrace();
                        logEvent(StringDecoder.decode("", ""), Log.getStackTraceString(e));
                        // Failures are counted over the thread's whole life and never reset on
                        // success. The fourth failed accept makes errorCount 4, which is greater
                        // than 3, so the loop stops and the server closes.
                        if (++errorCount > 3) {
                            break;
                        }
                        continue;
                    }

                    // Reads the volatile field once so the null check and the builder use the same
                    // config.
                    final CacheConfig cacheConfig = fileCache;

                    if (cacheConfig != null) {
                        final ProxyRequestTask requestTask = new ProxyRequestTask.Builder().setCacheConfig(cacheConfig).setSocket(socket).setListener(taskListener).build();
                        Runnable task = new NamedRunnable(StringDecoder.decode("", ""), 10) {
                            @Override
                            public void run() {
                                requestTask.run();
                            }
                        };
                        ThreadPools.getFastPool().execute(task);
                    } else {
                        // Without a cache config a connection cannot be served, so it is closed at
                        // once.
                        HttpUtils.closeQuietly(socket);
                    }
                }
            } catch (Throwable e) {
                String stackTraceString = Log.getStackTraceString(e);
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + stackTraceString);
                logEvent(StringDecoder.decode("", ""), stackTraceString);
            }

            if (VideoCacheConfig.debugEnabled) VideoLogger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            // Runs after the loop ends for any reason, including an escaped Throwable, so the
            // socket is released and the tasks are cancelled.
            closeServer();
        }
    };

    /**
     * Pre-creates the only two task sets. onTaskStart never adds sets, so only source types 0 and
     * 1 are tracked.
     */
    private ProxyServer() {
        taskSets.put(0, new HashSet<ProxyRequestTask>());
        taskSets.put(1, new HashSet<ProxyRequestTask>());
    }

    private static void logMessage(String tag, String message) {
    }

    public static void logEvent(String s, String stackTraceString) {
        logMessage(s, stackTraceString);
    }

    /**
     * The two compareAndSet calls make shutdown happen at most once, whether it comes from startup
     * (state 0) or from running (state 1). A second call finds state 2 and does nothing.
     */
    private void closeServer() {
        if (this.state.compareAndSet(1, 2) || state.compareAndSet(0, 2)) {
            HttpUtils.closeQuietly(this.serverSocket);
            cancelAllTasks();
        }
    }

    /**
     * Copies and clears the sets under the lock, then cancels the tasks after releasing it, so the
     * lock is not held while each task is cancelled.
     */
    private void cancelAllTasks() {
        ArrayList<ProxyRequestTask> tasks = new ArrayList<>();

        synchronized (taskSets) {
            for (int i = 0, len = taskSets.size(); i < len; i++) {
                Set<ProxyRequestTask> set = taskSets.get(taskSets.keyAt(i));
                if (set != null) {
                    tasks.addAll(set);
                    set.clear();
                }
            }
        }

        for (ProxyRequestTask task : tasks) {
            task.cancel();
        }
    }

    /**
     * Self-check of the freshly bound socket. The ping client runs on the pool while this thread
     * accepts its connection in handshake. The ping has to be submitted first because handshake
     * blocks in accept until a client connects.
     */
    private boolean pingServer() {
        PingTask pingTask = new PingTask(getHost(), port);
        FutureTask<Boolean> futureTask = new PriorityFutureTask<>(
                pingTask, 5, 1
        );
        ThreadPools.getFastPool().submit(futureTask);

        // Accepts exactly one connection, which is expected to be the ping just submitted.
        handshake();

        try {
            // Waits without a time limit for the ping result. Both a false result and any
            // exception close the server and return false.
            if (futureTask.get()) {
                VideoLogger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                if (VideoCacheConfig.debugEnabled) VideoLogger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                return true;
            } else {
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                logMessage(StringDecoder.decode("", ""), "");
                closeServer();
                return false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            logMessage(StringDecoder.decode("", ""), Log.getStackTraceString(e));
            closeServer();
            return false;
        }
    }

    /**
     * Server side of the ping: reads one line and writes the expected reply only when the line
     * matches. A mismatch just closes the socket, so the ping's readLine sees no matching reply
     * and the ping returns false.
     */
    private void handshake() {
        Socket socket = null;
        try {
            socket = this.serverSocket.accept();
            // The 2000 ms read timeout keeps readLine from blocking forever on a silent client.
            socket.setSoTimeout(2000);

            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            if (StringDecoder.decode("", "").equals(reader.readLine())) {
                OutputStream outputStream = socket.getOutputStream();
                outputStream.write(StringDecoder.decode("", "").getBytes(HttpUtils.charset));
                outputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            logMessage(StringDecoder.decode("", ""), Log.getStackTraceString(e));
        } finally {
            HttpUtils.closeQuietly(socket);
        }

        VideoLogger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    /**
     * Decodes the stored string as Base64 text on every call; the same host is used for binding,
     * pinging and building proxy URLs.
     */
    private String getHost() {
        byte[] bytes = StringDecoder.decode("", "").getBytes();
        return new String(Base64.decode(bytes, Base64.DEFAULT));
    }

    public PathMapper getPrimaryHandler() {
        return primaryHandler;
    }

    public PathMapper getSecondaryHandler() {
        return secondaryHandler;
    }

    /**
     * Only the first call starts the thread; later calls do nothing, even after the server has
     * closed.
     */
    public void start() {
        if (this.started.compareAndSet(false, true)) {
            Thread thread = new Thread(serverRunnable);
            thread.setName(StringDecoder.decode("", ""));
            thread.start();
        }
    }

    /**
     * Returns true when a tracked task of this source type has an equal path. A null path, or a
     * source type other than 0 or 1, gives false.
     */
    public boolean hasActiveTask(int sourceType, String path) {
        if (path == null) return false;
        synchronized (taskSets) {
            Set<ProxyRequestTask> set = taskSets.get(sourceType);
            if (set != null) {
                for (ProxyRequestTask task : set) {
                    if (task != null && path.equals(task.path)) return true;
                }
            }
            return false;
        }
    }

    public static ProxyServer getInstance() {
        if (instance == null) {
            synchronized (ProxyServer.class) {
                if (instance == null) {
                    instance = new ProxyServer();
                }
            }
        }
        return instance;
    }

    public void setFileCache(CacheConfig fileCache) {
        this.fileCache = fileCache;
    }

    public void setProxyCallback(FileDirCache proxyCallback) {
        this.proxyCallback = proxyCallback;
    }

    public void setProxyListener(LruFileCache proxyListener) {
        this.proxyListener = proxyListener;
    }

    /**
     * 根据文件key生成代理地址
     *
     * @param urls      视频地址
     * @param cacheDir  是否使用 LruFileCache
     * @param useDirKey 是否是用fileKey key模式
     * @param fileKey   文件key
     * @return 中转代理地址
     */
    public String getProxyUrl(boolean cacheDir, boolean useDirKey, String fileKey, String... urls) {
        // Returns null only for a missing or empty URL list. Every other failure below falls back
        // to the first original URL, so a caller always gets something playable. For example, urls
        // {"a", "b"} with an empty fileKey returns "a".
        if (urls == null || urls.length == 0) {
            logMessage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return null;
        }
        if (TextUtils.isEmpty(fileKey)) {
            logMessage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return urls[0];
        }
        if (fileCache == null) {
            logMessage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return urls[0];
        }
        // cacheDir selects which cache object must be present: proxyListener when true,
        // proxyCallback when false.
        if ((cacheDir ? proxyListener : proxyCallback) == null) {
            logMessage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return urls[0];
        }
        int serverState = state.get();
        // URLs are rewritten only while the accept loop is running (state 1). During startup (0)
        // or after shutdown (2) the original URL is returned.
        if (serverState != 1) {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append("");
            sb.append(serverState);
            logMessage(StringDecoder.decode("", ""), sb.toString());
            return urls[0];
        }
        List<String> urlList = HttpUtils.filterHttpUrls(urls);
        if (urlList == null) {
            logMessage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return urls[0];
        }

        // With useDirKey the file key is used as is; otherwise its MD5 hash becomes the key passed
        // to buildUrl.
        final String urlKey = useDirKey ? fileKey : HashUtils.md5(fileKey);
        final String path = HttpRequest.buildUrl(fileKey, urlKey, urlList);
        if (path == null) {
            logMessage(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return urls[0];
        }
        String proxyUrl;
        // Both forms point at the proxy's own host and port. The cacheDir form also inserts the
        // literal 1 between two decoded fragments before the path.
        if (cacheDir) {
            proxyUrl = StringDecoder.decode("", "") + getHost() + "" + "" + port + StringDecoder.decode("", "") + 1 + StringDecoder.decode("", "") + path;
        } else {
            proxyUrl = StringDecoder.decode("", "") + getHost() + "" + "" + port + StringDecoder.decode("", "") + path;
        }
        // replaceFirst treats its first argument as a regular expression and removes only the
        // first match.
        proxyUrl = proxyUrl.replaceFirst(StringDecoder.decode("", ""), "");
        return proxyUrl;
    }

    /**
     * Static accessors give code outside the class access to private state. The setters return the
     * value they store.
     */
    public static ServerSocket setServerSocket(ProxyServer proxyServer, ServerSocket serverSocket) {
        proxyServer.serverSocket = serverSocket;
        return serverSocket;
    }

    public static int setPort(ProxyServer proxyServer, int port) {
        proxyServer.port = port;
        return port;
    }

    public static String getHost(ProxyServer proxyServer) {
        return proxyServer.getHost();
    }

    public static ServerSocket getServerSocket(ProxyServer proxyServer) {
        return proxyServer.serverSocket;
    }

    public static int getPort(ProxyServer proxyServer) {
        return proxyServer.port;
    }

    public static AtomicInteger getState(ProxyServer proxyServer) {
        return proxyServer.state;
    }

    public static CacheConfig getFileCache(ProxyServer proxyServer) {
        return proxyServer.fileCache;
    }

    public static SparseArray getTaskSets(ProxyServer proxyServer) {
        return proxyServer.taskSets;
    }

    public static ProxyRequestTask.TaskListener getTaskListener(ProxyServer proxyServer) {
        return proxyServer.taskListener;
    }

    /**
     * Not a passive check: it opens a fresh ping and handshake on the live socket and shuts the
     * server down if that fails.
     */
    public static boolean isServerAlive(ProxyServer proxyServer) {
        return proxyServer.pingServer();
    }

    public static void shutdownServer(ProxyServer proxyServer) {
        proxyServer.closeServer();
    }

    /**
     * Client half of the startup self-check: connects to the proxy, sends one line and compares
     * the single reply line.
     */
    public static final class PingTask implements Callable<Boolean> {

        private final String host;
        private final int port;

        public PingTask(String host, int port) {
            this.host = host;
            this.port = port;
        }

        public Boolean ping() {
            Socket socket = null;
            try {
                VideoLogger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                // Connects to the host and port captured when the task was created; the 2000 ms
                // timeout applies to the following read.
                socket = new Socket(host, port);
                socket.setSoTimeout(2000);
                OutputStream outputStream = socket.getOutputStream();
                outputStream.write(StringDecoder.decode("", "").getBytes(HttpUtils.charset));
                outputStream.flush();
                BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                String response = reader.readLine();
                // Any connect, write or read error, including a timeout, is caught below and
                // reported as false rather than thrown.
                return StringDecoder.decode("", "").equals(response);
            } catch (Throwable e) {
                e.printStackTrace();
                VideoLogger.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.getMessage());
                logEvent(StringDecoder.decode("", ""), Log.getStackTraceString(e));
                return false;
            } finally {
                HttpUtils.closeQuietly(socket);
            }
        }

        /**
         * Lets the ping run as a FutureTask so pingServer can wait for its result.
         */
        @Override
        public Boolean call() throws Exception {
            return ping();
        }
    }
}
