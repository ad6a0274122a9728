/*
 * Abstract base for a course page binding that exposes an included title bar binding and a
 * WebView, both filled in by the subclass from its mapped slots; the top view is not kept.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class CourseBaseBinding extends ViewDataBinding {

    public final IncludeTitleBarBinding inpaintingTitle;
    public final WebView courseWebView;

    public CourseBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTitleBarBinding inpaintingTitle, View topView, WebView courseWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inpaintingTitle = inpaintingTitle;
        this.courseWebView = courseWebView;
    }
}
