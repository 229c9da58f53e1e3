/*
 * Downloads one video into its cache file, resuming from the file's current length. run marks the
 * path as accessed and calls downloadWithRetry. That method takes candidates from the UrlRotator
 * and calls downloadOnce until one returns normally or an error ends the loop. run then records
 * the elapsed time, releases the path and notifies the TaskListener. downloadOnce skips the fetch
 * when the file already meets the byte limit or the stored entry length. Otherwise it requests the
 * missing range, checks the response and its length against the stored entry, appends the body,
 * and wakes waiters on lock. Storage-write and length-mismatch errors are kept for callers to
 * read.
 */
package com.bykv.vk.openvk.component.video.proxy;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.bykv.vk.openvk.component.video.cache.proxy.error.CancelledException;
import com.bykv.vk.openvk.component.video.cache.proxy.error.MismatchException;
import com.bykv.vk.openvk.component.video.cache.proxy.error.ProxyFailedException;
import com.bykv.vk.openvk.component.video.cache.db.CacheConfig;
import com.bykv.vk.openvk.component.video.cache.db.CacheEntry;
import com.bykv.vk.openvk.component.video.cache.file.BaseFileCache;
import com.bykv.vk.openvk.component.video.net.http.HttpUtils;
import com.bykv.vk.openvk.component.video.net.response.HttpResponse;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.List;

class VideoDownloadTask extends VideoCacheTask {

	public final Object tag;

	/**
	 * Byte cap for the file; 0 or less means no cap. When positive, it is also the end offset of
	 * the requested range.
	 */
	private final int limit;

	private final TaskListener taskListener;

	/**
	 * Set to the task itself, so waiters on lock share a monitor with updateProgress's
	 * synchronized block.
	 */
	public final Object lock;

	/**
	 * Set only when a storage write error ends the retry loop; volatile so another thread can read
	 * it after run finishes.
	 */
	private volatile FileCacheWriter.CacheWriteException storageError;

	private volatile MismatchException mismatchError;

	// ========== download once ==========

