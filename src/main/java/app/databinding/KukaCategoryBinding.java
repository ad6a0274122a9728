/*
 * Abstract binding for a category screen with an included title, a TabLayout and a ViewPager2. It
 * also carries a click proxy variable typed from AiConvertRecordActivity. The subclass implements
 * setClickProxy, and getClickProxy returns whatever value it stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class KukaCategoryBinding extends ViewDataBinding {
    public final KukaTitleBinding kukaTitle;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    /**
     * Set only through setClickProxy; stays null until then.
     */
    public com.calleza.kukadian.ui.task.AiConvertRecordActivity.ClickProxy mClickProxy;

    public KukaCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , KukaTitleBinding kukaTitle
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.view.View topView
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.kukaTitle = kukaTitle;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public abstract void setClickProxy(com.calleza.kukadian.ui.task.AiConvertRecordActivity.ClickProxy clickProxy);

    public com.calleza.kukadian.ui.task.AiConvertRecordActivity.ClickProxy getClickProxy() { return mClickProxy; }
}
