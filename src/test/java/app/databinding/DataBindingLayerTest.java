/*
 * Robolectric tests that inflate layouts through DataBindingUtil and the app's
 * DataBinderMapperImpl under the app theme. The first test walks every layout resource, keeps
 * those the mapper knows, and checks that each binding's view fields are filled. The second checks
 * that a variable set on an included binding shows up in that binding's view.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.BR;
import com.calleza.kukadian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** The hand-written binding layer through the real DataBindingUtil and the merged mappers. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayerTest {
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyMappedLayoutInflatesWithEachDeclaredViewFound() throws Exception {
        com.calleza.kukadian.DataBinderMapperImpl mapper = new com.calleza.kukadian.DataBinderMapperImpl();
        int count = 0;
        for (Field layout : R.layout.class.getFields()) {
            // The mapper is asked for the tag form "layout/<name>_0". A result of 0 means it has
            // no binding for that layout, so the layout is skipped.
            int id = mapper.getLayoutId("layout/" + layout.getName() + "_0");
            if (id == 0) continue;
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(layout.getName(), binding);
            for (Field f : binding.getClass().getFields()) {
                // Only public final instance fields typed as views or nested bindings are checked,
                // which covers the bound views and the included layouts.
                if (Modifier.isFinal(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())
                        && (View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType()))) {
                    assertNotNull(layout.getName() + "." + f.getName(), f.get(binding));
                }
            }
            count++;
        }
        // This pins the number of mapped layouts, so adding or removing a data-binding layout
        // changes the expected value.
        assertEquals(50, count);
    }

    @Test
    public void titleBoundThroughTheParentReachesTheIncludedView() {
        SettingActivityBinding binding = DataBindingUtil.inflate(inflater, R.layout.setting_activity, null, false);
        // setVariable returns true only when the binding declares that variable.
        // executePendingBindings then pushes the value to the view at once instead of on the next
        // frame.
        assertTrue(binding.includedTitle.setVariable(BR.title, "设置"));
        binding.executePendingBindings();
        assertEquals("设置", binding.includedTitle.titleView.getText().toString());
    }
}
