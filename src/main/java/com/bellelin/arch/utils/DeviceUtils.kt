/*
 * Each getter reads one device or app value on demand; nothing is cached. getIMEI and the MAC
 * lookup catch every exception and return an empty string. getAndroidID and getChannel do not
 * catch, so a null BaseApp.mContext or an unknown package name surfaces as an exception there.
 */
package com.bellelin.arch.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.bellelin.arch.BaseApp
import java.net.NetworkInterface
import java.util.Locale

// Device facts from Android's APIs; empty where the platform gives nothing (or forbids it).

@SuppressLint("MissingPermission", "HardwareIds")
fun getIMEI(): String = try {
    (BaseApp.mContext!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).imei ?: ""
} catch (e: Exception) {
    ""
}

/**
 * Not wrapped in try: a null BaseApp.mContext throws here, unlike in getIMEI.
 */
@SuppressLint("HardwareIds")
fun getAndroidID(): String =
    Settings.Secure.getString(BaseApp.mContext!!.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

/**
 * Formats each byte as two lower-case hex digits joined by colons, e.g. bytes 0x0A and 0xFF give
 * "0a:ff". A missing interface or address gives an empty string.
 */
fun getDeviceMacAddress(): String = try {
    NetworkInterface.getByName("wlan0")?.hardwareAddress?.joinToString(":") { "%02x".format(it) } ?: ""
} catch (e: Exception) {
    ""
}

/**
 * Returns the http.agent system property, or an empty string when it is unset.
 */
fun getUserAgent(): String = System.getProperty("http.agent") ?: ""

fun getDeviceModel(): String = Build.MODEL ?: ""

fun getDeviceLanguage(): String = Locale.getDefault().language

fun getDeviceOSVersion(): String = Build.VERSION.RELEASE ?: ""

/**
 * Returns null only when the package is not found; versionName itself may also be null.
 */
fun getPackageVersion(context: Context): String? = try {
    context.packageManager.getPackageInfo(context.packageName, 0).versionName
} catch (e: PackageManager.NameNotFoundException) {
    null
}

/** The version shown in settings. */
fun getVersionName(activity: Context, context: Context): String = getPackageVersion(context) ?: ""

/** The "CHANNEL" meta-data of the manifest's application; null when absent. */
fun getChannel(context: Context?): String? = context?.let {
    // metaData is null when the manifest declares none, which gives null. Any value is passed
    // through toString, e.g. a numeric channel 12 becomes "12".
    it.packageManager.getApplicationInfo(it.packageName, PackageManager.GET_META_DATA).metaData?.get("CHANNEL")?.toString()
}
