/*
 * Open base holder for BaseRecyclerAdapter; it only wraps the item view.
 */
package com.bellelin.arch.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
