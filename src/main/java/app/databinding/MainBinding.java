/*
 * Holds the main screen's bottom navigation view and ViewPager2 as typed fields; the constructor
 * forwards the binding component, root view and local field count to ViewDataBinding and stores
 * both views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBinding extends ViewDataBinding {

    public final BottomNavigationView navMain;

    public final ViewPager2 vpMain;

    public MainBinding(Object bindingComponent, View root, int localFieldCount,
                       BottomNavigationView bottomNav,
                       ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.navMain = bottomNav;
        this.vpMain = viewPager;
    }
}
