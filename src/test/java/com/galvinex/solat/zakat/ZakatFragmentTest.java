/*
 * Opens the zakat screen in the terminal host, clicks through to a calculator fragment, types
 * 40000 as cash in the calculator's second row and reads the result dialog, then saves from the
 * options menu and checks the one row in the list. 2.5% of 40000 is 1000, which both the dialog
 * and the saved row show with two decimals.
 */
package com.galvinex.solat.zakat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvinex.solat.R;
import com.galvinex.terminal.TerminalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Cash entered in a new calculation gives 2.5% due above the nisab, and the saved calculation
 * shows in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ZakatFragmentTest {

    @Test
    public void calculatesAndSavesTheZakatDue() {
        TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), ZakatFragment.class, null, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TerminalActivity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        activity.findViewById(R.id.ab).performClick();
        // The idle lets the fragment change started by the click finish before the fragments are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // Index 1 is the fragment added after the first, at index 0.
        Fragment calculator = activity.getSupportFragmentManager().getFragments().get(1);
        // The cash value goes into the row at index 1 of the calculator's list, so reordering
        // those rows moves the input.
        RecyclerView rows = calculator.getView().findViewById(R.id.recyclerView);
        ((EditText) rows.getChildAt(1).findViewById(R.id.value)).setText("40000");
        calculator.getView().findViewById(R.id.btn_calculate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog shown is the result from the calculate click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // 40000 × 0.025 = 1000; both figures are checked as they appear with two decimals, and the
        // message itself is the failure text.
        assertTrue(message, message.contains("40000.00") && message.contains("1000.00"));
        dialog.dismiss();

        // Save is picked through the activity's options menu after the dialog is dismissed.
        shadowOf(activity).clickMenuItem(R.id.save);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Exactly one row, the calculation just saved.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Zakat due: 1000.00", ((TextView) list.getChildAt(0).findViewById(R.id.zakat_due)).getText().toString());
    }
}
