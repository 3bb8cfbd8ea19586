/*
 * Shows a list of prayer items: once its view exists it fills the adapter from the local database,
 * then asks the server for content newer than the stored last-modified date. A successful reply
 * replaces every stored PrayerItem row and the list shown; reload repeats only the server request.
 * The adapter sorts items by title, numbers them and adds the localized title word to each, and a
 * tap opens DoaFragment on the same list. The presenter made in onViewCreated supplies the error
 * listener for requests, so loading starts only after it exists.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.activeandroid.query.Delete;
import com.galvinex.solat.R;
import com.galvinex.solat.prayer.PrayerItem;
import com.galvinex.solat.prayer.PrayerList;

import csu.org.dependency.volley.DefaultApplication;

import galvinex.com.common.base.BaseTerminalActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PrayerFragment extends BaseFragment implements Reloadable {
	private ContentLoader prayerPresenter;
	private PrayerAdapter adapter;
	private String prayerTitle;

	/**
	 * Requires onCreateView to have built the adapter and setItems to have been given a list;
	 * before that, items is null.
	 */
	@Override
	public boolean isEmpty() {
		return adapter.getItems().isEmpty();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_prayer, container, false);
		getHostActivity().setTitle(R.string.main_prayer);
		// The word is read before the adapter is built because setItems uses it for every title.
		prayerTitle = getString(R.string.prayer_title_msg);
		ListView listview = (ListView) rootView.findViewById(R.id.prayer_list);
		listview.setAdapter(adapter = new PrayerAdapter(getHostActivity()));
		// DoaFragment receives the adapter's sorted, retitled list, so the tapped position indexes
		// that list directly.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> p, View v, int position, long id) {
				((BaseTerminalActivity) _mActivity).startFragment(DoaFragment.newInstance(adapter.getItems(), position));
			}
		});
		return rootView;
	}

	@Override
	protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
		super.onFragmentResult(requestCode, resultCode, data);
	}

	@Override
	protected void onFragmentResume() {
		super.onFragmentResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		prayerPresenter = new ContentLoader(this);
		prayerPresenter.attach(this);
		loadData();
	}

	@Override
	public void reload() {
		loadPrayerFromServer();
	}
	private void loadData() {
		showProgressDialog();
		FavouriteRepository favouriteRepository = new FavouriteRepository();
		List<PrayerItem> prayerItems = favouriteRepository.getPrayers(mGeneralStorage.getLang());
		// With no local rows the stored date is cleared, so the request sends an empty
		// lastModifiedDate instead of a date that matches no saved content.
		if (prayerItems == null || prayerItems.isEmpty()) {
			mGeneralStorage.setLastModifiedDatePrayer("");
		}
		log("load quran title from db:" + (prayerItems == null ? "null" : prayerItems.size() + ""));
		adapter.setItems(prayerItems);
		dismissProgressDialog(prayerItems);
		loadPrayerFromServer();
	}
	private void loadPrayerFromServer() {
		// load prayers
		SuccessListener<PrayerList> prayerTitlesSuccessListener = new SuccessListener<PrayerList>() {
			@Override
			public void onSuccess(PrayerList prayerList) {
				// A null reply changes nothing; a reply whose contents are empty still stores its
				// date but leaves the rows and list untouched.
				if (prayerList == null){
					return;
				}
				mGeneralStorage.setLastModifiedDatePrayer(prayerList.lastModifiedDate + "");
				List<PrayerItem> items = prayerList.contents;
				if (items != null && items.size() > 0) {
					// All old rows are deleted first so the table holds only this reply, saved
					// with indexes 0, 1, 2 in server order.
					new Delete().from(PrayerItem.class).execute();
					int i = 0;
					for (PrayerItem prayer : prayerList.contents) {
						prayer.index = i;
						prayer.save();
						i++;
					}
					// Rows are saved even after the fragment is destroyed; only the list update
					// and the dialog are skipped.
					if (isDestroyed){
						return;
					}
					adapter.setItems(prayerList.contents);
					dismissProgressDialog(prayerList.contents);
				}
			}
		};
		final String url = ApiUrls.apiUrl + "prayer/content";
		JSONObject postData = new JSONObject();
		try {
			// If the date cannot be added, the body is sent as an empty JSON object.
			postData.put("lastModifiedDate", mGeneralStorage.getLastModifiedDatePrayer());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The request carries the URL, the target class PrayerList, the JSON body, the success
		// listener and the presenter's error listener, and is queued on the application-wide
		// request queue.
		GsonRequest<PrayerList> request = new GsonRequest<PrayerList>(url, PrayerList.class, postData.toString(), prayerTitlesSuccessListener, prayerPresenter.getErrorListener());
		DefaultApplication.getInstance().addToRequestQueue(request);
	}

	class PrayerAdapter extends BaseAdapter {
		private List<PrayerItem> items;
		private Context context;

		public PrayerAdapter(Context context) {
			this.context = context;
		}

		public List<PrayerItem> getItems() {
			return items;
		}

		@Override
		public PrayerItem getItem(int position) {
			return items.get(position);
		}

		public void setItems(List<PrayerItem> items) {
			// Sorts in place by the title before the word is added, using case-sensitive
			// String.compareTo, so "Zuhur" sorts before "asar".
			Collections.sort(items, new Comparator<PrayerItem>() {
				@Override
				public int compare(PrayerItem lhs, PrayerItem rhs) {
					return lhs.prayerTitleText.compareTo(rhs.prayerTitleText);
				}
			});
			// The index is incremented before it is assigned, so the first sorted item gets 1,
			// replacing the 0-based index used when saving.
			int i = 0;
			for (PrayerItem item : items) {
				i++;
				item.index = i;
				// With the word "Prayer", "Morning" becomes "Morning Prayer"; any other word W
				// gives "W Morning". Titles are changed on the passed objects, so passing the same
				// objects again would add the word twice.
				if (prayerTitle.equalsIgnoreCase("prayer")) {
					item.prayerTitleText = item.prayerTitleText + " " + prayerTitle;
				} else {
					item.prayerTitleText = prayerTitle + " " + item.prayerTitleText;
				}
			}
			this.items = items;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return items == null ? 0 : items.size();
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row view is inflated only when none is offered for reuse; reused rows bring
			// their ViewHolder in the tag.
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.prayer_item, parent, false);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			PrayerItem item = getItem(position);
			// The number shown comes from the row position, not from item.index.
			holder.indexView.setText(position + 1 + ".");
			holder.titleView.setText(item.prayerTitleText);
			return convertView;
		}

		class ViewHolder {
			TextView titleView;
			TextView indexView;

			ViewHolder(View view) {
				titleView = (TextView) view.findViewById(R.id.prayer_item_title);
				indexView = (TextView) view.findViewById(R.id.prayer_item_index);
			}
		}
	}
}
