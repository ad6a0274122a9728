package com.bellelin.arch.ext

import java.lang.reflect.ParameterizedType

/**
 * The ViewModel class: the first type argument of obj's direct generic superclass.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM =
    (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
