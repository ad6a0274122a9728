/*
 * Carries a single audit flag as a plain data class.
 */
package com.bellelin.arch.model.bean

data class AuditStatusBean(
    val audit: Boolean
)
