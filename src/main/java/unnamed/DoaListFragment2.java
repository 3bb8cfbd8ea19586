/*
 * Lists doa titles numbered from 1 and opens the tapped one as a DoaFragment over the same list,
 * so that page can swipe to its neighbours. The list travels in the arguments under "extra_data":
 * newInstance stores it and onCreate reads it back, so the fragment must be built through
 * newInstance.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galvinex.solat.R;
import com.galvinex.solat.doa.entity.DoaItem;

import galvinex.com.common.base.BaseTerminalActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the doa tab: the titles of the doas of one type, numbered in their order.
 */
public class DoaListFragment2 extends BaseFragment {
	private List<DoaItem> items;

	public static DoaListFragment2 newInstance(ArrayList<DoaItem> items) {
		DoaListFragment2 fragment = new DoaListFragment2();
		Bundle args = new Bundle();
		args.putSerializable("extra_data", items);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments survive the fragment being recreated, so the list is restored here after the
		// system rebuilds it.
		items = (List<DoaItem>) getArguments().getSerializable("extra_data");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_doa_list, container, false);
		ListView listview = (ListView) rootView.findViewById(R.id.doa_secondary_list);
		listview.setAdapter(new DoaAdapter(getHostActivity()));
		listview.setOnItemClickListener((parent, view, position, id) ->
			((BaseTerminalActivity) _mActivity).startFragment(DoaFragment.newInstance(items, position)));
		return rootView;
	}

	class DoaAdapter extends BaseAdapter {
		private Context context;

		DoaAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			// A null list shows no rows instead of failing.
			return items == null ? 0 : items.size();
		}

		@Override
		public DoaItem getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.doa_secondary_item, parent, false);
			}
			DoaItem item = getItem(position);
			((TextView) convertView.findViewById(R.id.doa_item_index)).setText(position + 1 + ".");
			((TextView) convertView.findViewById(R.id.doa_item_title)).setText(item.getTitle(mGeneralStorage.getLang()));
			return convertView;
		}
	}
}
