/*
 * Screen where a user enters a premium code and activates it. onViewCreated creates the
 * AccessChecker, binds the button and text field, and wires the button to onActiveButtonClick,
 * which sends non-blank input to PremiumCodeSync along with the shared callback. On success the
 * callback saves the code, expiry and subscription flag through the AccessChecker, launches the
 * terminal screen, and finishes the host activity. On error it shows the message in a long toast.
 * The views and billingConfigs are set only in onViewCreated, so the click handler and the
 * callback rely on it having run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.galvinex.solat.common.fragment.BaseFragment;
import com.galvinex.terminal.TerminalActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class PremiumCodeFragment extends BaseFragment {
  public static final Companion Companion = new Companion(null);
  /**
   * One listener object is reused for every request and reads fragment state when a result
   * arrives, so getContext() must still be non-null on success or the expression check throws.
   */
  private final PremiumCodeListener callback = new PremiumCodeListener() {
    @Override
    public void onError(String msg) {
      Intrinsics.checkNotNullParameter(msg, "msg");
      Toast.makeText(PremiumCodeFragment.this.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(String premiumCode, boolean activeSubscription, String premiumExpiredTime) {
      Intrinsics.checkNotNullParameter(premiumCode, "premiumCode");
      Intrinsics.checkNotNullParameter(premiumExpiredTime, "premiumExpiredTime");
      // The steps run in this order: save, launch, then finish. The host activity is finished only
      // if it is still non-null.
      PremiumCodeFragment.this.getBillingConfigs().savePremiumCode(premiumCode, premiumExpiredTime, activeSubscription);
      PremiumCodeFragment2.Companion companion = PremiumCodeFragment2.Companion;
      Context context = PremiumCodeFragment.this.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      companion.launchTerminal(context);
      Activity activity = PremiumCodeFragment.this.getHostActivity();
      if (activity != null) {
        activity.finish();
      }
    }
  };
  /**
   * Normally set through setBillingConfigs in onViewCreated and read through getBillingConfigs,
   * which throws while the field is unset.
   */
  public AccessChecker billingConfigs;
  private View premiumCodeActiveBtn;
  private EditText premiumCodeValue;
  /**
   * Emptied whenever the view is destroyed.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  /**
   * Static handler that receives the fragment explicitly. A null premiumCodeValue means
   * onViewCreated has not run, and it raises an uninitialized-property exception.
   */
  private static final void onActiveButtonClick(PremiumCodeFragment fragment, View view) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    EditText editText = fragment.premiumCodeValue;
    if (editText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("premium_code_value");
    }
    Editable text = editText.getText();
    Intrinsics.checkNotNullExpressionValue(text, "premium_code_value.text");
    // Blank text sends no request and shows no message.
    if (!StringUtils.isBlank(text)) {
      PremiumCodeSync sync = new PremiumCodeSync();
      EditText valueField = fragment.premiumCodeValue;
      if (valueField == null) {
        Intrinsics.throwUninitializedPropertyAccessException("premium_code_value");
      }
      // The field is read and checked again, and its current text becomes the code that is sent.
      // The outcome comes back through callback.
      sync.requestPremiumCode(valueField.getText().toString(), fragment.callback);
    }
  }

  public void _$_clearFindViewByIdCache() {
    this.viewCache.clear();
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    // Inflated against the container to get layout parameters but not attached, because the
    // fragment system adds the returned view itself.
    return layoutInflater.inflate(2131493009, viewgroup, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    _$_clearFindViewByIdCache();
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    Context context = getContext();
    Intrinsics.checkNotNullExpressionValue(context, "context");
    // A new AccessChecker is created on every view creation and replaces any earlier one.
    setBillingConfigs(new AccessChecker(context));
    View findViewById = view.findViewById(R.id.premium_code_active_btn);
    Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.premium_code_active_btn)");
    this.premiumCodeActiveBtn = findViewById;
    View findViewById2 = view.findViewById(R.id.premium_code_value);
    Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.premium_code_value)");
    this.premiumCodeValue = (EditText) findViewById2;
    View view2 = this.premiumCodeActiveBtn;
    if (view2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("premium_code_active_btn");
    }
    // The lambda captures this fragment and forwards the clicked view to the static handler.
    view2.setOnClickListener(it -> onActiveButtonClick(this, it));
  }

  /**
   * Returns the checker or throws an uninitialized-property exception, so the trailing return null
   * is never reached.
   */
  public final AccessChecker getBillingConfigs() {
    AccessChecker accessChecker = this.billingConfigs;
    if (accessChecker != null) {
      return accessChecker;
    }
    Intrinsics.throwUninitializedPropertyAccessException("billingConfigs");
    return null;
  }

  public final void setBillingConfigs(AccessChecker accessChecker) {
    Intrinsics.checkNotNullParameter(accessChecker, "<set-?>");
    this.billingConfigs = accessChecker;
  }

  /**
   * Static helpers that can be reached without an instance; the marker constructor only forwards
   * to the private one.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultconstructormarker) {
      this();
    }

    public final void launchTerminal(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Opens TerminalActivity hosting this fragment class with no extra arguments; the last value
      // is passed through unchanged.
      TerminalActivity.Companion.launch(context, PremiumCodeFragment.class, null, 34);
    }
  }
}
