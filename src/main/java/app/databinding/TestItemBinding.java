/*
 * Abstract binding for a test list item holding one TestBean variable, which the subclass's
 * setItem stores and getItem returns.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.adapter.TestBean;

public abstract class TestItemBinding extends ViewDataBinding {
    public TestBean mItem;

    public TestItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(TestBean item);

    public TestBean getItem() { return mItem; }
}
