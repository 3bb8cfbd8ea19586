/*
 * Drives the place directory end to end under Robolectric. A stored location and a granted
 * fine-location permission are set before the screen opens, then the map's marker views are polled
 * until the first search settles. The circle menu is then switched, the nearby button opens the
 * list through a started-for-result intent, and a row click opens the detail page. The helpers
 * share one pattern: open turns a started intent into a fully set-up host activity, and waitFor
 * steps the main looper until a condition holds or about five seconds pass.
 */
package com.galvinex.solat.directory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.galvinex.solat.R;
import com.galvinex.solat.storage.GeneralStorage;

import galvinex.com.common.base.BaseTerminalActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The place directory, opened by class name in the terminal host at a Kuala Lumpur location:
 * choosing mosques in the circle menu puts the mosques within 2 km on the map, nearest first; the
 * nearby list holds them, and tapping one opens its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectoryFragmentTest {

    @Test
    public void mosqueNearbyOpensItsDetail() throws Exception {
        BackendServer.startOnce();
        Location kualaLumpur = new Location("network");
        kualaLumpur.setLatitude(3.139);
        kualaLumpur.setLongitude(101.6869);
        // The location is stored and the permission granted before the screen opens, so the
        // directory's first search already has a position to search from.
        new GeneralStorage(RuntimeEnvironment.getApplication()).setLastKnownLocation(kualaLumpur, false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        Activity map = open(DirectoryFragment.class);
        ViewGroup markers = map.findViewById(R.id.map);
        waitFor(() -> markers.getChildCount() == 3); // halal food, the first search
        ViewGroup circleMenu = map.findViewById(R.id.circleMenu);
        // Two clicks pick mosques, first the menu's last child and then the child at index 1; both
        // indices follow the menu's child order, so reordering its items breaks this step.
        circleMenu.getChildAt(circleMenu.getChildCount() - 1).performClick();
        circleMenu.getChildAt(1).performClick();
        // The wait checks the first marker's text as well as the count, because the first search
        // also leaves three markers and a count alone would pass before the mosque results replace
        // them.
        waitFor(() -> markers.getChildCount() == 3 && text(markers, 0).equals("Masjid Negara"));
        assertEquals("Masjid Jamek Sultan Abdul Samad", text(markers, 1));
        assertEquals("Masjid India", text(markers, 2));

        map.findViewById(R.id.btn_nearby).performClick();
        // The list is started for result, so its intent comes from the map activity's shadow
        // rather than the application's queue.
        Activity list = open(shadowOf(map).getNextStartedActivityForResult().intent);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(3, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();

        // The detail page is started without a result, so its intent is taken from the
        // application's started-activity queue.
        Activity detail = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TextView phone = detail.findViewById(R.id.phone);
        // The phone text is polled as the sign that the detail data has arrived; the other fields
        // are read only after it is filled.
        waitFor(() -> phone.getText().length() > 0);
        assertEquals("Masjid Negara", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("Jalan Perdana, Tasik Perdana, 50480 Kuala Lumpur", ((TextView) detail.findViewById(R.id.address)).getText().toString());
        assertEquals("+60 3-2693 7784", phone.getText().toString());
        assertEquals("Open now", ((TextView) detail.findViewById(R.id.open_hour)).getText().toString());
    }

    private static String text(ViewGroup markers, int index) {
        return ((TextView) markers.getChildAt(index)).getText().toString();
    }

    /**
     * Relies on BaseTerminalActivity.open starting one activity on the application, whose intent
     * is then taken from the shadow queue and built.
     */
    private static Activity open(Class<?> fragment) {
        BaseTerminalActivity.open(RuntimeEnvironment.getApplication(), fragment, null, 0);
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * setup() runs the activity through create, start and resume, so its views are laid out and
     * clickable when returned.
     */
    private static Activity open(Intent intent) {
        return Robolectric.buildActivity(BaseTerminalActivity.class, intent).setup().get();
    }

    /**
     * Each round sleeps 100 ms of real time for work off the main thread, then moves the main
     * looper clock 100 ms; after 50 rounds, about 5 s, it returns without failing and leaves the
     * assertions to fail. The final idle runs any tasks already due so the views show the last
     * change.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
