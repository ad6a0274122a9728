/*
 * Abstract base for a category screen binding that keeps only the TabLayout and ViewPager2 as
 * fields; the title image, title bar binding and top view passed to the constructor are not
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class CategoryBaseBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public CategoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView titleImage, TitleBarLayoutBinding titleBar, TabLayout tabLayout, View topView, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
