/*
 * Holds one failed network request, with its time, error code, message and URL, as an ErrorSource
 * that can report a query-free path and write its error fields into JSON.
 */
package app.info

import org.json.JSONObject
import util.JsonHelper

class NetworkError : ErrorSource {
    var time: Long = 0
    var errCode: Int? = null
    var errMessage: String? = null
    var requestUrl: String? = null

    // Request URL without its query string
    override val urlPath: String
        get() =
            requestUrl?.let {
                val queryStart = it.indexOf("?")
                if (queryStart < 0) it else it.substring(0, queryStart)
            } ?: ""

    override val timestamp: Any
        get() = time

    override fun writeErrorTo(obj: JSONObject) {
        // With org.json, putting a null value removes that key, so a missing code or message
        // leaves no field.
        obj.put("err_code", errCode)
        obj.put("err_message", errMessage)
    }

    override fun toJson(): JSONObject = JsonHelper.toJson(this)

    override fun getType(): String = "network_service"
}
