/*
 * Serializable immutable record of one file, with its code, id and nickname.
 */
package com.bellelin.arch.model.bean

import java.io.Serializable

data class Pan(
    val code: String,
    val fileId: String,
    val fileName: String,
    val id: Int,
    val nickname: String
) : Serializable
