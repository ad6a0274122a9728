/*
 * Declares the empty-state include, record list and refresh layout of a record page, plus a
 * CovertRecordChildViewModel variable. The subclass implements the variable's setter, and the
 * getter returns the stored model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calleza.kukadian.ui.task.CovertRecordChildViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RecordChildBinding extends ViewDataBinding {
  public final EmptyLayoutBaseBinding emptyLayout;

  public final RecyclerView recordList;

  public final SmartRefreshLayout refreshLayout;

  /**
   * A public field that getChildViewModel also returns; it is null until a model is set.
   */
  public CovertRecordChildViewModel mChildViewModel;

  public RecordChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayoutBaseBinding emptyLayout, RecyclerView rvRecord,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recordList = rvRecord;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setChildViewModel(CovertRecordChildViewModel childViewModel);

  public CovertRecordChildViewModel getChildViewModel() { return mChildViewModel; }
}
