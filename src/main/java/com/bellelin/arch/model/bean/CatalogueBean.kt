/*
 * A chapter name paired with its list of child items, marked Serializable.
 */
package com.bellelin.arch.model.bean

import java.io.Serializable

data class CatalogueBean(
    val chapterName: String,
    val items: List<CatalogueChildBean>
) : Serializable
