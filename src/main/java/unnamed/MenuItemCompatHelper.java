package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;

/**
 * Each setter prefers CompatMenuItem on any API level, falls back to the framework MenuItem method
 * only on API 26 and above, and otherwise does nothing.
 */
public final class MenuItemCompatHelper {
	/**
	 * Set an action provider for the specified menu item.
	 *
	 * <p>If the item implements {@link CompatMenuItem}, the provider is set on it and the
	 * result of that call is returned. Otherwise a warning is logged and the item on which
	 * the method was called is returned unchanged.</p>
	 *
	 * @param item MenuItem for which to set the given provider
	 * @param actionProvider The action provider to set for the given menu item.
	 * @return The resulting MenuItem
	 */
	public static MenuItem setActionProvider(MenuItem item,
			MenuActionProvider actionProvider) {
		if (item instanceof CompatMenuItem) {
			return ((CompatMenuItem) item).setMenuActionProvider(actionProvider);
		}
		Log.w("MenuItemCompat", "setActionProvider: item does not implement SupportMenuItem; ignoring");
		return item;
	}

	public static void setAlphabeticShortcut2(MenuItem item, char alphaChar, int alphaModifiers) {
		if (item instanceof CompatMenuItem) {
			((CompatMenuItem) item).setAlphabeticShortcut(alphaChar, alphaModifiers);
		} else if (Build.VERSION.SDK_INT >= 26) {
			// This framework overload taking modifier flags exists only from API 26; on older
			// plain items the shortcut is silently dropped.
			item.setAlphabeticShortcut(alphaChar, alphaModifiers);
		}
	}

	/**
	 * On a plain MenuItem below API 26, no content description is applied.
	 */
	public static void setContentDescription2(MenuItem item, CharSequence contentDescription) {
		if (item instanceof CompatMenuItem) {
			((CompatMenuItem) item).setContentDescription(contentDescription);
		} else if (Build.VERSION.SDK_INT >= 26) {
			item.setContentDescription(contentDescription);
		}
	}

	/**
	 * Tint list and tint mode are set separately. On older plain items, neither takes effect.
	 */
	public static void setIconTintList2(MenuItem item, ColorStateList tint) {
		if (item instanceof CompatMenuItem) {
			((CompatMenuItem) item).setIconTintList(tint);
		} else if (Build.VERSION.SDK_INT >= 26) {
			item.setIconTintList(tint);
		}
	}

	public static void setIconTintMode2(MenuItem item, PorterDuff.Mode tintMode) {
		if (item instanceof CompatMenuItem) {
			((CompatMenuItem) item).setIconTintMode(tintMode);
		} else if (Build.VERSION.SDK_INT >= 26) {
			item.setIconTintMode(tintMode);
		}
	}

	public static void setNumericShortcut2(MenuItem item, char numericChar, int numericModifiers) {
		if (item instanceof CompatMenuItem) {
			((CompatMenuItem) item).setNumericShortcut(numericChar, numericModifiers);
		} else if (Build.VERSION.SDK_INT >= 26) {
			item.setNumericShortcut(numericChar, numericModifiers);
		}
	}

	/**
	 * On a plain MenuItem below API 26, no tooltip is shown.
	 */
	public static void setTooltipText2(MenuItem item, CharSequence tooltipText) {
		if (item instanceof CompatMenuItem) {
			((CompatMenuItem) item).setTooltipText(tooltipText);
		} else if (Build.VERSION.SDK_INT >= 26) {
			item.setTooltipText(tooltipText);
		}
	}
}
