/*
 * Pairs one course with its order as a single immutable value.
 */
package com.bellelin.arch.model.bean

data class OrderData(
    val course: MaterialCollegeCourseBean,
    val order: OrderBean
)
