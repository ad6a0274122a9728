/*
 * Shows a paged list of RecognitionBean records through the RecognitionBinding layout. preloadList
 * replaces the list on refresh or appends a page at the end, and updates the has-more and
 * preloading flags. Each full bind sets the recognition variable, fills the subtitle from the
 * record's params and makes the whole row one click target. Binds that carry payloads are sent to
 * onPartContent instead of the full setContent.
 */
package com.calleza.kukadian.adapter

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.calleza.kukadian.R
import com.calleza.kukadian.utils.getPhotoStyleTitle
import com.bellelin.arch.base.BaseAutoLoadRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.RecognitionBean
import app.databinding.RecognitionBinding

/**
 * A null ctx throws NullPointerException at construction because of the !!.
 */
class MyRepairRecordsAdapter (
    ctx: Context?,
    var preloadNum: Int
) : BaseAutoLoadRecyclerAdapter<RecognitionBean>(ctx!!, preloadNum) {
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        /**
         * Only the position and the item are passed; each row has a single click target, so no
         * type argument is needed.
         */
        fun onItemClick(position: Int, data: RecognitionBean)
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
            .inflate<RecognitionBinding>(mInflater, R.layout.my_repair_records_recycler_item, parent, false)
        return BrandViewHolder(binding)
    }

    inner class BrandViewHolder(private val mItemBinding: RecognitionBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {

        fun setContent(position: Int, data: RecognitionBean) {
            mItemBinding.run {
                if (hasPendingBindings()) {
                    executePendingBindings()
                }
                recognition = data
                // The subtitle text is set directly from getPhotoStyleTitle(data.params),
                // alongside the recognition variable.
                subtitleView.text = getPhotoStyleTitle(data.params)
                // The lambda captures the position and item as they were at this bind, and a
                // listener must already be set or the !! throws on tap.
                root.setOnClickListener {
                    listener!!.run {
                        this.onItemClick(position, data)
                    }
                }
            }
        }

        fun onPartContent(position: Int, data: RecognitionBean) {
        }
    }

    fun preloadList(listDataUiState: ListDataUiState<RecognitionBean>) {
        setHasMore(!listDataUiState.isLastPage)
        // A refresh replaces the whole list; any other page is appended after the last existing
        // row, at index itemCount.
        if (listDataUiState.isRefresh) {
            refreshList(listDataUiState.listData)
            setPreloading(false)
        } else {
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