	private void downloadOnce(UrlRotator.UrlCandidate urlCandidate) throws IOException, FileCacheWriter.CacheWriteException, CancelledException, MismatchException {
		// The file's current length is the resume offset and is also compared against the limit
		// and the stored length.
		BaseFileCache cache = this.cache;
		String path = this.path;
		File cacheFile = cache.getFile(path);
		long existingSize = cacheFile.length();
		// For example, with a limit of 500000 and a file of 600000 bytes nothing is fetched, and
		// the normal return counts as success in downloadWithRetry.
		if (this.limit > 0 && existingSize >= this.limit) {
			if (VideoCacheConfig.debugEnabled) {
				String logTag = decoder.StringDecoder.decode("", "");
				com.applovin.exoplayer2.e.e.i_2.b(new StringBuilder().append(decoder.StringDecoder.decode("", "")).append(path).append(decoder.StringDecoder.decode("", "")).append(existingSize).append(decoder.StringDecoder.decode("", "")), this.limit, logTag);
			}

		} else {
			int srcType = this.getSourceType();
			CacheEntry entry = this.storage.get(path, srcType);
			int remoteSize;
			// The file already holds the recorded length, so this returns without calling
			// markFinished and the state stays running.
			if (entry != null && existingSize >= entry.length) {
				if (VideoCacheConfig.debugEnabled) {
					Log.i(decoder.StringDecoder.decode("", ""), decoder.StringDecoder.decode("", "") + path);
				}

			} else {
				this.checkCancelled();
				int offset = (int) existingSize;
				HttpResponse response = this.openResponse(urlCandidate, offset, this.limit, decoder.StringDecoder.decode("", ""));
				// A null response from a stop request also returns normally, so the retry loop
				// ends as a success.
				if (response != null) {
					FileCacheWriter writer = null;
					boolean success = false;
					try {
						this.checkCancelled();
						// A non-null message means the response was rejected. It becomes a
						// ProxyFailedException, which makes the retry loop deprioritize this
						// candidate and try the next one.
						String errorMsg = HttpUtils.checkResponse(response, this.dataSource == null && VideoCacheConfig.enabled, true);
						if (errorMsg != null) {
							errorMsg = errorMsg + decoder.StringDecoder.decode("", "") + this.url + decoder.StringDecoder.decode("", "") + urlCandidate;
							throw new ProxyFailedException(errorMsg);
						}

						remoteSize = HttpUtils.contentLength(response);
						// Checked only when an entry existed before the request. For example, a
						// stored 1000000 against a remote 1200000 throws MismatchException, which
						// stops all retries.
						if (entry != null && entry.length != remoteSize) {
							if (VideoCacheConfig.debugEnabled) {
								Log.e(decoder.StringDecoder.decode("", ""), decoder.StringDecoder.decode("", "") + entry.length + decoder.StringDecoder.decode("", "") + remoteSize + decoder.StringDecoder.decode("", "") + path);
							}

							errorMsg = decoder.StringDecoder.decode("", "") + entry.length + decoder.StringDecoder.decode("", "") + remoteSize + decoder.StringDecoder.decode("", "") + this.url + decoder.StringDecoder.decode("", "") + urlCandidate + decoder.StringDecoder.decode("", "") + entry.key;
							throw new MismatchException(errorMsg);
						}

						// The entry is re-read after loadCache records the response details. A
						// missing entry gives totalSize 0, and updateProgress ignores a total of
						// 0.
						HttpUtils.loadCache(response, this.storage, path, srcType);
						entry = this.storage.get(path, srcType);
						int totalSize = entry == null ? 0 : entry.length;
						InputStream is = response.getBodyStream();
						writer = new FileCacheWriter(cacheFile, decoder.StringDecoder.decode(VideoCacheConfig.mediaCacheEnabled ? "" : "", VideoCacheConfig.mediaCacheEnabled ? "" : ""));
						// Seeking to the old length makes new bytes append after what is already
						// cached.
						writer.seek(existingSize);
						if (VideoCacheConfig.debugEnabled) {
							Log.i(decoder.StringDecoder.decode("", ""), decoder.StringDecoder.decode("", "") + existingSize);
						}

						byte[] buf = new byte[8192];

						while (true) {
							int read = is.read(buf);
							if (read < 0) {
								break;
							}

							this.checkCancelled();
							if (read > 0) {
								writer.write(buf, 0, read);
								offset += read;
								// Waiters are woken after each written chunk only when a
								// dataSource is attached.
								if (this.dataSource != null) {
									synchronized (this.lock) {
										this.lock.notifyAll();
									}
								}

								this.bytesRead.addAndGet(read);
								this.updateProgress(totalSize, offset);
							}

							// For example, with a limit of 100000, a chunk that takes offset to
							// 106000 makes this return with success still false.
							if (this.limit > 0 && offset >= this.limit) {
								if (VideoCacheConfig.debugEnabled) {
									Log.w(decoder.StringDecoder.decode("", ""), decoder.StringDecoder.decode("", "") + offset + decoder.StringDecoder.decode("", "") + this.limit);
								}

								// Stopping at the limit leaves the task cancelled, not finished.
								return;
							}

							this.checkCancelled();
						}

						success = true;
						this.markFinished();
						if (VideoCacheConfig.debugEnabled) {
							Log.i(decoder.StringDecoder.decode("", ""), decoder.StringDecoder.decode("", ""));
						}
					} finally {
						// Runs on every exit. The body and writer are closed, and any exit without
						// success cancels the task: the limit being reached, an exception or a
						// cancellation.
						HttpUtils.closeQuietly(response.getBodyStream());
						if (writer != null) {
							writer.close();
						}

						if (!success) {
							this.cancel();
							if (VideoCacheConfig.debugEnabled) {
								Log.w(decoder.StringDecoder.decode("", ""), decoder.StringDecoder.decode("", ""));
							}
						}
					}

				}
			}
		}
	}

	// ========== download with retry ==========

	private boolean downloadWithRetry() throws CancelledException {
		// Each loop pass takes the next candidate; a normal return from downloadOnce ends the loop
		// with true.
		while (this.queue.hasNext()) {
			this.checkCancelled();
			UrlRotator.UrlCandidate candidate = this.queue.next();

			try {
				this.downloadOnce(candidate);
				return true;
			} catch (ProxyFailedException pe) {
				// A rejected response lowers this candidate's priority, is reported, and the loop
				// moves on.
				candidate.markDeprioritized();
				this.onFailure(this.isSourceNetwork(), this.url, pe);
			} catch (IOException ioe) {
				// A timeout demotes the candidate. Any IO error is reported only if the task was
				// not cancelled, and the loop continues.
				if (ioe instanceof SocketTimeoutException) {
					candidate.markDemoted();
				}

				if (!this.isCancelled()) {
					this.onFailure(this.isSourceNetwork(), this.url, ioe);
				}
			} catch (FileCacheWriter.CacheWriteException ssCacheException) {
				// A cache write failure is kept and reported, and it stops all further candidates.
				this.storageError = ssCacheException;
				this.onFailure(this.isSourceNetwork(), this.url, ssCacheException);
				return false;
			} catch (MismatchException me) {
				// A mismatch is kept but not passed to onFailure.
				this.mismatchError = me;
				return false;
			} catch (Throwable tr) {
				return false;
			}
		}

		// Reached when the rotator has no more candidates.
		return false;
	}

