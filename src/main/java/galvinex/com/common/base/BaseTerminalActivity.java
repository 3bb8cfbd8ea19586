package galvinex.com.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import galvinex.com.common.R;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Hosts the screen whose fragment class the intent names under "fragment", with the other extras
 * as its arguments, under a title bar that shows the title, subtitle and the screen's menu.
 * The mode ("theme") is a set of flags: MODE_OWN_HEADER hides the title bar for a screen that
 * draws its own header (34 does). Screens opened from here stack over it; back closes them in turn.
 */
public class BaseTerminalActivity extends SupportActivity {

  public static final String EXTRA_FRAGMENT = "fragment";
  public static final String EXTRA_MODE = "theme";
  public static final int MODE_OWN_HEADER = 2;

  private Toolbar titleBar;
  private View titleView;

  /**
   * Opens the target in the host: a fragment class in a new host activity, an activity class as
   * itself; args go along as the fragment's arguments (or the activity's extras).
   */
  public static void open(Context context, Class<? extends Activity> host, Class<?> target, Bundle args, int mode) {
    if (context == null) {
      return;
    }
    Intent intent;
    if (Activity.class.isAssignableFrom(target)) {
      intent = new Intent(context, target);
    } else {
      intent = new Intent(context, host);
      intent.putExtra(EXTRA_FRAGMENT, target.getName());
      intent.putExtra(EXTRA_MODE, mode);
    }
    if (args != null) {
      intent.putExtras(args);
    }
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  public static void open(Context context, Class<?> target, Bundle args, int mode) {
    open(context, BaseTerminalActivity.class, target, args, mode);
  }

  public static void launch(Context context, Class<?> target, Bundle args, int mode) {
    open(context, target, args, mode);
  }

  @Override
  protected int K() {
    return R.id.terminal_container;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_base_terminal);
    titleBar = findViewById(R.id.terminal_title_bar);
    setSupportActionBar(titleBar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    titleBar.setNavigationOnClickListener(v -> onBackPressed());

    Intent intent = getIntent();
    if ((intent.getIntExtra(EXTRA_MODE, 0) & MODE_OWN_HEADER) != 0) {
      titleBar.setVisibility(View.GONE);
    }
    String name = intent.getStringExtra(EXTRA_FRAGMENT);
    if (savedInstanceState == null && name != null) {
      Fragment fragment = Fragment.instantiate(this, name, intent.getExtras());
      getSupportFragmentManager().beginTransaction().add(K(), fragment).commit();
    }
  }

  /** Shows a screen over the current one; back brings the current one back. */
  public void startFragment(Fragment fragment) {
    FragmentManager fm = getSupportFragmentManager();
    Fragment current = fm.findFragmentById(K());
    FragmentTransaction transaction = fm.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    if (current != null) {
      transaction.hide(current);
    }
    transaction.add(K(), fragment).addToBackStack(null).commitAllowingStateLoss();
  }

  public void showFragment(Fragment fragment) {
    startFragment(fragment);
  }

  public void setToolbarTitle(String title) {
    setTitle(title);
  }

  public void setSubTitle(String subTitle) {
    getSupportActionBar().setSubtitle(subTitle);
  }

  public ViewGroup getTitleBar() {
    return titleBar;
  }

  public ViewGroup getTitleBarContainer() {
    return titleBar;
  }

  /** Shows the view in the title bar in place of the title. */
  public void setTitleBarView(View view) {
    if (titleView != null) {
      titleBar.removeView(titleView);
    }
    titleView = view;
    getSupportActionBar().setDisplayShowTitleEnabled(view == null);
    if (view != null) {
      titleBar.addView(view);
    }
  }
}
