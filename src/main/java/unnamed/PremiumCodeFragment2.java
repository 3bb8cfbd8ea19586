/*
 * Shows the stored premium code with its expiry and lets the user reset it. On view creation it
 * binds three views and builds an AccessChecker, then branches. A null or blank stored code is
 * cleared, the terminal is launched through PremiumCodeFragment's companion, and the hosting
 * activity is finished. A present code is sent to PremiumCodeSync, and a successful response
 * writes the returned code and expiry to the views and saves them. On both branches, the views are
 * then filled from the stored values, and the reset button is wired to clear the code and relaunch
 * the terminal.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvinex.solat.common.fragment.BaseFragment;
import com.galvinex.terminal.TerminalActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class PremiumCodeFragment2 extends BaseFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Cache from view id to view, emptied in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * These views are assigned in onViewCreated; each read checks for null and raises an
     * uninitialized-property error if it happens earlier.
     */
    private TextView valueView;
    private TextView expiredTimeView;
    private View resetButton;

    /**
     * Read through getBillingConfigs, which throws while the field is unset; a new instance is set
     * on each onViewCreated.
     */
    public AccessChecker billingConfigs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(2131493066, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View valueView = view.findViewById(R.id.premium_code_value);
        // Each view is required: a missing id fails the Kotlin null check before billingConfigs is
        // set.
        Intrinsics.checkNotNullExpressionValue(valueView,
                "view.findViewById(R.id.premium_code_value)");
        this.valueView = (TextView) valueView;
        View premiumCodeExpiredTimeView = view.findViewById(R.id.premium_code_expired_time);
        Intrinsics.checkNotNullExpressionValue(premiumCodeExpiredTimeView,
                "view.findViewById(R.id.premium_code_expired_time)");
        this.expiredTimeView = (TextView) premiumCodeExpiredTimeView;
        View premiumCodeResetButtonView = view.findViewById(R.id.premium_code_reset_btn);
        Intrinsics.checkNotNullExpressionValue(premiumCodeResetButtonView,
                "view.findViewById(R.id.premium_code_reset_btn)");
        this.resetButton = premiumCodeResetButtonView;

        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // getBillingConfigs can only be used after this line within this method.
        setBillingConfigs(new AccessChecker(context));

        String premiumCode = getBillingConfigs().getPremiumCode();
        // Null and blank codes are handled the same way.
        if (premiumCode == null || StringUtils.isBlank(premiumCode)) {
            // reset premium code
            getBillingConfigs().savePremiumCode("", "", true);
            // The code is cleared before the terminal opens, and the activity is finished only if
            // one is attached.
            PremiumCodeFragment.Companion companion = PremiumCodeFragment.Companion;
            Context context1 = getContext();
            Intrinsics.checkNotNullExpressionValue(context1, "context");
            companion.launchTerminal(context1);
            Activity activity = l();
            if (activity != null) {
                activity.finish();
            }
        } else {
            PremiumCodeSync premiumCodeSync = new PremiumCodeSync();
            // On success the returned code, expiry and lifetime flag are shown and saved. onError
            // only checks its message, leaving the views and the stored code unchanged.
            premiumCodeSync.requestPremiumCode(premiumCode, new PremiumCodeCallback() {
                @Override
                public void onSuccess(String premiumCode, boolean isLifetime,
                        String premiumExpiredTime) {
                    Intrinsics.checkNotNullParameter(premiumCode, "premiumCode");
                    Intrinsics.checkNotNullParameter(premiumExpiredTime, "premiumExpiredTime");
                    TextView $this$apply = PremiumCodeFragment2.this.valueView;
                    if ($this$apply == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("premium_code_value");
                    }
                    $this$apply.setText(premiumCode);
                    TextView $this$apply1 = PremiumCodeFragment2.this.expiredTimeView;
                    if ($this$apply1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("premium_code_expired_time");
                    }
                    $this$apply1.setText(premiumExpiredTime);
                    // update premium code
                    getBillingConfigs().savePremiumCode(premiumCode, premiumExpiredTime, isLifetime);
                }

                @Override
                public void onError(String msg) {
                    Intrinsics.checkNotNullParameter(msg, "msg");
                }
            });
        }

        // Runs on both branches, including right after a reset, and fills the views from whatever
        // is stored at this point.
        TextView valueTextView = this.valueView;
        if (valueTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("premium_code_value");
        }
        valueTextView.setText(getBillingConfigs().getPremiumCode());
        TextView expiredTimeTextView = this.expiredTimeView;
        if (expiredTimeTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("premium_code_expired_time");
        }
        expiredTimeTextView.setText(getBillingConfigs().getPremiumCodeExpiredTime());
        View resetButton = this.resetButton;
        if (resetButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("premium_code_reset_btn");
        }
        resetButton.setOnClickListener(v -> onResetClick(PremiumCodeFragment2.this, v));
    }

    private static final void onResetClick(PremiumCodeFragment2 this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Same reset sequence as the blank-code branch of onViewCreated: clear the code, launch
        // the terminal, then finish the activity if one is attached.
        this$0.getBillingConfigs().savePremiumCode("", "", true);
        PremiumCodeFragment.Companion companion = PremiumCodeFragment.Companion;
        Context context = this$0.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        companion.launchTerminal(context);
        Activity activity = this$0.l();
        if (activity != null) {
            activity.finish();
        }
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    public final AccessChecker getBillingConfigs() {
        AccessChecker accessChecker = this.billingConfigs;
        if (accessChecker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingConfigs");
        }
        return accessChecker;
    }

    public final void setBillingConfigs(AccessChecker billingConfigs) {
        Intrinsics.checkNotNullParameter(billingConfigs, "<set-?>");
        this.billingConfigs = billingConfigs;
    }

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final void launchTerminal(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Hosts PremiumCodeFragment2 in TerminalActivity; the null and 34 arguments are passed
            // through as given.
            TerminalActivity.Companion.start(context, PremiumCodeFragment2.class, null, 34);
        }
    }
}