	@Override
	public void run() {
		// onAccess and release are paired. Because every throwable from the download is caught
		// below, release and the listener call always run.
		this.cache.onAccess(this.path);
		long startMs = SystemClock.elapsedRealtime();

		try {
			// The boolean result is ignored; callers learn the outcome from isFinished,
			// isCancelled, getStorageError and getMismatchError.
			this.downloadWithRetry();
		} catch (Throwable tr) {
		}

		long durationMs = SystemClock.elapsedRealtime() - startMs;
		this.elapsedMs.set(durationMs);
		this.cache.release(this.path);
		if (this.taskListener != null) {
			this.taskListener.onTaskFinished(this);
		}
	}

	public FileCacheWriter.CacheWriteException getStorageError() {
		return this.storageError;
	}

	public MismatchException getMismatchError() {
		return this.mismatchError;
	}

	public VideoDownloadTask(Builder builder) {
		super(builder.cache, builder.storage);
		this.limit = builder.limit;
		this.taskListener = builder.listener;
		this.lock = this;
		this.url = builder.url;
		this.path = builder.path;
		this.headers = builder.headers;
		this.queue = builder.queue;
		this.dataSource = builder.dataSource;
		this.tag = builder.tag;
	}

	public interface TaskListener {
		void onTaskFinished(VideoDownloadTask task);
	}

	/**
	 * The setters for required fields reject null or empty values. build checks them again because
	 * the fields are public and can be set directly.
	 */
	public static final class Builder {
		public String url;
		public String path;
		public UrlRotator queue;
		public BaseFileCache cache;
		public CacheConfig storage;
		public List<HttpRequest.HeaderField> headers;
		public int limit;
		public HttpRequest dataSource;
		public TaskListener listener;
		public Object tag;

		public Builder() {
		}

		public VideoDownloadTask.Builder setUrl(String url) {
			if (TextUtils.isEmpty(url)) {
				throw new IllegalArgumentException(decoder.StringDecoder.decode("", ""));
			} else {
				this.url = url;
				return this;
			}
		}

		public VideoDownloadTask.Builder setPath(String path) {
			if (TextUtils.isEmpty(path)) {
				throw new IllegalArgumentException(decoder.StringDecoder.decode("", ""));
			} else {
				this.path = path;
				return this;
			}
		}

		public VideoDownloadTask.Builder setQueue(UrlRotator queue) {
			if (queue == null) {
				throw new IllegalArgumentException(decoder.StringDecoder.decode("", ""));
			} else {
				this.queue = queue;
				return this;
			}
		}

		public VideoDownloadTask.Builder setCache(BaseFileCache cache) {
			if (cache == null) {
				throw new IllegalArgumentException(decoder.StringDecoder.decode("", ""));
			} else {
				this.cache = cache;
				return this;
			}
		}

		public VideoDownloadTask.Builder setStorage(CacheConfig storage) {
			if (storage == null) {
				throw new IllegalArgumentException(decoder.StringDecoder.decode("", ""));
			} else {
				this.storage = storage;
				return this;
			}
		}

		public VideoDownloadTask.Builder setHeaders(List<HttpRequest.HeaderField> headers) {
			this.headers = headers;
			return this;
		}

		/**
		 * Not validated; zero or a negative value disables the cap.
		 */
		public VideoDownloadTask.Builder setLimit(int limit) {
			this.limit = limit;
			return this;
		}

		public VideoDownloadTask.Builder setListener(TaskListener listener) {
			this.listener = listener;
			return this;
		}

		/**
		 * Optional. Its presence changes the source type, selects the proxy server's handlers in
		 * openResponse, and enables notifying waiters on lock.
		 */
		public VideoDownloadTask.Builder setDataSource(HttpRequest dataSource) {
			this.dataSource = dataSource;
			return this;
		}

		public VideoDownloadTask.Builder setTag(Object tag) {
			this.tag = tag;
			return this;
		}

		public VideoDownloadTask build() {
			// Only cache, storage, url, path and queue are required; headers, limit, listener,
			// dataSource and tag may stay unset.
			if (this.cache != null && this.storage != null && !TextUtils.isEmpty(this.url) && !TextUtils.isEmpty(this.path) && this.queue != null) {
				return new VideoDownloadTask(this);
			} else {
				throw new IllegalArgumentException();
			}
		}
	}
}
