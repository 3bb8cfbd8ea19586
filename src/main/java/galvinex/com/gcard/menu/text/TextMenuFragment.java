/*
 * Text menu that edits one TextSticker on the card: when its view is created it takes the sticker
 * whose id is in the arguments, or makes a new empty one, and adopts its colour. The textSticker
 * field is the shared target, and colour changes from the colour submenu and font picks from the
 * font submenu go through setColor and setFont, which relayout that sticker and ask the card
 * fragment to redraw. Selection listeners on the sticker view retarget the field and reopen an
 * open font picker, and the colour and font buttons re-read the selection before opening their
 * submenu. textColor outlives the selection and is applied to each new sticker.
 */
package galvinex.com.gcard.menu.text;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import galvinex.com.gcard.GreetingCardFragment;
import galvinex.com.gcard.R;
import galvinex.com.gcard.menu.BaseMenuFragment;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import sticker.StickerView;

import unnamed.TextSticker;
import unnamed.TransformableItem;

public final class TextMenuFragment extends BaseMenuFragment {
	/**
	 * 4278190080 is 0xFF000000, above Integer.MAX_VALUE, so the cast wraps it to the int -16777216
	 * with the same bits.
	 */
	public TextMenuFragment() {
		// opaque black
		this.textColor = (int) 4278190080L;
	}

	public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
	/**
	 * May be null; setColor and setFont then change no sticker but still refresh the card.
	 */
	private TextSticker textSticker;
	private int textColor;

	public final void setTextSticker(TextSticker sticker) {
		this.textSticker = sticker;
	}

	/**
	 * The colour is kept even with no current sticker, so the next createSticker uses it.
	 */
	public final void setColor(int color) {
		this.textColor = color;
		TextSticker sticker = this.textSticker;
		if (sticker != null) {
			sticker.setTextColor(this.textColor);
		}

		sticker = this.textSticker;
		if (sticker != null) {
			sticker.updateLayout();
		}

		this.getCardFragment().refreshStickerView();
	}

	public final int getColor() {
		return this.textColor;
	}

	/**
	 * Each call replaces the current target with a fresh empty sticker in textColor and adds it to
	 * the card, so later colour and font changes apply to it.
	 */
	public final void createSticker() {
		this.textSticker = new TextSticker(this.getContext(), null);
		TextSticker sticker = this.textSticker;
		if (sticker != null) {
			sticker.setText("");
		} else {
			Intrinsics.throwNpe();
		}

		sticker = this.textSticker;
		if (sticker != null) {
			sticker.setTextColor(this.textColor);
		} else {
			Intrinsics.throwNpe();
		}

		sticker = this.textSticker;
		if (sticker != null) {
			sticker.updateLayout();
		} else {
			Intrinsics.throwNpe();
		}

		GreetingCardFragment cardFragment = this.getCardFragment();
		sticker = this.textSticker;
		if (sticker != null) {
			cardFragment.addSticker(sticker);
		} else {
			Intrinsics.throwNpe();
		}

	}

