package app.connection

import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

/** The feature configs read from the app's fetched settings, one per settings key. */
object FeatureConfigStore {
    private val configs = CopyOnWriteArraySet<Pair<String, Any>>()

    fun configSet(): Set<Pair<String, Any>> = configs

    fun loadFrom(json: JSONObject) = json.keys().forEach { configs.add(it to json.get(it)) }
}
