/*
 * Shows a paged list of AITaskDetails rows, each bound through the AiTaskBinding layout. Pages
 * arrive as ListDataUiState objects in preloadList, which replaces or extends the list and clears
 * the preloading flag. A full bind goes through onBindCustomerViewHolder to setContent, which sets
 * the item and wires two click targets. A bind with payloads goes to onPartContent, which only
 * resets the item variable. Taps reach the single listener from setOnItemClickListener, so it must
 * be set before any row is tapped.
 */
package com.calleza.kukadian.adapter

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.calleza.kukadian.R
import com.bellelin.arch.base.BaseAutoLoadRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.AITaskDetails
import app.databinding.AiTaskBinding

/**
 * ctx must be non-null, because the !! throws NullPointerException while the base adapter is
 * constructed; preloadNum is passed to the base unchanged.
 */
class MyAIRecordsAdapter(
    ctx: Context?,
    var preloadNum: Int
) : BaseAutoLoadRecyclerAdapter<AITaskDetails>(ctx!!, preloadNum) {
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        /**
         * type tells the two click targets apart: 0 for the row container, 1 for the status text.
         */
        fun onItemClick(position: Int, data: AITaskDetails,type: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindCustomerViewHolder(holder, position)
        (holder as BrandViewHolder).setContent(position, getItem(position)!!)
    }


    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil
            .inflate<AiTaskBinding>(mInflater, R.layout.ai_record_recycler_item, parent, false)
        return BrandViewHolder(binding)
    }

    inner class BrandViewHolder(private val mItemBinding: AiTaskBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {

        fun setContent(position: Int, data: AITaskDetails) {
            mItemBinding.run {
                if (hasPendingBindings()) {
                    // Flushes any binding still queued from the previous item, so it cannot be
                    // applied over the new one after taskDetails is set.
                    executePendingBindings()
                }
                taskDetails = data
                container.setOnClickListener {
                    listener!!.run {
                        onItemClick(position, data,0)
                    }
                }
                statusText.setOnClickListener {
                    listener!!.run {
                        onItemClick(position, data,1)
                    }
                }

            }
        }

        fun onPartContent(position: Int, data: AITaskDetails) {
            mItemBinding.run {
                taskDetails = data
            }
        }
    }

    fun preloadList(listDataUiState: ListDataUiState<AITaskDetails>) {
        setHasMore(!listDataUiState.isLastPage)
        if (listDataUiState.isRefresh) {
            refreshList(listDataUiState.listData)
            setPreloading(false)
        } else {
            // Inserting at itemCount places the new page after every row already in the list.
            appendToList(itemCount, listDataUiState.listData)
            setPreloading(false)
        }
        Log.e("OkHttpClient->", "preloadList: $itemCount")

    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindCustomerViewHolder(holder, position)
        } else {
            // Non-empty payloads only refresh the changed part of the item
            val brandHolder = holder as BrandViewHolder

            brandHolder.onPartContent(position, getItem(position)!!)
        }
    }
}