	/**
	 * Each call builds and shows a new font fragment; the max text size is taken from the current
	 * sticker, or null when there is none.
	 */
	public final void showFontPicker() {
		Float value = null;
		TextSticker current = this.textSticker;
		if (current != null) {
			value = current.getMaxTextSize();
		}
		TextFontFragment fontFragment = TextFontFragment.Companion.newInstance(new TextFontFragment.OnFontSelectedListener() {
			@Override
			public void onFontSelected(String path) {
				Intrinsics.checkNotNullParameter(path, "path");
				TextMenuFragment.this.setFont(path);
			}
		}, value);
		this.getCardFragment().showMenu(fontFragment);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater != null ? inflater.inflate(R.layout.fragment_menu_text, container, false) : null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (this.getArguments() != null) {
			// A missing "id" gives -1. The cast requires that id to belong to a TextSticker.
			this.textSticker = (TextSticker) this.getCardFragment().getSticker(this.getArguments().getInt("id", -1));
		}

		// A found sticker lends its colour to the menu; with no sticker obtained, a new one is
		// created and becomes the target.
		if (this.textSticker != null) {
			TextSticker sticker = this.textSticker;
			if (sticker != null) {
				this.textColor = sticker.getTextColor();
			} else {
				Intrinsics.throwNpe();
			}
		} else {
			this.createSticker();
		}

		// Deselecting clears textSticker. Selecting a sticker that is not a TextSticker keeps the previous
		// one.
		this.getCardFragment().getStickerView().a(new StickerView.e() {
			@Override
			public void d(TransformableItem selected) {
				if (selected == null) {
					TextMenuFragment.this.setTextSticker((TextSticker) null);
				}

				if (selected instanceof TextSticker) {
					TextMenuFragment.this.setTextSticker((TextSticker) selected);
				}

			}
		});
		((ImageView)this._$_findCachedViewById(galvinex.com.gcard.R.id.btn_color)).setOnClickListener(new OnClickListener() {
			@Override
			public final void onClick(View it) {
				// The colour menu opens at textColor, and each colour change from it goes through
				// setColor, relayouting the current sticker and redrawing the card.
				TextColorFragment colorFragment = TextColorFragment.Companion.newInstance(
						TextMenuFragment.this.getColor(),
						new ColorPickerSeekBar.OnColorSeekBarChangeListener() {
							@Override
							public void onColorChanged(SeekBar seekBar, int color, boolean fromUser) {
								TextMenuFragment.this.setColor(color);
							}

							// Only colour changes matter; the touch start and stop callbacks do
							// nothing.
							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {
							}

							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {
							}
						});
				// The selection is re-read before the menu opens. A selected sticker that is not a TextSticker
				// leaves no current sticker.
				Object selected = TextMenuFragment.this.getCardFragment().getStickerView().d();
				TextMenuFragment.this.setTextSticker(selected instanceof TextSticker ? (TextSticker) selected : null);
				TextMenuFragment.this.getCardFragment().showMenu(colorFragment);
			}
		});

		// keep an open font picker in sync with the selected sticker
		this.getCardFragment().getStickerView().a(new StickerView.e() {
			@Override
			public void d(TransformableItem selected) {
				// Reopening through showFontPicker makes the open picker use whatever textSticker
				// holds at this point for its size value.
				BaseMenuFragment currentMenu = TextMenuFragment.this.getCardFragment().getCurrentMenu();
				if (currentMenu instanceof TextFontFragment) {
					TextMenuFragment.this.showFontPicker();
				}
			}
		});

		((ImageView)this._$_findCachedViewById(galvinex.com.gcard.R.id.btn_font)).setOnClickListener(new OnClickListener() {
			@Override
			public final void onClick(View it) {
				// Same selection re-read as the colour button, so the font picker targets the
				// selected text sticker or none.
				Object selected = TextMenuFragment.this.getCardFragment().getStickerView().d();
				TextMenuFragment.this.setTextSticker(selected instanceof TextSticker ? (TextSticker) selected : null);
				TextMenuFragment.this.showFontPicker();
			}
		});
		((ImageView)this._$_findCachedViewById(galvinex.com.gcard.R.id.btn_add)).setOnClickListener(new OnClickListener() {
			@Override
			public final void onClick(View it) {
				// Each tap adds another sticker, which becomes the target in place of the previous
				// one.
				TextMenuFragment.this.createSticker();
			}
		});
	}

	/**
	 * The exact string "default" picks Typeface.DEFAULT; any other string is taken as a font file
	 * path for Typeface.createFromFile.
	 */
	public final void setFont(String path) {
		Intrinsics.checkNotNullParameter(path, "path");
		if (Intrinsics.areEqual("default", (Object) path)) {
			TextSticker sticker = this.textSticker;
			if (sticker != null) {
				sticker.setTypeface(Typeface.DEFAULT);
			}
		} else {
			TextSticker sticker = this.textSticker;
			if (sticker != null) {
				sticker.setTypeface(Typeface.createFromFile(path));
			}
		}

		TextSticker sticker = this.textSticker;
		if (sticker != null) {
			sticker.updateLayout();
		}

		// The card is redrawn even when there was no sticker to change.
		this.getCardFragment().refreshStickerView();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this._$_clearFindViewByIdCache();
	}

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

		// As in the colour menu, a null entry is searched again and nothing is cached while
		// getView() is null.
		View view = (View)this.cachedViews.get(id);
		if (view == null) {
			View root = this.getView();
			if (root == null) {
				return null;
			}

			view = root.findViewById(id);
			this.cachedViews.put(id, view);
		}

		return view;
	}

	public static final class Companion {
		/**
		 * The id is read back in onViewCreated to find the sticker to edit.
		 */
		public final TextMenuFragment newInstance(int id) {
			TextMenuFragment fragment = new TextMenuFragment();
			Bundle args = new Bundle();
			args.putInt("id", id);
			fragment.setArguments(args);
			return fragment;
		}

		private Companion() {
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
