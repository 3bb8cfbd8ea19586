/*
 * Base screen showing one doa, prayer or Quran item, picked by index from the serializable list
 * passed under "extra_data". onCreate reads that list and the language and prepares the audio
 * player and the Arabic font; onCreateView records the item as last read, binds it through
 * QuranItemHolder, which plays the mp3 of a DoaItem, fills the Arabic, romaji and translation
 * views, and then applies the stored language and text size. Subclasses supply the detail fragment
 * to page to and the chapter title. Translations of QuranItem come from the local repository or
 * are fetched, saved and shown when the reply arrives.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvinex.solat.R;
import com.galvinex.solat.common.doa.IDoaItem;
import com.galvinex.solat.doa.entity.DoaItem;
import com.galvinex.solat.quran.entity.QuranItem;
import com.galvinex.solat.quran.entity.QuranTranslation;
import com.galvinex.solat.quran.entity.TranslationList;
import com.galvinex.solat.storage.GeneralStorage;

import java.util.List;

public abstract class QuranBaseFragment extends HeadButtonFragment implements ReadingSettingsListener {
	private List<IDoaItem> items;
	private IDoaItem currentItem;
	protected int lang;
	protected TextView arabicText;
	protected TextView romajiText;
	protected TextView translationText;
	protected TextView titleText;
	private Typeface arabicTypeface;

	private AudioPlayer audioPlayer;

	protected abstract QuranBaseFragment createDetailFragment();

	protected abstract String getChapterTitle(IDoaItem currentItem);

	/**
	 * Delegates to the subclass so HeadButtonFragment builds detail pages of the same kind.
	 */
	@Override
	protected me.yokeyword.fragmentation.b createFragment(Bundle savedInstanceState) {
		QuranBaseFragment currentFragment = createDetailFragment();
		return currentFragment;
	}

	@Override
	protected List<?> getItems() {
		return items;
	}

	protected boolean isRomajiVisible() {
		// Romaji is hidden only when the language code is "id".
		return !"id".equals(DateUtils3.getLanguageCode());
	}

	@Override
	public int getMenuId() {
		return R.menu.base_menu;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// One player per fragment; it is stopped in onDestroyView.
		audioPlayer = new AudioPlayer(getContext());
		Bundle bundle = getArguments();
		try {
			// If the font cannot be loaded, the error is printed, arabicTypeface stays null and
			// the text keeps its default font.
			arabicTypeface = Typeface.createFromAsset(getContext().getAssets(), "arabic.ttf");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Arguments must be present and hold a list of IDoaItem under "extra_data"; a missing
		// bundle throws a NullPointerException here.
		items = (List<IDoaItem>) bundle.getSerializable("extra_data");
		lang = mGeneralStorage.getLang();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_doa_detail, container, false);
		// index comes from the superclass and must lie within the list passed in.
		final IDoaItem doaItem = items.get(index);
		this.currentItem = doaItem;
		// Type 3 is stored as the last read doa, and every other type as the last read prayer,
		// each under its title in the current language.
		if (doaItem.getType() == 3) {
			mGeneralStorage.setLastReadDoa(doaItem.getTitle(lang));
		} else {
			mGeneralStorage.setLastReadPrayer(doaItem.getTitle(lang));
		}
		// The override starts playback whenever a DoaItem is bound, after the normal binding.
		final QuranItemHolder holder = new QuranItemHolder(view) {
			@Override
			protected void bindDoaItem(DoaItem doaItem) {
				super.bindDoaItem(doaItem);
				audioPlayer.play(doaItem.mp3Url());
			}
		};
		holder.setShareContainer(view);
		holder.bindItem(doaItem);
		view.findViewById(R.id.base_quran_item_view).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				holder.toggleButtons();
			}
		});

		final String name = getChapterTitle(doaItem);
		Analytics.logEvent(getContext(), "DoaRead", "chapter", name);
		titleText = (TextView) view.findViewById(R.id.quran_head_title);
		titleText.setText(name);
		arabicText = (TextView) view.findViewById(R.id.base_quran_item_arabic_tv);
		// The font is applied only when it was loaded in onCreate.
		if (arabicTypeface != null) {
			arabicText.setTypeface(arabicTypeface);
		}
		translationText = (TextView) view.findViewById(R.id.base_quran_item_translation_tv);
		romajiText = (TextView) view.findViewById(R.id.base_quran_item_romaji_tv);
		// set content
		arabicText.setText(doaItem.getArabic());
		romajiText.setText(doaItem.getRomaji());
		if (isRomajiVisible()) {
			romajiText.setVisibility(View.VISIBLE);
		} else {
			romajiText.setVisibility(View.GONE);
		}
		// Both calls come last because they write into the text views found above.
		onLanguageChanged(mGeneralStorage.getLang());
		onTextSizeChanged(mGeneralStorage.getTextSizeChange());
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (audioPlayer != null) {
			audioPlayer.stop();
		}
	}

	@Override
	public void onTextSizeChanged(float change) {
		Resources resources = getResources();
		// Each size is the resource integer times the stored factor; for example, 24 × 1.25 gives
		// 30 dip.
		arabicText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, resources.getInteger(R.integer.text_size_arabic) * change);
		romajiText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, resources.getInteger(R.integer.text_size_romaji) * change);
		translationText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, resources.getInteger(R.integer.text_size_englis) * change);
	}

	@Override
	public void onLanguageChanged(int lang) {
		// For a QuranItem the text is set here only when a saved translation exists; otherwise it
		// is set later by the fetch callback.
		if (currentItem instanceof QuranItem) {
			final QuranItem quranItem = (QuranItem) currentItem;
			// lang indexes the language code table and must be within its bounds.
			if (loadTranslation(quranItem, GeneralStorage.LanguageCodes.CODES[lang])) {
				translationText.setText(quranItem.translateText);
			}
		} else {
			// Other items switch language themselves and return the translation directly.
			currentItem.setLang(lang);
			translationText.setText(currentItem.getTranslate());
		}
	}

	/**
	 * load translation from server, return TRUE when find translation from db
	 */
	private boolean loadTranslation(final QuranItem quranItem, final String langCode) {
		FavouriteRepository favouriteRepository = new FavouriteRepository();
		QuranTranslation translation = favouriteRepository.findTranslation(quranItem, langCode);
		if (translation == null) {
			QuranApi quranApi = new QuranApi();
			// The fetch asks for one entry at the item's index using the stored language string,
			// but the saved row is tagged with langCode.
			quranApi.fetchTranslations(mGeneralStorage.getLangString(), quranItem.index, 1, new SuccessListener<TranslationList>() {
				@Override
				public void onSuccess(TranslationList translationList) {
					dismissProgressDialog();
					// Only a reply holding exactly one translation is used; zero or several leave
					// the text unchanged.
					if (translationList != null && translationList.contents != null && translationList.contents.size() == 1) {
						QuranTranslation translation = translationList.contents.get(0);
						translation.lang = langCode;
						translation.save();
						quranItem.translateText = translation.translateText;
						quranItem.shareUrl = translation.shareUrl;
						// update text view
						translationText.setText(quranItem.translateText);
					}
				}
			});
			// False means nothing is shown yet; the callback fills the view if a translation
			// arrives.
			return false;
		} else {
			quranItem.translateText = translation.translateText;
			quranItem.shareUrl = translation.shareUrl;
			return true;
		}
	}
}
