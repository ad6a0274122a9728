/*
 * Holds a list view, the included title binding and an empty-state text view for a titled list
 * layout. It declares no variables, so all content is set on these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitleListBinding extends ViewDataBinding {
  public final RecyclerView listView;

  public final KukaTitleBinding includedTitle;

  public final TextView emptyText;

  public TitleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, KukaTitleBinding includedTitle, View topView, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.includedTitle = includedTitle;
    this.emptyText = tvEmpty;
  }
}
