/*
 * Resolves a materialThemeOverlay from a view's attributes and default style, wraps the context in
 * a ContextThemeWrapper that carries that overlay, and then re-applies any theme set on the view
 * itself so that theme still wins over the overlay. When no overlay is declared, or the context is
 * already a wrapper for the same overlay, the given context is returned unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.evnefen.book.gk.sciencequizinhindi.scienceinhindi.generalscience.forsscrailway.R;

/** Utility to help with theme overlays. */
public abstract class ThemeOverlayUtils {
  /**
   * Read by position below: index 0 is android:theme and index 1 is app:theme.
   */
  public static final int[] themeAttrs =
      new int[] {android.R.attr.theme, R.attr.theme};
  public static final int[] themeOverlayAttrs =
      new int[] {R.attr.materialThemeOverlay};

  public static Context wrapWithThemeOverlay(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    int overlayThemeResId = 0;
    TypedArray overlayAttributes =
        context.obtainStyledAttributes(attrs, themeOverlayAttrs, defStyleAttr, defStyleRes);
    overlayThemeResId = overlayAttributes.getResourceId(0, 0);
    overlayAttributes.recycle();

    // A matching wrapper means this overlay was already applied, so wrapping again would only
    // stack an identical layer.
    boolean hasOverlayTheme =
        context instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) context).getThemeResId() == overlayThemeResId;
    if (overlayThemeResId != 0 && !hasOverlayTheme) {
      Context overlayContext = new ContextThemeWrapper(context, overlayThemeResId);

      TypedArray themeAttributes = context.obtainStyledAttributes(attrs, themeAttrs);
      int contextThemeWrapperResId = themeAttributes.getResourceId(0, 0);
      int appCompatThemeResId = themeAttributes.getResourceId(1, 0);
      themeAttributes.recycle();

      // android:theme takes priority over app:theme when both are declared.
      int themeResId = contextThemeWrapperResId != 0 ? contextThemeWrapperResId : appCompatThemeResId;
      if (themeResId != 0) {
        // The second argument forces the view's own theme values to replace the overlay's values
        // where both set the same attribute.
        overlayContext.getTheme().applyStyle(themeResId, true);
      }
      return overlayContext;
    }

    return context;
  }
}
