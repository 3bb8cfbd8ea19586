/*
 * Builds a ListView of font names from the .ttf and .otf files under /system/fonts, with a
 * "default" entry first. A tap passes the entry's path to the listener given to
 * Companion.newInstance, and the close button returns to the previous menu through the card's
 * closeMenu.
 */
package galvinex.com.gcard.menu.text;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import galvinex.com.gcard.R;
import galvinex.com.gcard.menu.BaseMenuFragment;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Font menu: the system typeface ("default") and the font files of the device; a tap hands the
 * chosen one's path to the listener.
 */
public final class TextFontFragment extends BaseMenuFragment {
	public static final Companion Companion = new Companion();
	/**
	 * Read each time the view is created, so the list shows whatever fonts the device has at that
	 * moment.
	 */
	private static final File FONTS_DIR = new File("/system/fonts");
	private OnFontSelectedListener fontListener;

	public interface OnFontSelectedListener extends Serializable {
		void onFontSelected(String path);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_menu_font, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The listener is captured once here, and the click handler uses this copy.
		final OnFontSelectedListener listener = fontListener;
		final List<String> paths = new ArrayList<>();
		final List<String> names = new ArrayList<>();
		// The path "default" stands for the system typeface and always sits at position 0, ahead
		// of the files.
		paths.add("default");
		names.add(getString(R.string.gcard_font_default));
		// listFiles returns null when the folder cannot be read, and then only the default entry
		// is shown.
		File[] files = FONTS_DIR.listFiles((dir, name) -> name.endsWith(".ttf") || name.endsWith(".otf"));
		if (files != null) {
			for (File file : files) {
				paths.add(file.getAbsolutePath());
				// Both accepted extensions have four characters, so cutting four gives the name:
				// "Roboto-Regular.ttf" becomes "Roboto-Regular".
				names.add(file.getName().substring(0, file.getName().length() - 4));
			}
		}
		ListView fonts = view.findViewById(R.id.fonts);
		fonts.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
		// paths and names are filled in step, so a position in the list picks the matching path.
		fonts.setOnItemClickListener((parent, item, position, id) -> listener.onFontSelected(paths.get(position)));
		((ImageView) view.findViewById(R.id.btn_close)).setOnClickListener(v -> getCardFragment().closeMenu());
	}

	public static final class Companion {
		private Companion() {
		}

		/** textSize: the current sticker's text size, null without one; the menu offers fonts only. */
		public TextFontFragment newInstance(OnFontSelectedListener listener, Float textSize) {
			TextFontFragment fragment = new TextFontFragment();
			Bundle args = new Bundle();
			// The listener is held in a field, not in the arguments Bundle.
			fragment.fontListener = listener;
			fragment.setArguments(args);
			return fragment;
		}
	}
}
