package app.model2

import org.json.JSONObject

// One page of a ParsedConfig, kept as the JSON it was read from.
class ConfigEntry(@JvmField val json: JSONObject)
