/*
 * Base for tasks that fill a file cache for one video URL. It holds the mutable state a download
 * shares across threads: url, path, URL rotator, cache, headers, byte counter, elapsed time and
 * listener. It also holds a three-state lifecycle moved only by compare-and-set. Subclasses drive
 * the transfer: they call checkCancelled between steps, openResponse to get a ranged HTTP body
 * through the shared client, updateProgress as bytes arrive, and onFailure to report errors.
 */
package com.bykv.vk.openvk.component.video.proxy;

import com.bykv.vk.openvk.component.video.cache.proxy.error.CancelledException;
import com.bykv.vk.openvk.component.video.cache.proxy.listener.ProgressListener;
import com.bykv.vk.openvk.component.video.cache.db.CacheConfig;
import com.bykv.vk.openvk.component.video.cache.file.BaseFileCache;
import com.bykv.vk.openvk.component.video.cache.file.FileDirCache;
import com.bykv.vk.openvk.component.video.net.http.HttpUtils;
import com.bykv.vk.openvk.component.video.net.response.HttpClient;
import com.bykv.vk.openvk.component.video.net.response.HttpClientHolder;
import com.bykv.vk.openvk.component.video.net.response.HttpResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

abstract class VideoCacheTask implements ProxyTask {

	public volatile String url;

	public volatile String path;

	public volatile UrlRotator queue;

	public volatile BaseFileCache cache;

	public final CacheConfig storage;

	public volatile HttpRequest dataSource;

	public volatile List<HttpRequest.HeaderField> headers;

	public final AtomicInteger bytesRead = new AtomicInteger();

	public final AtomicLong elapsedMs = new AtomicLong();

	public volatile ProgressListener listener;

	// When set, the next openResponse call returns null once and clears the flag.
	public volatile boolean stopped = false;

	/**
	 * Shared by every instance, so each task gets a distinct id, increasing from 1.
	 */
	private static final AtomicLong idCounter = new AtomicLong();

	public final long id = idCounter.incrementAndGet();

	// 0 = running, 1 = cancelled, 2 = finished
	private final AtomicInteger state = new AtomicInteger(0);

	public VideoCacheTask(BaseFileCache cache, CacheConfig storage) {
		this.cache = cache;
		this.storage = storage;
	}

	public int getSourceType() {
		// Source type comes from the dataSource's range flag when one is attached; otherwise it is
		// 1 for a FileDirCache and 0 for any other cache. isSourceNetwork treats type 1 as
		// network.
		return this.dataSource != null ? this.dataSource.rangeInfo.flag : (this.cache instanceof FileDirCache ? 1 : 0);
	}
	
	public boolean isCancelled() {
		return this.state.get() == 1;
	}

	public void cancel() {
		// Only a running task can become cancelled, so a finished task stays finished and a
		// repeated cancel has no effect.
		this.state.compareAndSet(0, 1);
	}

	public void markFinished() {
		// Also moves only from running, so whichever of cancel and markFinished runs first decides
		// the final state.
		this.state.compareAndSet(0, 2);
	}

	public boolean isFinished() {
		return this.state.get() == 2;
	}

	public void checkCancelled() throws CancelledException {
		if (this.isCancelled()) {
			throw new CancelledException();
		}
	}

	public boolean isSourceNetwork() {
		return this.getSourceType() == 1;
	}

