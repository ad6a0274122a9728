package kefu

import android.content.Context
import app.kf.support.KfImageLoader
import com.qiyukf.unicorn.api.Unicorn

/** Sets up the Qiyu customer service (Unicorn) once, with the app's image loader for the chat screen. */
object KefuHelper {
    fun initKefu(context: Context) {
        // The isInit check makes repeated calls harmless; the SDK gets the application context.
        if (!Unicorn.isInit()) Unicorn.init(context.applicationContext, KfImageLoader(context))
    }
}
