/*
 * Abstract base for the repair screen binding, holding a CutView, an ImageView, an included
 * KukaTitleBinding and a text view, which RepairBinding fills from its mapped slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.utils.CutView;

public abstract class CutViewBaseBinding extends ViewDataBinding {
    public final CutView cutView;
    public final ImageView imageView;
    public final KukaTitleBinding kukaTitle;
    public final TextView repairText;

    /**
     * tvToRepair is stored as repairText; the topView argument is not kept.
     */
    public CutViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CutView cutView, ImageView imageView, KukaTitleBinding kukaTitle, View topView, TextView tvToRepair) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cutView = cutView;
        this.imageView = imageView;
        this.kukaTitle = kukaTitle;
        this.repairText = tvToRepair;
    }
}
