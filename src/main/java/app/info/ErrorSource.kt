package app.info

import org.json.JSONObject

/** A monitor event about one request: its path, time and error fields. */
interface ErrorSource {
    val urlPath: String
    val timestamp: Any

    /**
     * Adds the error fields into obj in place.
     */
    fun writeErrorTo(obj: JSONObject)

    fun toJson(): JSONObject

    fun getType(): String
}
