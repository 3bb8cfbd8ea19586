/*
 * Adds a pay-per-view overlay to news fragments. onViewCreated captures the overlay and its close
 * button. showPayLayout logs analytics, shows the overlay, fills in the price, the credit balance
 * and a description, and wires the balance, pay, premium and close buttons. EventBus subscriptions
 * hide the overlay when a contribute-type purchase succeeds or premium is gained, and refresh the
 * balance label when the balance changes. Paying requires a logged-in user; otherwise login runs
 * first and opens the purchase page when it succeeds.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import galvinex.com.news.R;
import galvinex.com.news.entity.v2.Fees;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

public abstract class PayPerViewFragment extends BaseNewsFragment {

    /**
     * Cache from view id to view, emptied when the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    private View payLayout;
    private View closePayButton;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Both lookups can return null when the layout lacks these ids; every later use checks for
        // null, so the overlay is optional.
        payLayout = view.findViewById(R.id.layout_pay_per_view);
        closePayButton = view.findViewById(R.id.btn_close_pay_per_view);
        // The fields are assigned before super.onViewCreated runs, so they are already set if that
        // call leads to showPayLayout or hidePayLayout.
        super.onViewCreated(view, savedInstanceState);
    }

    @Subscribe
    public final void onContributeSucceed(PurchaseEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only a purchase whose type matches WalletApi's contribute type hides the overlay; other
        // purchase events are ignored.
        if (event.getType() == WalletApi.Companion.contributeType()) {
            hidePayLayout();
        }
    }


    @SuppressLint("SetTextI18n")
    @Subscribe
    public final void onBalanceChangeEvent(BalanceChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        TextView creditBalanceTextView = null;
        if (payLayout != null) {
            // The label is looked up on each event; with no overlay the event has no effect.
            creditBalanceTextView = payLayout.findViewById(R.id.label_credit_balance);
        }
        if (creditBalanceTextView != null) {
            // Same label format as in showPayLayout, with the balance read from a new WalletApi.
            creditBalanceTextView.setText(getString(R.string.credit_balance) + ": "
                    + new WalletApi().getCreditBalance());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @SuppressLint("SetTextI18n")
    public void showPayLayout(Fees fees) {
        Intrinsics.checkNotNullParameter(fees, "fees");
        PayPerViewFragment self = this;
        AnalyticsHelper.Tracker tracker = AnalyticsHelper.tracker;
        // getContext must be non-null here, so calling this while the fragment is detached fails
        // the Kotlin null check before anything is shown.
        Context displayContext = getContext();
        Intrinsics.checkNotNullExpressionValue(displayContext, "context");
        tracker.logEvent(displayContext, "displayPremiumContent");
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // newsItem comes from the base fragment and must already be set, because its id is logged
        // with the event.
        String newsId = newsItem.id;
        Intrinsics.checkNotNullExpressionValue(newsId, "newsItem.id");
        tracker.logNewsEvent(context, "display", newsId);
        TextView priceTextView;
        TextView creditBalanceTextView;
        TextView contentDescriptionTextView;
        if (payLayout != null) {
            // With no overlay, every lookup below stays null, and only the close button can still
            // be wired.
            payLayout.setVisibility(View.VISIBLE);
        }
        priceTextView = null;
        if (payLayout != null) {
            priceTextView = payLayout.findViewById(R.id.pay_price_tv);
        }

        if (priceTextView != null) {
            priceTextView.setText(String.valueOf(fees.getPrice()));
        }
        creditBalanceTextView = null;
        if (payLayout != null) {
            creditBalanceTextView = payLayout.findViewById(R.id.label_credit_balance);
        }
        if (creditBalanceTextView != null) {
            creditBalanceTextView.setText(getString(R.string.credit_balance) + ": "
                    + new WalletApi().getCreditBalance());
        }
        if (creditBalanceTextView != null) {
            creditBalanceTextView.setOnClickListener(v -> onBalanceClick(self, v));
        }
        contentDescriptionTextView = null;
        if (payLayout != null) {
            contentDescriptionTextView = payLayout.findViewById(R.id.pay_description_tv);
        }
        if (contentDescriptionTextView != null) {
            // For a video, the first format argument is the fee limit joined to the seconds text
            // (a limit of 30 gives 30 followed by that text), and the last argument is the
            // watching text. For other items these two are the half text and the reading text. The
            // price is always the second argument.
            contentDescriptionTextView.setText(getString(R.string.pay_per_view_content,
                    newsItem.isVideo() ? fees.getLimit() + getString(R.string.seconds) :
                            getString(R.string.half),
                    fees.getPrice(),
                    newsItem.isVideo() ? getString(R.string.watching) :
                            getString(R.string.reading)));
        }
        View btnPay = null;
        View btnGoPremium = null;
        if (payLayout != null) {
            btnPay = payLayout.findViewById(R.id.btn_pay);
        }
        if (btnPay != null) {
            btnPay.setOnClickListener(v -> onPayClick(self, v));
        }
        if (payLayout != null) {
            btnGoPremium = payLayout.findViewById(R.id.btn_go_premium);
        }
        if (btnGoPremium != null) {
            btnGoPremium.setOnClickListener(v -> onGoPremiumClick(self, v));
        }
        // The close button is wired only for videos; for other items it keeps whatever listener it
        // already had.
        if (newsItem.isVideo() && closePayButton != null) {
            closePayButton.setOnClickListener(v -> onCloseClick(self, v));
        }
    }

    private static final void onBalanceClick(PayPerViewFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CreditBalancePage.Companion balancePage = CreditBalancePage.Companion;
        Context context = this$0.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        balancePage.launch(context);
    }

    private static final void onPayClick(PayPerViewFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startPayment();
    }

    private final void startPayment() {
        AnalyticsHelper.Tracker tracker = AnalyticsHelper.tracker;
        Context clickContext = getContext();
        Intrinsics.checkNotNullExpressionValue(clickContext, "context");
        String newsId = newsItem.id;
        Intrinsics.checkNotNullExpressionValue(newsId, "newsItem.id");
        tracker.logNewsEvent(clickContext, "clickPay", newsId);
        NewsPurchasePage.Companion purchasePage = null;
        // A logged-out user goes through login, with openPurchase as the success action, so the
        // purchase page opens only once login completes.
        if (currentUser() == null) {
            // Log in first, then open the purchase page.
            PayPerViewFragment self = this;
            Runnable onSuccess = () -> openPurchase(self);
            requireLogin(onSuccess, LoginReasons.INSTANCE.forPayment());
            return;
        }
        purchasePage = NewsPurchasePage.Companion;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        purchasePage.start(context, newsItem);
    }

    /**
     * Does the same as the logged-in branch of startPayment, but reads the context and newsItem
     * when login completes rather than when pay was tapped.
     */
    private static final void openPurchase(PayPerViewFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NewsPurchasePage.Companion purchasePage = NewsPurchasePage.Companion;
        Context context = this$0.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        purchasePage.start(context, this$0.newsItem);
    }

    private static final void onGoPremiumClick(PayPerViewFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AnalyticsHelper.Tracker tracker = AnalyticsHelper.tracker;
        Context context = this$0.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        tracker.logEvent(context, "goPremium");
        PremiumDialogLauncher2.Companion launcher = PremiumDialogLauncher2.Companion;
        FragmentActivity activity = this$0.l();
        // An activity must be present; a detached fragment fails this check before the dialog
        // opens.
        Intrinsics.checkNotNull(activity);
        // The overlay is hidden only when the dialog reports premium; a false result leaves it
        // shown.
        launcher.show2(activity, isPremium -> onPremiumResult(this$0, isPremium));
    }

    private static final void onPremiumResult(PayPerViewFragment this$0, boolean isPremium) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (isPremium) {
            this$0.hidePayLayout();
        }
    }

    /**
     * Runs after the close button dismisses the overlay; it is empty here so that subclasses can
     * override it.
     */
    public void onUnlocked() {

    }

    private static final void onCloseClick(PayPerViewFragment this$0,
            View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View payLayout = this$0.payLayout;
        if (payLayout != null) {
            // Unlike the premium and contribution paths, which use hidePayLayout, closing also
            // calls onUnlocked after hiding the overlay.
            payLayout.setVisibility(View.GONE);
        }

        this$0.onUnlocked();
    }

    public void hidePayLayout() {
        if (payLayout != null) {
            payLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public final void onPremiumEvent(PremiumChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Losing premium does not show the overlay again; only a true premium state has an effect.
        if (event.isPremium()) {
            hidePayLayout();
        }
    }
}
