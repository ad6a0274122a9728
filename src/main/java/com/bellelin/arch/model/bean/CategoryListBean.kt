/*
 * Wraps the list of categories in a single object.
 */
package com.bellelin.arch.model.bean

data class CategoryListBean(
    val categories: List<CategoryBean>
)
