/*
 * Finds the NavController for a fragment through its navigation host, or for a view by searching
 * it and its ancestors.
 */
package com.bellelin.arch.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

var lastNavTime = 0L

fun Fragment.nav(): NavController {
    return NavHostFragment.findNavController(this)
}

fun nav(view: View): NavController {
    return Navigation.findNavController(view)
}
