/*
 * Holds the list, the refresh layout and the included title binding of a titled record list, all
 * passed in by a subclass after it maps the layout. It declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RecordListBinding extends ViewDataBinding {
  public final RecyclerView listView;

  public final SmartRefreshLayout refreshLayout;

  public final KukaTitleBinding includedTitle;

  public RecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, SmartRefreshLayout refreshLayout, KukaTitleBinding includedTitle,
      View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.includedTitle = includedTitle;
  }
}
