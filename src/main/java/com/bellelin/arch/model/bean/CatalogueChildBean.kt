/*
 * One catalogue item's name, duration and size, all held as strings.
 */
package com.bellelin.arch.model.bean

import java.io.Serializable

data class CatalogueChildBean(
    val itemDuration: String,
    val itemName: String,
    val itemSize: String
) : Serializable