	public HttpResponse openResponse(UrlRotator.UrlCandidate urlCandidate, int startOffset, int endOffset, String fileKey)
			throws IOException {
		// The request gets the candidate's URL, a flag value, the filtered caller headers, an
		// optional range header, an optional fixed header and proxy URLs, and is then executed.
		HttpClient hc = HttpClientHolder.getInstance().getClient();
		com.bykv.vk.openvk.component.video.net.response.HttpRequest req = new com.bykv.vk.openvk.component.video.net.response.HttpRequest();
		HashMap<String, String> hm = new HashMap<String, String>();
		req.url = urlCandidate.url;
		req.flags = 0;
		// flags becomes 4 only when fileKey equals one fixed key, ignoring case; otherwise it
		// stays 0.
		if (decoder.StringDecoder.decode("", "").equalsIgnoreCase(fileKey)) {
			req.flags = 4;
		}

		// Reads the volatile field once, so the null check and the loop see the same list.
		List<HttpRequest.HeaderField> headers = this.headers;
		if (headers != null && !headers.isEmpty()) {
			for (HttpRequest.HeaderField hf : headers) {
				// A header whose name matches any of four fixed names, ignoring case, is not
				// copied.
				if (!decoder.StringDecoder.decode("", "").equalsIgnoreCase(hf.name) && !decoder.StringDecoder.decode("", "").equalsIgnoreCase(hf.name) && !decoder.StringDecoder.decode("", "").equalsIgnoreCase(hf.name) && !decoder.StringDecoder.decode("", "").equalsIgnoreCase(hf.name)) {
					hm.put(hf.name, hf.value);
				}
			}
		}

		String rangeVal = HttpUtils.buildRangeHeader(startOffset, endOffset);
		if (rangeVal != null) {
			hm.put(decoder.StringDecoder.decode("", ""), rangeVal);
		}

		if (VideoCacheConfig.preloadEnabled) {
			hm.put(decoder.StringDecoder.decode("", ""), decoder.StringDecoder.decode("", ""));
		}

		VideoPreloader preloader = VideoPreloader.getInstance();
		ProxyServer server = ProxyServer.getInstance();
		// Without a dataSource the preloader's proxies are used, otherwise the proxy server's
		// handlers. Each non-null mapper turns the candidate's order into primaryUrl or backupUrl.
		boolean triggerPreload = this.dataSource == null;
		PathMapper primary = triggerPreload ? preloader.getMainProxy() : server.getPrimaryHandler();
		PathMapper backup = triggerPreload ? preloader.getBackupProxy() : server.getSecondaryHandler();
		if (primary != null || backup != null) {
			if (primary != null) {
				req.primaryUrl = primary.map(urlCandidate.order);
			}

			if (backup != null) {
				req.backupUrl = backup.map(urlCandidate.order);
			}
		}

		req.headers = hm;
		// Checked only after the request is built, so a stop request skips just the network call.
		// Callers must handle the null result.
		if (this.stopped) {
			this.stopped = false;
			return null;
		} else {
			return hc.execute(req);
		}
	}

	/**
	 * Highest percentage reported so far. It starts at -1 so that 0% still gets reported.
	 */
	private int lastPercent = -1;

	public void updateProgress(int totalSize, int downloaded) {
		if (totalSize > 0 && downloaded >= 0) {
			int mode = VideoCacheConfig.cacheMode;
			int src = this.getSourceType();
			// Progress is reported only in cache mode 1, or in mode 2 when the source type is 1.
			boolean isNet = mode == 1 || mode == 2 && src == 1;
			if (isNet) {
				// Float division, then truncation. For example, 3000 of 4000 gives 75 and 3999 of
				// 4000 gives 99.
				int percent = (int) (((float) downloaded / (float) totalSize) * 100.0F);
				if (percent > 100) {
					percent = 100;
				}

				// Guarded so that concurrent callers forward only strictly rising values; an equal
				// or lower percentage returns early.
				synchronized (this) {
					if (percent > this.lastPercent) {
						this.lastPercent = percent;
					} else {
						return;
					}
				}

				HttpUtils.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						ProgressListener listener = VideoCacheTask.this.listener;
						if (listener != null) {
							// Reads lastPercent when the runnable runs, not the value computed
							// above, so it may report a newer percentage.
							listener.onProgress(VideoCacheTask.this.queue, VideoCacheTask.this.lastPercent);
						}
					}
				});
			}
		}
	}

	/**
	 * Empty here, so any failure passed in is dropped unless a subclass overrides this.
	 */
	public void onFailure(Boolean isNet, String url, Throwable error) {
	}

}
