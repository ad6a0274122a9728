/*
 * A category's numeric id together with its name and title strings.
 */
package com.bellelin.arch.model.bean

data class CategoryBean(
    val id: Int,
    val name: String,
    val title: String
)
