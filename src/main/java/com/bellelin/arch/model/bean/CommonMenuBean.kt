/*
 * Describes one menu row: an id matched against the MENU_ constants, its title, an editable
 * description and an optional icon.
 */
package com.bellelin.arch.model.bean

import android.graphics.drawable.Drawable

/**
 * One entry of a menu list (mine, settings, tools).
 */
data class CommonMenuBean(
    val menuId: Int,
    val menuName: String,
    var menuDesc: String = "",
    val drawable: Drawable?
) {
    /**
     * Returns the same drawable as the property, possibly null.
     */
    fun getMenuIcon(): Drawable? = drawable

    /**
     * Distinct ids 1 to 11 for menuId.
     */
    companion object {
        const val MENU_VIP = 1
        const val MENU_SERVICES = 2
        const val MENU_ABOUT = 3
        const val MENU_SETTING = 4
        const val MENU_HELP = 5
        const val MENU_SHARE = 6
        const val MENU_VERSION = 7
        const val MENU_CACHE = 8
        const val MENU_AGREEMENT = 9
        const val MENU_PRIVACY = 10
        const val MENU_CANCELLATION = 11
    }
}
