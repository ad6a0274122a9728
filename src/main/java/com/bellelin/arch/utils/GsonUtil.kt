/*
 * Converts objects to JSON and JSON back to ArrayList<T>, building the generic list type at
 * runtime so elements come out as T.
 */
package com.bellelin.arch.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun GsonString(obj: Any?): String? = gson.toJson(obj)

    @JvmStatic
    fun <T> GsonToList(json: String, cls: Class<T>): List<T> =
        gson.fromJson(json, TypeToken.getParameterized(ArrayList::class.java, cls).type)
}
