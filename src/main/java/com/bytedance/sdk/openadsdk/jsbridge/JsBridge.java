/*
 * Dispatches named calls from page script to Java handlers kept in a map that the constructor
 * fills once. invoke looks up a handler by name and runs it on the JSON argument, turning an
 * unknown name or any thrown error into null. Handlers reach the host only through a weak
 * reference, so each one checks for a missing host and then returns null, returns an empty object
 * or does nothing. The sensor handlers attach two shared listener fields through SensorHelper, and
 * those listeners push each reading back to the host with sendEvent. unregisterSensors detaches
 * both listeners using the Context that the bridge holds strongly.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsBridge {

	/**
	 * Held strongly and captured once in the constructor, so the sensor handlers and
	 * unregisterSensors still have a Context after the host has been collected.
	 */
	private Context context;
	/**
	 * Weak so the bridge does not keep the host alive; every handler reads it through currentHost
	 * and copes with null.
	 */
	private WeakReference<BridgeHost> hostRef;

	/**
	 * Filled only by registerHandlers; because this is a HashMap, a later put under an existing
	 * name replaces the earlier handler.
	 */
	private Map<String, JsMethod> handlers = new HashMap<String, JsBridge.JsMethod>();

	/**
	 * The host must be non-null because getContext is called on it directly. Field initializers,
	 * including both sensor listeners, have already run when registerHandlers is called at the
	 * end.
	 */
	public JsBridge(BridgeHost host) {
		this.context = host.getContext();
		this.hostRef = new WeakReference<BridgeHost>(host);
		registerHandlers();
	}

	/**
	 * Returns null once the referent has been cleared, and the null check on hostRef also covers a
	 * bridge whose reference was never set.
	 */
	private BridgeHost currentHost() {
		if (null == hostRef) {
			return null;
		}
		return hostRef.get();
	}

	/**
	 * Returns null both when the host is gone and when the host supplies no event handler, so
	 * callers need only one null check.
	 */
	private JsEventHandler currentJsHandler() {
		BridgeHost p = currentHost();
		if (null == p) {
			return null;
		}
		return p.getEventHandler();
	}

	/**
	 * This is the map's live key view, not a copy, so it reflects every registration made so far.
	 */
	public Set<String> getHandlerNames() {
		return handlers.keySet();
	}

	private void registerHandlers() {
		// Returns the host's page configuration as is, or null when the host is gone.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {
			@Override
			public JSONObject call(JSONObject arg) throws Throwable {
				BridgeHost p = currentHost();
				if (p != null) {
					return p.getPageConfig();
				}

				return null;
			}
		});

		// Builds a self-description from two fixed entries, an array of every registered name and,
		// while a host exists, its metadata followed by each extra-config pair. The extra pairs
		// are put last, so a key that matches an earlier one overwrites it.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {
			@Override
			public JSONObject call(JSONObject arg) throws Throwable {
				JSONObject ret = new JSONObject();

				ret.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
				ret.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));

				// the list of registered method names
				JSONArray jarr = new JSONArray();
				// The array is attached before it is filled; the JSONObject stores this same array
				// instance, so the names added below still appear in the result.
				ret.put(StringTable.StringDecoder.decode("", ""), jarr);

				for (String e : getHandlerNames()) {
					jarr.put(e);
				}

				BridgeHost p = JsBridge.this.currentHost();
				if (p != null) {
					ret.put(StringTable.StringDecoder.decode("", ""), p.getSdkVersion());
					ret.put(StringTable.StringDecoder.decode("", ""), p.getAppVersion());
					ret.put(StringTable.StringDecoder.decode("", ""), p.getUserAgent());
					ret.put(StringTable.StringDecoder.decode("", ""), p.getScreenWidth());
					ret.put(StringTable.StringDecoder.decode("", ""), p.getScreenHeight());

					Map<String, String> mps = p.getExtraConfig();
					for (String e : mps.keySet()) {
						ret.put(e, mps.get(e));
					}
				}

				return ret;
			}
		});

		// Returns a fixed three-entry object and ignores its argument.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {
			@Override
			public JSONObject call(JSONObject arg) throws Throwable {
				JSONObject ret = new JSONObject();
				ret.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
				ret.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
				ret.put(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""));
				return ret;
			}
		});

		// Forwards the argument to onInvoke when an event handler exists; the result is null in
		// either case.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {
			@Override
			public JSONObject call(JSONObject arg) {
				JsEventHandler jseh = currentJsHandler();
				if (null != jseh) {
					jseh.onInvoke(arg);
				}

				return null;
			}
		});
		// Same pattern as the handler above, but forwards the argument to onBegin.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {
			@Override
			public JSONObject call(JSONObject arg) {
				JsEventHandler jseh = currentJsHandler();
				if (null != jseh) {
					jseh.onBegin(arg);
				}

				return null;
			}
		});

		// A missing host yields an empty object rather than null, so the caller still receives an
		// object; otherwise the host's touch info is wrapped under one key.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {
			@Override
			public JSONObject call(JSONObject argument) throws Throwable {
				BridgeHost p = currentHost();
				if (p == null) {
					return new JSONObject();
				}

				JSONObject ret = new JSONObject();
				ret.put(StringTable.StringDecoder.decode("", ""), p.getTouchInfo());

				return ret;
			}
		});

		// Same shape as the touch handler: an empty object when there is no host, otherwise the
		// motion info wrapped under one key.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {
			@Override
			public JSONObject call(JSONObject argument) throws Throwable {
				BridgeHost p = currentHost();
				if (p == null) {
					return new JSONObject();
				}

				JSONObject ret = new JSONObject();
				ret.put(StringTable.StringDecoder.decode("", ""), p.getMotionInfo());

				return ret;
			}
		});
		// Unlike the two handlers above, this returns the host's key info directly without
		// wrapping it.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {
			@Override
			public JSONObject call(JSONObject argument) throws Throwable {
				BridgeHost p = currentHost();
				if (p == null) {
					return new JSONObject();
				}

				return p.getKeyInfo();
			}
		});

		// Starts the accelerometer. The duration defaults to 2 when the argument is null or optInt
		// finds no usable value, so an argument of {} gives 2. Success puts status 0; failure is
		// logged and puts -2 with the exception text. Because the error is caught here, the caller
		// gets that object instead of the null that invoke would return.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {
			@Override
			public JSONObject call(JSONObject arg) throws Throwable {
				JSONObject ret = new JSONObject();
				try {
					int duration = 2;
					if (arg != null) {
						duration = arg.optInt(StringTable.StringDecoder.decode("", ""), 2);
					}

					SensorHelper.registerAccelerometer(JsBridge.this.context, JsBridge.this.accelerometerListener,
							duration);
					ret.put(StringTable.StringDecoder.decode("", ""), 0);
				} catch (Throwable e) {
					JsErrorLogger.log(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), e);

					ret.put(StringTable.StringDecoder.decode("", ""), -2);
					ret.put(StringTable.StringDecoder.decode("", ""), e.toString());
				}

				return ret;
			}
		});
		// Detaches the same accelerometerListener instance that was registered, and reports status
		// 0 or -2 in the same way as the start handler.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {
			@Override
			public JSONObject call(JSONObject arg) throws Throwable {
				JSONObject ret = new JSONObject();

				try {
					SensorHelper.unregisterListener2(JsBridge.this.context, JsBridge.this.accelerometerListener);
					ret.put(StringTable.StringDecoder.decode("", ""), 0);
				} catch (Throwable e) {
					JsErrorLogger.log(StringTable.StringDecoder.decode("", ""),
							StringTable.StringDecoder.decode("", ""), e);

					ret.put(StringTable.StringDecoder.decode("", ""), -2);
					ret.put(StringTable.StringDecoder.decode("", ""), e.toString());
				}

				return ret;
			}
		});

		// Mirrors the accelerometer start handler, including the default duration of 2 and the
		// 0/-2 status, but registers gyroscopeListener.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {
			@Override
			public JSONObject call(JSONObject arg) throws Throwable {
				JSONObject ret = new JSONObject();
				try {
					int duration = 2;
					if (arg != null) {
						duration = arg.optInt(StringTable.StringDecoder.decode("", ""), 2);
					}

					SensorHelper.registerGyroscope(JsBridge.this.context, JsBridge.this.gyroscopeListener, duration);
					ret.put(StringTable.StringDecoder.decode("", ""), 0);
				} catch (Throwable e) {
					JsErrorLogger.log(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), e);

					ret.put(StringTable.StringDecoder.decode("", ""), -2);
					ret.put(StringTable.StringDecoder.decode("", ""), e.toString());
				}

				return ret;
			}
		});
		// Detaches gyroscopeListener and reports 0 on success, or -2 with the exception text on
		// failure.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {
			@Override
			public JSONObject call(JSONObject arg) throws Throwable {
				JSONObject ret = new JSONObject();

				try {
					SensorHelper.unregisterListener2(JsBridge.this.context, JsBridge.this.gyroscopeListener);
					ret.put(StringTable.StringDecoder.decode("", ""), 0);
				} catch (Throwable e) {
					JsErrorLogger.log(StringTable.StringDecoder.decode("", ""),
							StringTable.StringDecoder.decode("", ""), e);

					ret.put(StringTable.StringDecoder.decode("", ""), -2);
					ret.put(StringTable.StringDecoder.decode("", ""), e.toString());
				}

				return ret;
			}
		});

		// Triggers a vibration through SensorHelper and reports status 0 on success, or -2 with
		// the exception text on failure.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {
			@Override
			public JSONObject call(JSONObject arg) throws Throwable {
				JSONObject ret = new JSONObject();
				try {
					SensorHelper.vibrate2(JsBridge.this.context);
					ret.put(StringTable.StringDecoder.decode("", ""), 0);
				} catch (Throwable e) {
					JsErrorLogger.log(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), e);

					ret.put(StringTable.StringDecoder.decode("", ""), -2);
					ret.put(StringTable.StringDecoder.decode("", ""), e.toString());
				}

				return ret;
			}
		});

		// Returns the host's view info, or null when the host is gone.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {
			@Override
			public JSONObject call(JSONObject arg) throws Throwable {
				BridgeHost p = currentHost();
				if (p != null) {
					return p.getViewInfo();
				}

				return null;
			}

		});

		// Asks the host to dismiss; the result is always null.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {
			@Override
			public JSONObject call(JSONObject argument) throws Throwable {
				BridgeHost p = currentHost();
				if (p != null) {
					p.dismiss();
				}

				return null;
			}
		});

		// Accepts any argument and always returns null; its name still appears in the list of
		// registered names.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {

			@Override
			public JSONObject call(JSONObject argument) throws Throwable {
				return null;
			}
		});

		// Needs both a host and an argument. optString falls back to null, so a missing event name
		// reaches handleEvent as null, and the payload is null when its key is absent or is not an
		// object.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {

			@Override
			public JSONObject call(JSONObject argument) throws Throwable {
				BridgeHost p = currentHost();
				if (p == null) {
					return null;
				}

				if (argument == null) {
					return null;
				}

				String evt = argument.optString(StringTable.StringDecoder.decode("", ""), null);
				JSONObject arg = argument.optJSONObject(StringTable.StringDecoder.decode("", ""));// maybe
																									// null

				p.handleEvent(evt, arg);
				return null;
			}
		});

		// Forwards the raw argument, which may be null, to the host's onStart.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {

			@Override
			public JSONObject call(JSONObject argument) throws Throwable {
				BridgeHost p = currentHost();
				if (p == null) {
					return null;
				}
				p.onStart(argument);
				return null;
			}
		});
		// Forwards the raw argument to the host's onPlay.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {

			@Override
			public JSONObject call(JSONObject argument) throws Throwable {
				BridgeHost p = currentHost();
				if (p == null) {
					return null;
				}
				p.onPlay(argument);
				return null;
			}
		});
		// Forwards the raw argument to the host's onStop.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {

			@Override
			public JSONObject call(JSONObject argument) throws Throwable {
				BridgeHost p = currentHost();
				if (p == null) {
					return null;
				}
				p.onStop(argument);
				return null;
			}
		});

		// Returns the host's render info, or null when the host is gone.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {

			@Override
			public JSONObject call(JSONObject argument) throws Throwable {
				BridgeHost p = currentHost();
				if (p == null) {
					return null;
				}
				return p.getRenderInfo();
			}
		});
		// Asks the host to open in a browser; the argument is ignored.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {

			@Override
			public JSONObject call(JSONObject argument) throws Throwable {
				BridgeHost p = currentHost();
				if (p == null) {
					return null;
				}
				p.openInBrowser();
				return null;
			}
		});

		// Passes the argument through to the host's onData.
		handlers.put(StringTable.StringDecoder.decode("", ""), new JsMethod() {

			@Override
			public JSONObject call(JSONObject argument) throws Throwable {
				BridgeHost p = currentHost();
				if (p == null) {
					return null;
				}
				p.onData(argument);
				return null;
			}
		});

	}

	/**
	 * The argument may be null and the result may be null; anything thrown is caught and logged by
	 * invoke.
	 */
	public interface JsMethod {
		public JSONObject call(JSONObject argument) throws Throwable;
	}

	/**
	 * One shared instance, so the start handler, the stop handler and unregisterSensors all refer
	 * to the same listener. Events from other sensor types are ignored, values 0 to 2 are sent to
	 * the host as three entries, and any exception is swallowed so this sensor callback never
	 * throws.
	 */
	private SensorEventListener accelerometerListener = new SensorEventListener() {

		@Override
		public void onSensorChanged(SensorEvent event) {
			if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
				return;
			}
			BridgeHost p = currentHost();
			if (p == null) {
				return;
			}

			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];

			try {
				JSONObject arg = new JSONObject();
				arg.put(StringTable.StringDecoder.decode("", ""), x);
				arg.put(StringTable.StringDecoder.decode("", ""), y);
				arg.put(StringTable.StringDecoder.decode("", ""), z);

				p.sendEvent(StringTable.StringDecoder.decode("", ""), arg);
			} catch (Throwable e) {
			}

		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	/**
	 * Android reports gyroscope rates in radians per second; each axis is converted to degrees
	 * before it is sent, so 1.0 becomes about 57.3. Other sensor types are ignored and exceptions
	 * are swallowed, as in the accelerometer listener.
	 */
	private SensorEventListener gyroscopeListener = new SensorEventListener() {

		@Override
		public void onSensorChanged(SensorEvent event) {
			if (event.sensor.getType() != Sensor.TYPE_GYROSCOPE) {
				return;
			}

			BridgeHost p = currentHost();
			if (p == null) {
				return;
			}

			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];

			x = (float) Math.toDegrees(x);
			y = (float) Math.toDegrees(y);
			z = (float) Math.toDegrees(z);

			try {
				JSONObject arg = new JSONObject();
				arg.put(StringTable.StringDecoder.decode("", ""), x);
				arg.put(StringTable.StringDecoder.decode("", ""), y);
				arg.put(StringTable.StringDecoder.decode("", ""), z);

				p.sendEvent(StringTable.StringDecoder.decode("", ""), arg);
			} catch (Throwable e) {
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	/**
	 * Callers cannot tell an unknown name, a handler that returned null and a failure apart,
	 * because all three give null; failures are logged first.
	 */
	public JSONObject invoke(String jsMethodName, JSONObject jsMethodArgs) {
		try {
			JsMethod handler = this.handlers.get(jsMethodName);
			if (handler == null) {
				return null;
			}

			return handler.call(jsMethodArgs);
		} catch (Throwable e) {
			JsErrorLogger.log(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), e);
			return null;
		}

	}

	/**
	 * Uses the strongly held context, so both listeners can still be detached after the host is
	 * gone.
	 */
	public void unregisterSensors() {
		SensorHelper.unregisterListener2(context, accelerometerListener);
		SensorHelper.unregisterListener2(context, gyroscopeListener);
	}

}
