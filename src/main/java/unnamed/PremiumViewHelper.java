/*
 * Drives a two-plan subscription picker inside a given view group. The constructor wires the
 * monthly and yearly containers and the subscribe button, draws yearly as selected and styles both
 * labels. show asks the billing helper to check purchases; once it is ready, SKU prices are
 * queried and written into the containers, and then the optional runnable runs. Clicking a
 * container stores the chosen plan in selectedPlan, which the subscribe click reads to pick the
 * SKU before it reports the outcome to the constructor's callback; release ends the billing
 * connection.
 */
package unnamed;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class PremiumViewHelper {
    private final Activity activity;
    /**
     * Billing helper created per instance and shut down by release.
     */
    private final PurchaseHistoryChecker billing;
    private final String logTag;
    private final ViewGroup root;
    /**
     * 0 means monthly and 1 yearly; only the two container click handlers write it, and the
     * subscribe click reads it.
     */
    private int selectedPlan;
    private final String tag;
    /**
     * Layout variant: 1 restyles containers with backgrounds and padding, while any other value
     * only swaps a marker image; it is also appended to the analytics labels.
     */
    private final int variant;

    /**
     * function1 receives the purchase outcome from the subscribe flow; every argument except i2
     * must be non-null.
     */
    public PremiumViewHelper(Activity context, ViewGroup view, String tag, int i2, Function1<? super Boolean, Unit> function1) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(function1, "then");
        PremiumViewHelper premiumViewHelper = this;
        this.activity = context;
        this.root = view;
        this.tag = tag;
        this.variant = i2;
        this.logTag = "GoPremiumViewHelper";
        this.billing = new PurchaseHistoryChecker(context);
        // The monthly container; onSkuDetails maps the monthly SKU to the same id.
        final ViewGroup viewGroup = (ViewGroup) view.findViewById(2131297169);
        final ViewGroup viewGroup2 = (ViewGroup) view.findViewById(2131297173);
        ((TextView) viewGroup2.findViewById(2131297172)).setText(2131821339);
        viewGroup.setOnClickListener(clicked -> PremiumViewHelper.onMonthlyClick(premiumViewHelper, viewGroup, viewGroup2, clicked));
        viewGroup2.setOnClickListener(clicked -> PremiumViewHelper.onYearlyClick(premiumViewHelper, viewGroup2, viewGroup, clicked));
        // Logs a display event labelled with the variant, e.g. variant 2 gives "display-2".
        Analytics.trackEvent(context, tag, "display-" + i2);
        view.findViewById(2131297163).setOnClickListener(clicked -> PremiumViewHelper.onSubscribeClick(premiumViewHelper, function1, clicked));

        // Yearly starts out drawn as selected and monthly as unselected.
        markSelected(viewGroup2);
        markUnselected(viewGroup);
        View findViewById = viewGroup2.findViewById(2131297170);
        // The extra child is optional, so a layout without it is left alone.
        if (findViewById != null) {
            findViewById.setVisibility(View.VISIBLE);
        }
        ((TextView) viewGroup.findViewById(2131297172)).setText(buildStyledText(2131821338));
        ((TextView) viewGroup2.findViewById(2131297172)).setText(buildStyledText(2131821339));
    }

    /**
     * Selecting monthly sets plan 0 and restyles both containers to match.
     */
    private static final void onMonthlyClick(PremiumViewHelper premiumViewHelper, ViewGroup viewGroup, ViewGroup viewGroup2, View view) {
        Intrinsics.checkNotNullParameter(premiumViewHelper, "this$0");
        premiumViewHelper.selectedPlan = 0;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "monthly");
        premiumViewHelper.markSelected(viewGroup);
        Intrinsics.checkNotNullExpressionValue(viewGroup2, "yearly");
        premiumViewHelper.markUnselected(viewGroup2);
    }

    /**
     * Runs when the billing helper reports it is ready; it requests subscription details for the
     * ids in BillingConfig.skuIds and forwards them, with the caller's runnable, to onSkuDetails.
     */
    private static final void onReady(PremiumViewHelper premiumViewHelper, Runnable runnable, Runnable callback) {
        Intrinsics.checkNotNullParameter(premiumViewHelper, "this$0");
        Logger2.log(premiumViewHelper.logTag, "ready");
        premiumViewHelper.billing.requestPermissions(BillingConfig.skuIds, "subs", list -> PremiumViewHelper.onSkuDetails(premiumViewHelper, runnable, list));
    }

    /**
     * Writes each known SKU's price into the price text of its container and skips unknown product
     * ids. A null list does nothing at all, so the runnable does not run.
     */
    private static final void onSkuDetails(PremiumViewHelper premiumViewHelper, Runnable runnable, List<SkuDetails2> list) {
        int i2;
        Intrinsics.checkNotNullParameter(premiumViewHelper, "this$0");
        Logger2.log(premiumViewHelper.logTag, "querying");

        if (list != null) {
            Iterator<SkuDetails2> skuit = list.iterator();
            while (skuit.hasNext()) {
                SkuDetails2 sku = skuit.next();
                String string;
                // Example: a monthly SKU priced "$4.99" yields "$4.99/" followed by the string
                // resource text, passed as the format argument of the price template.
                if (Intrinsics.areEqual(sku.productId, "mg_premium_sub_monthly")) {
                    string = "/" + premiumViewHelper.activity.getString(2131820996);
                    i2 = 2131297169;
                } else {
                    if (Intrinsics.areEqual(sku.productId, "mg_premium_sub_yearly")) {
                        string = "/" + premiumViewHelper.activity.getString(2131821394);
                        i2 = 2131297173;
                    } else {
                        string = "";
                        i2 = 0;
                    }
                }
                // Zero marks a product id that matched neither plan.
                if (i2 != 0) {
                    TextView textView = (TextView) ((ViewGroup) premiumViewHelper.root.findViewById(i2)).findViewById(2131297168);
                    textView.setText(premiumViewHelper.activity.getString(2131820726, sku.price + string));
                }
            }
            Logger2.log(premiumViewHelper.logTag, "query finished");
            // The runnable runs only after every price has been set, and only when a list arrived.
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * Only a true result is reported: the callback gets true and a PremiumChangedEvent is posted;
     * false is ignored.
     */
    private static final void onPurchaseResult(PremiumViewHelper premiumViewHelper, PremiumCallback premiumCallback, boolean z2) {
        Intrinsics.checkNotNullParameter(premiumViewHelper, "this$0");
        Logger2.log(premiumViewHelper.logTag, "premium callback");
        boolean booleanValue = false;
        if (z2) {
            booleanValue = true;
            if (premiumCallback != null) {
                premiumCallback.onResult(booleanValue);
            }
            EventBus.getDefault().post(new PremiumChangedEvent(booleanValue));
        }
    }

    /**
     * Logs the plan and variant, e.g. plan 1 with variant 2 gives "yearly2", then starts the
     * purchase for the matching SKU and reports the result through function1.
     */
    private static final void onSubscribeClick(PremiumViewHelper premiumViewHelper, final Function1 function1, View view) {
        Intrinsics.checkNotNullParameter(premiumViewHelper, "this$0");
        Intrinsics.checkNotNullParameter(function1, "$then");
        Analytics.trackEvent(premiumViewHelper.activity, premiumViewHelper.tag, (premiumViewHelper.selectedPlan == 0 ? "monthly" : "yearly") + premiumViewHelper.variant);
        Analytics.track(premiumViewHelper.activity, "DoSubscribe");
        premiumViewHelper.billing.handlePermission(premiumViewHelper.selectedPlan == 0 ? "mg_premium_sub_monthly" : "mg_premium_sub_yearly", new ResultCallback3() {
            @Override
            public void onError(NewsEntry newsEntry) {
                // A null entry counts as not purchased.
                boolean z2 = (newsEntry != null && newsEntry.purchased);
                if (z2) {
                    // On purchase the premium flag is saved first, then the change is broadcast
                    // and the callback gets true.
                    new PremiumPrefs(premiumViewHelper.getActivity()).setPremium(true);
                    EventBus.getDefault().post(new PremiumChangedEvent(true));
                    function1.invoke(Boolean.TRUE);
                } else {
                    function1.invoke(Boolean.FALSE);
                }
            }

            @Override
            public void onResult(NewsEntry newsEntry, int i2) {
                // This path always reports false to the callback.
                function1.invoke(Boolean.FALSE);
            }
        });
    }

    private static final void onYearlyClick(PremiumViewHelper premiumViewHelper, ViewGroup viewGroup, ViewGroup viewGroup2, View view) {
        Intrinsics.checkNotNullParameter(premiumViewHelper, "this$0");
        premiumViewHelper.selectedPlan = 1;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "yearly");
        premiumViewHelper.markSelected(viewGroup);
        Intrinsics.checkNotNullExpressionValue(viewGroup2, "monthly");
        premiumViewHelper.markUnselected(viewGroup2);
    }

    /**
     * Variant 1 applies the selected background with 9 dp side padding, 6 dp bottom padding and no
     * top padding, and makes the marker visible; other variants only change the marker's image, so
     * the marker must then be an ImageView.
     */
    private final void markSelected(ViewGroup viewGroup) {
        if (this.variant == 1) {
            viewGroup.setBackgroundResource(2131230880);
            viewGroup.setPadding((int) DimenUtils.dpToPx(this.activity, 9.0f), 0, (int) DimenUtils.dpToPx(this.activity, 9.0f), (int) DimenUtils.dpToPx(this.activity, 6.0f));
            viewGroup.findViewById(2131297171).setVisibility(0);
        } else {
            ((ImageView) viewGroup.findViewById(2131297171)).setImageResource(2131231366);
        }
    }

    /**
     * Mirror of markSelected: variant 1 adds 6 dp top padding and hides the marker, while other
     * variants set the other marker image.
     */
    private final void markUnselected(ViewGroup viewGroup) {
        if (this.variant == 1) {
            viewGroup.setBackgroundResource(2131230881);
            viewGroup.setPadding((int) DimenUtils.dpToPx(this.activity, 9.0f), (int) DimenUtils.dpToPx(this.activity, 6.0f), (int) DimenUtils.dpToPx(this.activity, 9.0f), (int) DimenUtils.dpToPx(this.activity, 6.0f));
            viewGroup.findViewById(2131297171).setVisibility(8);
        } else {
            ((ImageView) viewGroup.findViewById(2131297171)).setImageResource(2131231056);
        }
    }

    /**
     * Call once the picker is no longer needed, to end the billing helper's connection.
     */
    public final void release() {
        this.billing.endConnection();
    }

    public final Activity getActivity() {
        return this.activity;
    }

    /**
     * Emphasises the first "14" in the string, or the first "30" when there is no "14", by
     * applying size, color and style spans over two characters; with neither, the text comes back
     * unstyled. Example: "Try 14 days" finds index 4, so the spans cover indices 4 to 6.
     */
    public final SpannableString buildStyledText(int i2) {
        String string = this.activity.getString(i2);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(id)");
        SpannableString spannableString = new SpannableString(string);
        int x1 = StringUtils.indexOf(string, "14", 0, false, 6, null);
        if (x1 < 0) {
            x1 = StringUtils.indexOf(string, "30", 0, false, 6, null);
        }
        if (x1 < 0) return spannableString;
        spannableString.setSpan(new RelativeSizeSpan(1.5f), x1, x1 + 2, 0);
        spannableString.setSpan(new ForegroundColorSpan(-16777216), x1, x1 + 2, 0);
        spannableString.setSpan(new StyleSpan(1), x1, x1 + 2, 0);
        return spannableString;
    }

    /**
     * Entry point for pricing: the ready callback leads to onReady and the SKU query, and the
     * purchase-check result goes to onPurchaseResult.
     */
    public final void show(Runnable runnable, PremiumCallback premiumCallback) {
        Logger2.log(this.logTag, "show");
        PremiumViewHelper premiumViewHelper = this;
        this.billing.checkPurchasesWith(this.activity,
                readyCallback -> PremiumViewHelper.onReady(premiumViewHelper, runnable, readyCallback),
                isPremium -> PremiumViewHelper.onPurchaseResult(premiumViewHelper, premiumCallback, isPremium));
    }
}
