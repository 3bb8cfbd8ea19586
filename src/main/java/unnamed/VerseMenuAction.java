/*
 * Builds a bottom menu entry that, when tapped, opens a dialog listing every verse of the current
 * chapter and then closes its popup. Picking a row tells the reader fragment to select that verse
 * and closes the dialog. createView must run before the picker opens, because it stores the
 * fragment that the picker uses for the chapter, the verse count and the selection.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.galvinex.solat.R;

public class VerseMenuAction implements BottomMenuAction {
    private Fragment fragment;

    private void showVersePicker() {
        // The cast assumes the stored fragment is a ChapterReaderFragment. Any other type throws
        // ClassCastException here.
        final ChapterInfo chapterInfo = ((ChapterReaderFragment) fragment).getTitle();
        final int chapter = chapterInfo.getChapter();
        final ListView listView = (ListView) LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_simple_verse, null);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public Integer getItem(int position) {
                return position;
            }

            @Override
            public int getCount() {
                // There is one row per verse, so a total of zero gives an empty list.
                return chapterInfo.getTotalVerse();
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.simple_verse_item, parent, false);
                }

                TextView view = (TextView) convertView;
                // Positions start at zero while displayed verse numbers start at one. For example,
                // position 0 in chapter 2 is formatted with arguments 2 and 1.
                view.setText(view.getContext().getString(R.string.verse, chapter, position + 1));
                return convertView;
            }
        });
        final AlertDialog dialog = new AlertDialog.Builder(fragment.getContext())
                .setView(listView)
                .create();
        dialog.show();

        // selectVerse receives the zero-based row, which is one less than the verse number shown.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((ChapterReaderFragment) fragment).selectVerse(position);
                dialog.dismiss();
            }
        });
    }

    @Override
    public View createView(Fragment fragment, ViewGroup rootView, final PopupWindow popupWindow) {
        this.fragment = fragment;

        LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
        View view = inflater.inflate(R.layout.item_bottom_menu, rootView, false);

        ImageView icon = view.findViewById(R.id.item_bottom_menu_icon);
        icon.setImageResource(R.drawable.ic_verse_new);

        TextView title = view.findViewById(R.id.item_bottom_menu_label);
        title.setText(R.string.sentence);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVersePicker();
                popupWindow.dismiss();
            }
        });

        return view;
    }
}
