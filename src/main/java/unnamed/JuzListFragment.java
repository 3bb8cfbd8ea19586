/*
 * Shows the juz title list, first from the local table and then from the server. loadData reads
 * all stored titles, shows them and closes the progress dialog, then requests titles newer than
 * the stored last-modified date. A non-empty server reply replaces the whole table and refreshes
 * the list, while the saved date is updated on any non-null reply.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.galvinex.solat.juz.entity.JuzList;
import com.galvinex.solat.juz.entity.JuzTitleItem;

import csu.org.dependency.volley.DefaultApplication;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JuzListFragment extends BaseListFragment {

    public static JuzListFragment newInstance() {

        JuzListFragment fragment = new JuzListFragment();

        return fragment;
    }

    private void loadJuzFromServer(){
        final SuccessListener<JuzList> listener = new SuccessListener<JuzList>() {

            @Override
            public void onSuccess(final JuzList juzList) {

                // A null reply leaves both the table and the stored date unchanged.
                if(juzList == null)
                    return;

                // Stored as text and sent back as lastModifiedDate on the next request.
                mGeneralStorage.setLastModifiedDateJuz(juzList.lastModifiedDate + "");
                List<JuzTitleItem> items = juzList.contents;
                if(items!=null && items.size() > 0) {

                    // Every row is deleted before saving, so the table mirrors the latest reply.
                    // Chapters are renumbered from 1 in reply order; for example, the third item
                    // gets chapter 3.
                    new Delete().from(JuzTitleItem.class).execute();
                    int i = 0;
                    for (JuzTitleItem item : juzList.contents) {
                        i++;
                        item.chapter = i;
                        item.save();
                    }

                    // The database is updated even when the fragment is already destroyed; only
                    // the UI calls are skipped.
                    if(isDestroyed) return;


                    showTitles(juzList.contents);

                    dismissProgressDialog(juzList.contents);
                }
            }
        };

        JSONObject json = new JSONObject();
        try {

            // On a JSON failure the stack trace is printed and the request is still sent with
            // whatever the object holds.
            json.put("lastModifiedDate", mGeneralStorage.getLastModifiedDateJuz());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        GsonRequest<JuzList> listRequest = new GsonRequest<JuzList>(ApiUrls.apiUrl + "quran/juzinfos",JuzList.class, json.toString(), listener);
        DefaultApplication.getInstance().addToRequestQueue(listRequest);
    }


    @Override
    protected void loadData() {

        showProgressDialog();

        // Cached titles are shown at once, so the list is filled before the network reply arrives.
        List<JuzTitleItem> items = new Select().
                all().
                from(JuzTitleItem.class).
                execute();

        log("load quran title from db:"+(items == null?"null":items.size()+""));

        showTitles(items);

        dismissProgressDialog(items);

        loadJuzFromServer();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
