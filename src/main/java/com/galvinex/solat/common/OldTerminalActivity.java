/*
 * Hosts a single content screen chosen from intent extras, below a title bar, with the status bar
 * made transparent and the layout drawn behind it. onCreate sets the layout, adjusts the window,
 * applies an optional title, then builds one fragment from "extra_data", "extra_index",
 * "extra_chater" and "extra_fragment" and hands it to L. K supplies terminal_place_holder as the
 * container id.
 */
package com.galvinex.solat.common;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvinex.solat.R;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import unnamed.DoaDetailFragment;
import unnamed.DoaFragment;
import unnamed.JuzListFragment;
import unnamed.QuranDetailFragment2;

public class OldTerminalActivity extends SupportActivity {

  private TextView titleTextView;

  @Override
  protected int K() {
    return R.id.terminal_place_holder;
  }

  /**
   * Takes a View so it can be used as a click handler, and only finishes the activity.
   */
  public void close(View v) {
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_terminal);

    // On API 21 and later, the translucent flag is cleared and the status bar is drawn by the app
    // with colour 0, which is fully transparent, while content is laid out beneath it. Older
    // versions get the translucent status flag instead.
    if (Build.VERSION.SDK_INT >= 21) {
      Window window = getWindow();
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(0);
    } else {
      getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    }

    Intent intent = getIntent();
    titleTextView = (TextView) findViewById(R.id.title_bar_title);
    String title = intent.getStringExtra("extra_title");
    // Without an "extra_title" extra, the title keeps the layout's default text.
    if (title != null) {
      titleTextView.setText(title);
    }
    // Missing int extras default to 0. The chapter key is read exactly as spelled, so senders must
    // use "extra_chater".
    final List data = (List) intent.getSerializableExtra("extra_data");
    final int index = intent.getIntExtra("extra_index", 0);
    final int flag = intent.getIntExtra("extra_fragment", 0);
    final int chapter = intent.getIntExtra("extra_chater", 0);
    // which fragment to show is chosen by the "extra_fragment" value
    switch (flag) {
      // Only case 2 uses the chapter, and case 5 ignores the list and index. A value of 0, 3 or
      // any other unlisted number builds no fragment, leaving the placeholder empty.
      case 1:
        L(DoaDetailFragment.Companion.newInstance(data, index));
        break;
      case 2:
        QuranDetailFragment2 quranFragment = QuranDetailFragment2.newInstance2(data, index, chapter);
        L(quranFragment);
        break;
      case 4:
        DoaFragment doaListFragment = DoaFragment.newInstance(data, index);
        L(doaListFragment);
        break;
      case 5:
        JuzListFragment juzListFragment = JuzListFragment.newInstance();
        L(juzListFragment);
        break;
    }

  }
}
