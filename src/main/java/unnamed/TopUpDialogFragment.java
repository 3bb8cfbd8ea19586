/*
 * Shows an insufficient-gold top-up screen on top of TopUpFragment. onViewCreated captures the
 * balance TextView and then lets the base class finish setup; applyLanguage writes the balance
 * into that view. The balance button opens CreditBalancePage. A back press finishes the host
 * activity, and a successful top-up pops the screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import galvinex.com.common.R;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class TopUpDialogFragment
  extends TopUpFragment
{
  private TextView balanceTextView;
  public Map<Integer, View> _$_findViewCache = new LinkedHashMap<Integer, View>();

  /**
   * Opens the balance page with this fragment's context. The context is checked for null
   * before use, since it is null when the fragment is detached.
   */
  private static final void onTopUpButtonClick(TopUpDialogFragment this$0, View it)
  {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    CreditBalancePage.Companion companion = CreditBalancePage.Companion;
    Context context = this$0.getContext();
    // If the fragment has no context, this throws a NullPointerException, so launch is never given
    // null.
    Intrinsics.checkNotNullExpressionValue(context, "context");
    companion.launch(context);
  }

  @Override
  public void _$_clearFindViewByIdCache()
  {
    this._$_findViewCache.clear();
  }
  
  @Override
  public boolean onBackPressedSupport()
  {
    // The host activity may already be gone, so it is null-checked; true is returned whether or
    // not anything was finished.
    Activity activity = getHostActivity();
    if (activity != null)
      activity.finish();
    return true;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    return inflater.inflate(R.layout.fragment_top_up_dialog, container, false);
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    _$_clearFindViewByIdCache();
  }

  @Override
  public void onTopUpSucceeded()
  {
    popForSwipeBack();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    Intrinsics.checkNotNullParameter(view, "view");
    View balanceView = view.findViewById(R.id.balanceTv);
    Intrinsics.checkNotNullExpressionValue(balanceView, "view.findViewById(R.id.balanceTv)");
    // Assigned only here, before super.onViewCreated, which shows the balance through applyLanguage.
    balanceTextView = (TextView) balanceView;
    super.onViewCreated(view, savedInstanceState);
    ((ImageView) view.findViewById(R.id.top_up_icon)).setImageResource(R.drawable.ic_insufficient_gold);
    ((TextView) view.findViewById(R.id.top_up_name)).setText(R.string.insufficient_gold);
    // The lambda passes this fragment to the static handler, which reads the fragment's context
    // only at click time.
    view.findViewById(R.id.btn_balance).setOnClickListener(clickedView -> onTopUpButtonClick(TopUpDialogFragment.this, clickedView));
  }

  @Override
  public void applyLanguage(int balance)
  {
    TextView balanceTv = balanceTextView;
    // Calling this before onViewCreated assigns the field throws rather than writing to a null
    // view; a balance of 250 is shown as the text "250".
    if (balanceTv == null)
      Intrinsics.throwUninitializedPropertyAccessException("balanceTv");
    balanceTv.setText(String.valueOf(balance));
  }
}
