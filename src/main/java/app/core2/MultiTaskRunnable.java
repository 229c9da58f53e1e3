/*
 * Runs one of five deferred jobs picked by the type code, with the target and argument fields as
 * that job's inputs. The jobs report a player's media format as an event, write a length-prefixed
 * byte array to a stream, hand a value to a consumer, destroy a web view, or turn a bundle into a
 * conditional user property for the consent manager. Failures in the stream and consumer jobs are
 * logged and reported, not thrown.
 */
package app.core2;

import app.remote2.SdkServices;

import android.os.Bundle;
import android.webkit.WebView;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import ads.webview.AppGlobals;

public final class MultiTaskRunnable implements Runnable {

	public final int type;
	public final Object target;
	public final Object argument;

	public MultiTaskRunnable(Object obj, Object obj2, int i, android.support.v4.media.a_2 extra) {
		this.type = i;
		this.target = obj;
		this.argument = obj2;
	}

	/**
	 * The first object becomes the argument and the second the target, which is the reverse of the
	 * four-parameter constructor.
	 */
	public MultiTaskRunnable(Object obj, Object obj2, int i) {
		this.type = i;
		this.argument = obj;
		this.target = obj2;
	}

	/**
	 * Type 3 keeps the web view as the target for run to destroy.
	 */
	public MultiTaskRunnable(WebViewSession session) {
		this.type = 3;
		this.argument = session;
		this.target = session.webView;
	}

	@Override
	public final void run() {

		switch (this.type)
		{
			case 0:
				PlayerStateHolder player = (PlayerStateHolder) ((TaskHost) this.argument).host;
				MediaFormat2 format = (MediaFormat2) this.target;
				Config viewHost = (Config) player.viewHostRef.get();
				BooleanFlag flag = ConfigFlags.formatReportFlag;
				// The event goes out only when the flag is on, the host reference yields a host,
				// and a format exists.
				if ((Boolean) SdkServices.AdSdk.instance.flags.get(flag) && viewHost != null && format != null) {
					String str4 = "";
					String key1 = StringTable.StringDecoder.decode(str4, str4);
					String value1 = format.containerMimeType;
					// Three format values go under three keys; a null value is stored as null.
					HashMap hashMap = new HashMap();
					hashMap.put(key1, value1);
					String key2 = StringTable.StringDecoder.decode(str4, str4);
					String value2 = format.sampleMimeType;
					hashMap.put(key2, value2);
					String key3 = StringTable.StringDecoder.decode(str4, str4);
					String value3 = format.codecs;
					hashMap.put(key3, value3);
					String eventName = StringTable.StringDecoder.decode(str4, str4);
					viewHost.dispatchEvent(eventName, hashMap);
				}
				return;
			case 1:
				byte[] bytes = (byte[]) this.argument;
				OutputStream out = (OutputStream) this.target;
				DataOutputStream dataOutputStream = null;
				try {
					if (false) {
						throw new IOException();
					}
					dataOutputStream = new DataOutputStream(out);
					// The length is written first as a four-byte big-endian int, so a 10-byte
					// array puts 14 bytes on the stream.
					dataOutputStream.writeInt(bytes.length);
					dataOutputStream.write(bytes);
				}
				catch (IOException ex) {
					String logMessage = StringTable.StringDecoder.decode("", "");
					Logger2.errorWithThrowable(logMessage, ex);

					String reportMessage = StringTable.StringDecoder.decode("", "");
					AppGlobals.instance.errorReporter.report(ex, reportMessage);
				}
				finally {
					// Closing the wrapper also closes the stream under it; if no wrapper was made,
					// the raw stream is closed directly.
					if (dataOutputStream == null) {
						app.io.IoUtils.closeQuietly(out);
					}
					else {
						app.io.IoUtils.closeQuietly(dataOutputStream);
					}
				}
				return;
			case 2:
				Accepter handler = (Accepter) this.target;
				Object value = this.argument;
				try {
					handler.accept(value);
				}
				catch (Throwable t) {
					AppGlobals.instance.errorReporter.report(t, StringTable.StringDecoder.decode("", ""));
					String logMessage = StringTable.StringDecoder.decode("", "");
					app.util.DebugLog.logWithThrowable(logMessage, t);
				}
				return;
			case 3:
				((WebView) this.target).destroy();
				return;
			default:
				app.measurement.EventSink service = (app.measurement.EventSink) this.argument;
				Bundle bundle = (Bundle) this.target;
				// This job runs only on the worker thread after the service has started, and it
				// needs a bundle with a non-empty property name.
				service.checkOnWorkerThread();
				service.checkStarted();
				app.base.Preconditions.checkNotNull(bundle);

				String s = StringTable.StringDecoder.decode("", "");
				String propertyName = bundle.getString(s);
				app.base.Preconditions.checkNotEmpty(propertyName);
				// With analytics off, only a warning is logged.
				if (!service.manager.isAnalyticsEnabled())
				{
					service.manager.getLogger().warnLogger.log(StringTable.StringDecoder.decode("", ""));
				}
				else
				{
					String str2 = "";
					app.measurement.UserAttribute userProperty = new app.measurement.UserAttribute(propertyName, 0L, null, str2);
					app.measurement.RequestRecord event;
					// If building the event record fails with IllegalArgumentException, the whole
					// property is dropped.
					try {
						event = service.manager.getUtils().createEventRecord(
								bundle.getString(StringTable.StringDecoder.decode(str2, str2)),
								bundle.getString(StringTable.StringDecoder.decode(str2, str2)),
								bundle.getBundle(StringTable.StringDecoder.decode(str2, str2)), str2,
								bundle.getLong(StringTable.StringDecoder.decode(str2, str2)), true);
					} catch (IllegalArgumentException e5) {
						return;
					}
					app.measurement.ConditionalPropertyParcel property = new app.measurement.ConditionalPropertyParcel(
							bundle.getString(StringTable.StringDecoder.decode(str2, str2)), str2, userProperty,
							bundle.getLong(StringTable.StringDecoder.decode(str2, str2)),
							bundle.getBoolean(StringTable.StringDecoder.decode(str2, str2)),
							bundle.getString(StringTable.StringDecoder.decode(str2, str2)), null,
							bundle.getLong(StringTable.StringDecoder.decode(str2, str2)), null,
							bundle.getLong(StringTable.StringDecoder.decode(str2, str2)), event);
					service.manager.getConsentManager().sendEvent(property);
				}
				return;
		}
	}
}
