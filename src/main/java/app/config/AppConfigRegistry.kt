/*
 * Holds per-app configuration values parsed from a JSON string and answers key lookups against
 * them. loadConfig gets the JSON for the current SDK app id through p_2.f, clears both
 * collections, and builds one entry per top-level key. It also records the key in appIds when the
 * flag field is present. findValue then scans a copy of the entries for a matching app id and key.
 * Both methods do nothing once CrashGuard reports the object disabled.
 */
package app.config

import android.util.Log

import com.facebook.internal.d0_2
import com.facebook.internal.p_2

import guard.CrashGuard

import org.json.JSONObject

import sdk.SdkInfo

import strings.StringDecoder

import java.util.concurrent.CopyOnWriteArraySet

internal object AppConfigRegistry {
	private val keyName      = StringDecoder.decode("", "")
	private val keyFlag      = StringDecoder.decode("", "")
	private val keyOptions   = StringDecoder.decode("", "")
	private val keyHost      = StringDecoder.decode("", "")
  private val TAG          = AppConfigRegistry::class.java.canonicalName
	
	/**
	 * An entry is added only when its app object has an options object. The nullable element type
	 * lets findValue skip null slots.
	 */
	private val entries      = ArrayList<AppConfigEntry?>()
	private val appIds       = CopyOnWriteArraySet<String>()

	var enabled = false

  private class AppConfigEntry(var appId: String, var values: Map<String, String>) { }
	
	fun findValue(appId: String?, key: String?): String? {

		if (CrashGuard.isDisabled(this)) {
			return null
		}

		try {
			try {
				// Copies the list first, so that clear and add in loadConfig change a different
				// list from the one being walked.
				val values = ArrayList(entries)
				for (entry in values) {
					if(entry == null || appId != entry.appId)
						continue
					// Returns the value of the first entry whose app id and key both match. A null
					// key equals no String, so the result is null.
					entry.values.keys.forEach {
						if(key == it)
							return entry.values.get(it)
					}
				}
			} catch(e:Exception) {
				Log.w(TAG, StringDecoder.decode("", ""), e)
			}
			return null
		} catch(e:Throwable) {
			CrashGuard.report(e, this)
			return null
		}
	}

	fun loadConfig() {
		if (CrashGuard.isDisabled(this)) {
			return
		}

		try {
			val appId = SdkInfo.getAppId()
			val query = p_2.f(appId, false)
			if (query == null) {
				return
			}

			val jsonString = query.m

			if(jsonString == null || jsonString.isEmpty()) {
				return
			}

			val json = JSONObject(jsonString)

			// Clearing happens only after a non-empty string has parsed. An absent, empty or
			// unparsable config leaves the previous state in place.
			this.entries.clear()
			this.appIds.clear()
			json.keys().forEach {
				val dataObject = json.getJSONObject(it) ?: return@forEach
				val optsObject = dataObject.optJSONObject(keyOptions)
				val entry = AppConfigEntry(it, HashMap())
				if (optsObject != null) {
					entry.values = d0_2.i(optsObject)
					entries.add(entry)
				}
				// The key goes into appIds whether or not an options object existed, so an app can
				// be flagged without having an entry.
				if(dataObject.has(keyFlag)) {
					appIds.add(entry.appId)
				}
			}

		} catch (e: Exception) {
		} catch (e: Throwable) {
			CrashGuard.report(e, this)
		}
	}
}
