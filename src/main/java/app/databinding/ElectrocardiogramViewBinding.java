/*
 * Abstract binding base for a layout whose only bound view is an electrocardiogram view, exposed
 * to subclasses and callers as a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.utils.Electrocardiogram;

/**
 * Binding base of test_activity: the electrocardiogram view.
 */
public abstract class ElectrocardiogramViewBinding extends ViewDataBinding {
    public final Electrocardiogram electrocardiogram;

    public ElectrocardiogramViewBinding(Object bindingComponent, View root, int localFieldCount,
                                        Electrocardiogram electrocardiogram) {
        super(bindingComponent, root, localFieldCount);
        this.electrocardiogram = electrocardiogram;
    }
}
