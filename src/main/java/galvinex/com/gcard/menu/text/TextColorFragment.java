/*
 * Shows a colour seek bar in a menu layout, starting it at the colour stored in the arguments and
 * passing its changes to the listener handed to newInstance, while the close button asks the card
 * fragment to close the menu. Views are looked up through a per-fragment cache that fills lazily
 * from the root view and is emptied in onDestroyView.
 */
package galvinex.com.gcard.menu.text;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import galvinex.com.gcard.R;
import galvinex.com.gcard.menu.BaseMenuFragment;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Colour picker menu. The start colour comes from the arguments that newInstance sets, and the
 * change listener from the field that newInstance sets.
 */
public final class TextColorFragment extends BaseMenuFragment {
	public TextColorFragment() {
	}

	public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

	private ColorPickerSeekBar.OnColorSeekBarChangeListener colorListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a null inflater no view is created.
		return inflater != null ? inflater.inflate(R.layout.fragment_menu_color, container, false) : null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		((ImageView)this._$_findCachedViewById(galvinex.com.gcard.R.id.btn_close)).setOnClickListener(new OnClickListener() {
			@Override
			public final void onClick(View it) {
				TextColorFragment.this.getCardFragment().closeMenu();
			}
		});
		// With no listener set by newInstance this is null and is still passed to the seek bar.
		ColorPickerSeekBar.OnColorSeekBarChangeListener listener = this.colorListener;
		Bundle arguments = this.getArguments();
		int color;
		// With no arguments, or no "color" key in them, the seek bar starts at 0.
		if (arguments != null) {
			color = arguments.getInt("color", 0);
		} else {
			color = 0;
		}

		((ColorPickerSeekBar)this._$_findCachedViewById(galvinex.com.gcard.R.id.colorSB)).setColor(color);
		((ColorPickerSeekBar)this._$_findCachedViewById(galvinex.com.gcard.R.id.colorSB)).setOnColorSeekbarChangeListener(listener);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Emptying the cache here stops a recreated view from getting back views from the
		// destroyed hierarchy.
		this._$_clearFindViewByIdCache();
	}

	/**
	 * Maps a view id to the View found under getView(); created on the first lookup.
	 */
	private HashMap cachedViews;

	@Override
	public void _$_clearFindViewByIdCache() {
		if (this.cachedViews != null) {
			this.cachedViews.clear();
		}

	}

	@Override
	public View _$_findCachedViewById(int id) {
		if (this.cachedViews == null) {
			this.cachedViews = new HashMap();
		}

		View view = (View)this.cachedViews.get(id);
		// A null cached entry counts as a miss, so an id that findViewById could not resolve is
		// searched again on every call.
		if (view == null) {
			View root = this.getView();
			// Before the view exists, or after it is gone, nothing is cached and null is returned.
			if (root == null) {
				return null;
			}

			view = root.findViewById(id);
			this.cachedViews.put(id, view);
		}

		return view;
	}

	public static final class Companion {
		public final TextColorFragment newInstance(int color, ColorPickerSeekBar.OnColorSeekBarChangeListener l) {
			// A null listener throws here, so a fragment built this way always has a listener.
			Intrinsics.checkNotNullParameter(l, "l");
			TextColorFragment fm = new TextColorFragment();
			Bundle args = new Bundle();
			args.putSerializable("color", color);
			// The listener is kept on the fragment, not in the arguments, so it need not be Serializable.
			fm.colorListener = l;
			fm.setArguments(args);
			return fm;
		}

		private Companion() {
		}

		/**
		 * Only the static Companion field calls this; it just delegates to the private
		 * constructor.
		 */
		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
