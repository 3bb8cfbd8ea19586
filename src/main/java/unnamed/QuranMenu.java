/*
 * Builds the Quran reader's drawer menu as a list of expandable groups shown through one
 * multi-type adapter. The constructor fills the daily verse, favourite, note and read groups, then
 * adds a juz group from the local database, fetching juz titles from QuranApi when the database
 * has none. Tapping a verse marks it read, jumps the fragment there, closes the drawer and logs
 * the parent group's title to Analytics. Tapping a group expands or collapses it, except for link
 * groups, which open the reader screen. The refresh methods rebuild one group from
 * FavouriteRepository through the sections list kept from construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvinex.solat.R;
import com.galvinex.solat.common.entity.Favouritable;
import com.galvinex.solat.general.WebFragment;
import com.galvinex.solat.juz.entity.JuzList;
import com.galvinex.solat.juz.entity.JuzTitleItem;
import com.galvinex.solat.quran.entity.QuranItem;
import com.galvinex.solat.storage.GeneralStorage;

import common.ie.SolatConfigs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import net.simonvt.menudrawer.MenuDrawer;

public final class QuranMenu {

	private static final int TYPE_GROUP = 0;
	private static final int TYPE_VERSE = 1;

	private final View menuView;
	private final RecyclerView recyclerView;
	private final Switch annotationSwitch;
	private final QuranDetailFragment2 fragment;

	/**
	 * Backing list handed to the adapter; groups appended to it later need notifyDataSetChanged to
	 * appear.
	 */
	private final ArrayList<HasItemType> menuItems;
	private final BaseMultiItemQuickAdapter<HasItemType, BaseViewHolder> adapter;
	private final DailyVerseHelper dailyVerseHelper;

	private final MenuGroup dailyVerseGroup;
	private final MenuGroup favouriteGroup;
	private final MenuGroup noteGroup;
	private final MenuGroup readGroup;
	private final MenuGroup certificateGroup;

	/**
	 * Kept so the refresh methods can rebuild groups after construction.
	 */
	private final List<ChapterInfo> sections;
	private final ChapterReadTracker readingTracker;

	/**
	 * Parallel to juzStartVerses: entry i is the chapter where juz i + 1 begins. Both arrays have
	 * 30 entries.
	 */
	private final int[] juzChapters = {
			1, 2, 2, 3,
			4, 4, 5, 6,
			7, 8, 9, 11,
			12, 15, 17, 18,
			21, 23, 25, 27,
			29, 33, 36, 39,
			41, 46, 51, 58,
			67, 78
	};

	/**
	 * Start verse paired with the chapter at the same index in juzChapters.
	 */
	private final int[] juzStartVerses = {
			1, 142, 253, 92,
			24, 148, 83, 111,
			88, 41, 94, 6,
			53, 2, 1, 75,
			1, 1, 21, 60,
			45, 31, 22, 32,
			47, 1, 31, 1,
			1, 1
	};

	public QuranMenu(final QuranDetailFragment2 fragment, final MenuDrawer drawer, List<? extends ChapterInfo> list) {
		this.fragment = fragment;
		this.sections = (List<ChapterInfo>) list;

		menuView = drawer.findViewById(R.id.mdMenu);
		dailyVerseHelper = new DailyVerseHelper(fragment.getContext());
		recyclerView = menuView.findViewById(R.id.recyclerView);
		annotationSwitch = menuView.findViewById(R.id.annoSwitch);

		menuItems = new ArrayList<>();

		dailyVerseGroup = new MenuGroup(R.string.daily_verse, R.drawable.ic_quran);
		favouriteGroup = new MenuGroup(R.string.favourite, R.drawable.btn_fav);
		noteGroup = new MenuGroup(R.string.note, R.drawable.btn_note);
		readGroup = new MenuGroup(R.string.read, R.drawable.btn_book);
		certificateGroup = new MenuGroup(R.string.certificate, R.drawable.btn_book);

		readingTracker = new ChapterReadTracker(fragment.getContext().getApplicationContext());

		// Groups appear in this order; the juz group and an optional certificate group are
		// appended after them by addJuzGroup.
		dailyVerseGroup.addAll(buildDailyVerses(list));
		menuItems.add(dailyVerseGroup);
		favouriteGroup.addAll(buildFavourites(list));
		menuItems.add(favouriteGroup);
		noteGroup.addAll(buildNotes(list));
		menuItems.add(noteGroup);
		readGroup.addAll(buildReadings(list));
		menuItems.add(readGroup);

		adapter = new BaseMultiItemQuickAdapter<HasItemType, BaseViewHolder>(menuItems) {
			{
				addItemType(TYPE_GROUP, R.layout.item_quran_menu_group);
				addItemType(TYPE_VERSE, R.layout.item_daily_verse);
			}

			// Group rows show an icon, a title and a count; verse rows show juz or chapter text,
			// plus a weekday and read-state colours when selected.
			@Override
			protected void convert(BaseViewHolder helper, HasItemType item) {
				if (helper == null || item == null) {
					return;
				}

				switch (item.getItemType()) {
					case TYPE_GROUP:
						MenuGroup menuGroup = (MenuGroup) item;
						helper.setImageResource(R.id.icon, menuGroup.getIconRes());
						helper.setTextResource(R.id.title, menuGroup.getTitleRes());

						// Link groups show no count; others show their sub-item count, or 0 when
						// there are none.
						String countStr = menuGroup.isLink() ? "" : "" + (menuGroup.getSubItems() != null ? menuGroup.getSubItems().size() : 0);
						helper.setText(R.id.count, countStr);
						break;
					case TYPE_VERSE:
						SelectableTitleItem titleItem = (SelectableTitleItem) item;

						if (titleItem.getTitle() instanceof JuzTitleItem) {
							// The juz row's chapter has already been remapped by addJuzGroup and
							// its index is the start verse, so juzNumber recovers the juz number.
							// For example, chapter 2 with verse 142 shows "Juz 2"; a pair that
							// matches no entry shows "Juz 0".
							helper.setText(R.id.title, "Juz " + juzNumber(titleItem.getTitle().getChapter(), titleItem.getIndex()));
							helper.setText(R.id.text, titleItem.getTitle().getTitle());
						} else {
							helper.setText(R.id.title, titleItem.getTitle().getTitle() + ", verse " + titleItem.getIndex());
							helper.setText(R.id.text, titleItem.getTitle().getEnglish() + " ("
											+ titleItem.getTitle().getChapter() + ": " + titleItem.getIndex() + ")"
							);
						}

						// Only daily verses are marked selected, so only they show a date.
						helper.setVisible(R.id.date, titleItem.isSelected());
						if (titleItem.isSelected()) {
							// date position
							int pos = helper.getLayoutPosition() - 1;
							// The offset assumes the daily verse group sits at position 0 and is
							// the expanded group. Its first sub-item, at position 1, gives offset
							// 0, and the one at position 3 gives -2. The date is formatted as a
							// full weekday name in the default locale.
							String text = new SimpleDateFormat("EEEE", Locale.getDefault()).format(DateUtils2.getDateByOffset(-pos));
							helper.setText(R.id.date, text);

							if (dailyVerseHelper.isRead(titleItem.getTitle().getChapter(), titleItem.getIndex())) {
								helper.setTextColorRes(R.id.title, R.color.grayer_text);
								helper.setTextColorRes(R.id.text, R.color.grayer_text);
								helper.setTextColorRes(R.id.date, R.color.grayer_text);
							} else {
								helper.setTextColorRes(R.id.title, R.color.black);
								helper.setTextColorRes(R.id.text, R.color.gray_text);
								helper.setTextColorRes(R.id.date, R.color.gray_text);
							}
						}
						break;
				}
			}
		};

		Context context = menuView.getContext();
		recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(adapter);
		recyclerView.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
				// Looks up the tapped item by its current adapter position, so expanded sub-items
				// are counted.
				HasItemType item = QuranMenu.this.getAdapter().getData().get(position);
				if (item instanceof SelectableTitleItem) {
					SelectableTitleItem titleItem = (SelectableTitleItem) item;
					int chapter = titleItem.getTitle().getChapter();
					int v = titleItem.getIndex();

					// Every verse tap marks the verse read in DailyVerseHelper, whichever group it
					// was tapped in.
					dailyVerseHelper.markRead(chapter, v);
					// jumpTo takes a 0-based chapter index, while getChapter is 1-based.
					QuranMenu.this.fragment.jumpTo(chapter - 1, v);

					drawer.closeMenu();

					// event
					int parentPosition = QuranMenu.this.getAdapter().getParentPosition(item);
					// Analytics lookup runs after navigation, and its exceptions are caught, so a
					// bad parent position cannot undo the jump.
					try {
						HasItemType parent = QuranMenu.this.getAdapter().getData().get(parentPosition);
						if (!(parent instanceof MenuGroup)) {
							return;
						}

						Context ctx = QuranMenu.this.fragment.getContext();
						Analytics.logEvent(ctx, "QuranMenu", ctx.getString(((MenuGroup) parent).getTitleRes()));
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (item instanceof MenuGroup) {
					MenuGroup menuGroup = (MenuGroup) item;

					// Only the certificate group is set as a link, in addJuzGroup.
					if (menuGroup.isLink()) {
						Navigator.Companion navigator = Navigator.Companion;
						Context context = QuranMenu.this.fragment.getContext();
						navigator.openFragment(context, "unnamed.ReaderActivity", 9, null);
						return;
					}

					if (menuGroup.isExpanded()) {
						QuranMenu.this.getAdapter().collapse(position);
					} else {
						QuranMenu.this.getAdapter().expand(position);
					}
				}
			}
		});

		final QuranMenu main = this;
		menuView.findViewById(R.id.btn_annotation).setOnClickListener(view -> {
			String langStr = "tajweed-en.html";
			GeneralStorage storage = new GeneralStorage(main.fragment.getContext());
			// A language code of 2 selects the Indonesian page; any other value keeps the English
			// page. Both pages load from the app's assets.
			if (storage.getLang() == 2) {
				langStr = "tajweed-id.html";
			}
			String url = "file:///android_asset/html/" + langStr;

			final WebFragment.Launcher launcher = WebFragment.Launcher;
			Context ctx = main.fragment.getContext();
			launcher.launch(ctx, url);
		});

		List<JuzTitleItem> juzTitles = loadJuzTitles();
		addJuzGroup(juzTitles);
		// The fetch runs only when the database holds no juz titles; reset passes "0" as the
		// last-modified date, and the callback then adds the group.
		if (juzTitles.isEmpty()) {
			refreshJuz(true);
		}
	}

	/**
	 * Ensures a stored verse exists for each day slot from 0 to getDailyVerseDays() + 1, then
	 * turns the stored chapter and verse pairs into selected menu items. For example, 7 days gives
	 * slots 0 to 8.
	 */
	private List<SelectableTitleItem> buildDailyVerses(List<? extends ChapterInfo> list) {
		DailyVerseHelper dailyVerseHelper = new DailyVerseHelper(fragment.getContext());
		int maxDays = (new GeneralStorage(fragment.getContext())).getDailyVerseDays() + 1;

		// Populate daily verse in advance
		for (int i = 0; i <= maxDays; i++) {
			if (dailyVerseHelper.getVerse(i) == null) {
				// Picks a random 0-based chapter index and a random 0-based verse index below its
				// verse total. An empty chapter list, or a chapter with 0 verses, makes nextInt
				// throw an IllegalArgumentException.
				int chapIdx = Math.abs(new Random().nextInt(list.size()));
				int maxVerse = list.get(chapIdx).getTotalVerse();

				int verIdx = Math.abs(new Random().nextInt(maxVerse));
				dailyVerseHelper.setVerse(i, chapIdx, verIdx);
			}

			if (i == maxDays) {
				break;
			}
		}

		List<Integer[]> indices = dailyVerseHelper.getVerses();
		List<SelectableTitleItem> items = new ArrayList<>();
		for (Integer[] indice : indices) {
			// chapterIdx, verseIdx
			ChapterInfo section = list.get(indice[0]);
			// Stored verse indices are 0-based; menu items use 1-based verses.
			int index = indice[1].intValue() + 1;

			SelectableTitleItem item = new SelectableTitleItem(section, index);
			item.setSelected(true);
			items.add(item);
		}

		return items;
	}

	/**
	 * QuranItem.chapter is 1-based, hence the chapter - 1 index into list; verse is used as
	 * stored. buildNotes and buildReadings follow the same pattern.
	 */
	private List<SelectableTitleItem> buildFavourites(List<? extends ChapterInfo> list) {
		// favourite
		FavouriteRepository favRepo = new FavouriteRepository();
		List<SelectableTitleItem> items = new ArrayList<>();
		for (QuranItem quranItem : favRepo.getFavourites()) {
			SelectableTitleItem item = new SelectableTitleItem(
					list.get(quranItem.chapter - 1),
					quranItem.verse
			);
			items.add(item);
		}
		return items;
	}

	private List<SelectableTitleItem> buildNotes(List<? extends ChapterInfo> list) {
		// note
		FavouriteRepository favRepo = new FavouriteRepository();
		List<SelectableTitleItem> items = new ArrayList<>();
		for (QuranItem quranItem : favRepo.getNotedItems()) {
			SelectableTitleItem item = new SelectableTitleItem(
					list.get(quranItem.chapter - 1),
					quranItem.verse
			);
			items.add(item);
		}
		return items;
	}

	private List<SelectableTitleItem> buildReadings(List<? extends ChapterInfo> list) {
		// read
		FavouriteRepository favRepo = new FavouriteRepository();
		List<SelectableTitleItem> items = new ArrayList<>();

		for (QuranItem quranItem : favRepo.getTickedItems()) {
			SelectableTitleItem item = new SelectableTitleItem(
					list.get(quranItem.chapter - 1),
					quranItem.verse
			);
			items.add(item);
		}
		return items;
	}

	private List<JuzTitleItem> loadJuzTitles() {
		return new Select().all().from(JuzTitleItem.class).execute2();
	}

	/**
	 * With reset true the server gets "0" as the last-modified date; otherwise it gets the stored
	 * date.
	 */
	private void refreshJuz(boolean reset) {
		final GeneralStorage storage = new GeneralStorage(fragment.getContext());

		// A null result or empty contents leaves both the database and the menu untouched.
		SuccessListener<JuzList> callback = result -> {
			if (result == null) {
				return;
			}

			List<JuzTitleItem> contents = result.contents;
			if (contents != null && contents.size() > 0) {
				// All stored juz titles are deleted before the new ones are saved, so the table
				// holds only this response.
				new Delete().from(JuzTitleItem.class).execute2();
				storage.setLastModifiedDateJuz("" + result.lastModifiedDate);

				int counter = 0;
				for (JuzTitleItem item : result.contents) {
					// Items are numbered 1, 2, 3 in response order, and that juz number is what
					// gets saved; addJuzGroup then overwrites the in-memory value with a chapter
					// number.
					item.chapter = ++counter; // juz number
					item.save();
				}

				// The rows are already saved, so a destroyed fragment only skips the UI update.
				if (fragment.isDestroyed()) {
					return;
				}

				addJuzGroup(result.contents);
				adapter.notifyDataSetChanged();
			}
		};

		QuranApi api = new QuranApi();
		if (reset) {
			api.fetchJuzInfos("0", callback);
		} else {
			api.fetchJuzInfos(storage.getLastModifiedDateJuz(), callback);
		}
	}

	/**
	 * Does nothing for an empty list, so neither the juz group nor the certificate group is added.
	 * Each item's chapter must hold its juz number from 1 to 30 on entry, and it is replaced in
	 * place by that juz's starting chapter. The start verse is taken by list position instead. For
	 * example, a first item with chapter 3 becomes chapter 2 with verse 1. More than 30 items, or
	 * a chapter outside 1 to 30, throws ArrayIndexOutOfBoundsException.
	 */
	private void addJuzGroup(List<? extends JuzTitleItem> juzTitleItems) {
		if (!juzTitleItems.isEmpty()) {
			MenuGroup juzGroup = new MenuGroup(R.string.juz, R.drawable.ic_juz);
			int juzIndex = 0;

			for (JuzTitleItem item : juzTitleItems) {
				item.chapter = juzChapters[item.chapter - 1];

				int verse = juzStartVerses[juzIndex++];
				SelectableTitleItem subItem = new SelectableTitleItem(item, verse);
				juzGroup.addSubItem(subItem);
			}

			menuItems.add(juzGroup);

			SolatConfigs configs = new SolatConfigs(fragment.getContext());
			// The certificate group appears only when the stored certificate count is above 0, and
			// it is made a link so that tapping it opens the reader.
			int completed = configs.get(SolatConfigs.Keys.INSTANCE.getCertificateKey(), 0);
			if (completed > 0) {
				certificateGroup.setLink(true);
				menuItems.add(certificateGroup);
			}
		}
	}

	/**
	 * Linear search for the index where both the chapter and the start verse match; it returns the
	 * 1-based juz number, or 0 when nothing matches.
	 */
	private int juzNumber(int chapter, int verse) {
		for (int i = 0; i < juzChapters.length; i++) {
			if (juzChapters[i] == chapter && juzStartVerses[i] == verse) {
				return i + 1;
			}
		}
		return 0;
	}

	public BaseMultiItemQuickAdapter<HasItemType, BaseViewHolder> getAdapter() {
		return adapter;
	}

	public int[] getJuzChapters() {
		return juzChapters;
	}

	public QuranDetailFragment2 getFragment() {
		return fragment;
	}

	public DailyVerseHelper getDailyVerseHelper() {
		return dailyVerseHelper;
	}

	/**
	 * The state is set before l is attached, so l is not notified of this change, though a
	 * listener attached earlier would be.
	 */
	public void setAnnotationChecked(boolean checked, CompoundButton.OnCheckedChangeListener l) {
		annotationSwitch.setChecked(checked);
		annotationSwitch.setOnCheckedChangeListener(l);
	}

	public void refreshFavourites(Favouritable item) {
		// Expanded groups are collapsed first, so the adapter data holds no sub-items of the old
		// list while the group is rebuilt.
		adapter.collapseAll();
		favouriteGroup.clear();
		favouriteGroup.addAll(buildFavourites(sections));
		adapter.notifyDataSetChanged();
	}

	public void refreshNotes(Favouritable item) {
		adapter.collapseAll();
		noteGroup.clear();
		noteGroup.addAll(buildNotes(sections));
		adapter.notifyDataSetChanged();
	}

	public void refreshReadings(Favouritable item) {
		adapter.collapseAll();
		readGroup.clear();
		readGroup.addAll(buildReadings(sections));
		adapter.notifyDataSetChanged();
	}
}
