/*
 * Gives View.OnClickListener an empty default onClick, so implementers need not override it.
 */
package com.bellelin.arch.base

import android.view.View

interface DataBindClick : View.OnClickListener {

    override fun onClick(v: View?) {

    }
}
