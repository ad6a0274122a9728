/*
 * Holds typed references to an image repair screen's image view, RecyclerView and included title
 * binding, after passing the binding component, root view and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRepairBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    /**
     * A nested binding for the included title layout; ImageRepairBindingImpl registers it as
     * contained and forwards its bindings.
     */
    public final KukaTitleBinding titleInclude;

    public ImageRepairBinding(Object bindingComponent, View root, int localFieldCount,
                                  ImageView imageView,
                                  RecyclerView recyclerView,
                                  KukaTitleBinding titleInclude,
                                  View topView,
                                  TextView repairButton) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleInclude = titleInclude;
    }

}
