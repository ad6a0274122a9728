// Stand-in for the ByteDance analytics tracker (AppLog) the app reaches as tracker.UserTracker (not served
// by any registry). Nothing is reported anywhere: it keeps the user id and logs events locally.
package tracker

import android.content.Context
import android.util.Log
import org.json.JSONObject

object UserTracker {
    val instance: UserTracker get() = this
    private var userId: String? = null

    @JvmStatic
    fun setUserId(id: String?) {
        userId = id
    }

    @JvmStatic
    fun logout(context: Context?) {
        userId = null
    }

    fun onEvent(event: String, params: JSONObject?) {
        Log.d("UserTracker", "$event user=$userId $params")
    }
}
