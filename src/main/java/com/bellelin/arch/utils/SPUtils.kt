package com.bellelin.arch.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.BaseApp
import com.bellelin.arch.data.UserBean
import com.google.gson.Gson

/**
 * The app's SharedPreferences: the logged-in user (and its LiveData), plain strings and flags.
 */
object SPUtils {
    private const val KEY_USER = "user"
    private val sp: SharedPreferences
        get() = BaseApp.mContext!!.getSharedPreferences("kukadian", Context.MODE_PRIVATE)
    /**
     * Created only by getUserLive. Until then, setUser and logout post nothing.
     */
    private var userLive: MutableLiveData<UserBean>? = null

    @get:JvmName("user")
    val user: UserBean? get() = getUser()

    val deviceOAID: String get() = sp.getString("oaid", "") ?: ""

    fun getUser(): UserBean? =
        sp.getString(KEY_USER, null)?.let { Gson().fromJson(it, UserBean::class.java) }

    fun setUser(user: UserBean) {
        sp.edit().putString(KEY_USER, Gson().toJson(user)).apply()
        // postValue may be called off the main thread. Observers get the user later, on the main
        // thread.
        userLive?.postValue(user)
    }

    fun getUserLive(): MutableLiveData<UserBean> =
        userLive ?: MutableLiveData<UserBean>().also { live ->
            getUser()?.let { live.value = it }
            userLive = live
        }

    /** Set only by the backend's review switch; nothing in the app turns it on. */
    fun isAudit(): Boolean = sp.getBoolean("isAudit", false)

    fun logout() {
        sp.edit().remove(KEY_USER).apply()
        // Observers get null after logout.
        userLive?.postValue(null)
    }

    fun getString(key: String): String? = sp.getString(key, null)

    /**
     * apply writes in the background. Putting null removes the key.
     */
    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    /** Dubbing rate, volume, pitch, bgm volume. */
    fun getDubbingParams(): List<String> = (sp.getString("dubbingParams", null) ?: "0,50,0,0").split(",")
}
