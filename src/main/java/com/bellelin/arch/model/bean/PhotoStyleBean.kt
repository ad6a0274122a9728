/*
 * Key and value string pair; both fields can be reassigned after creation.
 */
package com.bellelin.arch.model.bean

data class PhotoStyleBean(var key: String, var value: String)
