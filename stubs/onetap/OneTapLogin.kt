// Stand-in for a carrier one-tap phone sign-in SDK (none is served by a registry): there is no
// carrier here, so the "phone" is this install, and the token it hands out names it.
package onetap

import android.content.Context
import java.util.UUID

object OneTapLogin {
    /** The login token for this install's number; the same on every call. */
    fun getLoginToken(context: Context): String {
        val sp = context.getSharedPreferences("onetap", Context.MODE_PRIVATE)
        return sp.getString("token", null) ?: UUID.randomUUID().toString().also { sp.edit().putString("token", it).apply() }
    }
}
