/*
 * Picks one in-app campaign for a remote key and launches it as an interstitial screen.
 * tryDisplayCampaign walks the campaigns from InAppMessage, reads each one's last display time and
 * display count from the DisplayCounter, and hands the chosen one to a display callback, or calls
 * failed if none qualifies. requestCampaign supplies a callback that routes the choice through
 * showCampaign and showIfEligible to showInterstitial, which starts InterstitialCampaignActivity.
 * Every step is logged in debug builds, and "trigger" and "loaded" analytics events mark the start
 * and the launch.
 */
package unnamed;

import android.app.Activity;

import com.activeandroid.util.Log;

import galvinex.com.news.ads.campaign.InterstitialCampaignActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CampaignHelper {

    private final Activity activity;
    /**
     * Source of per-campaign last display time and display count, looked up by campaign id during
     * selection; built from the same activity in the constructor.
     */
    private final DisplayCounter stats;

    public CampaignHelper(Activity activity) {
        super();

        Intrinsics.checkNotNullParameter(activity, "context");

        this.activity = activity;
        stats = new DisplayCounter(activity);
    }

    /**
     * Top-priority and other campaigns take the same path here; because showInterstitial returns
     * true unconditionally, succeed is the callback reached with the shown code.
     */
    private final void showIfEligible(InAppMessage campaign, String from, Function0<Unit> succeed, Function0<Unit> failed) {
        logDebug("displayCampaign");
        if (campaign.getPriority() == InAppMessage.Companion.getTopPriority()) {
            logDebug("top priority");
            boolean success = showInterstitial(campaign, from);
            if (!success) {
                logDebug("campaign not displayed");
                failed.invoke();
            }
            else succeed.invoke();
        }
        else {
            logDebug("no priority");
            boolean success = showInterstitial(campaign, from);
            if (!success) {
                logDebug("campaign not displayed");
                failed.invoke();
            }
            else succeed.invoke();
        }
    }

    private final boolean showInterstitial(InAppMessage campaign, String from) {
        trackEvent("loaded");
        // from and the campaign are passed through to the interstitial screen, which is started
        // from the stored activity.
        InterstitialCampaignActivity.Companion.start(activity, from, campaign);
        return true;
    }

    private final void logDebug(String string) {
        if (AppInfo.isDebug()) {
            final String CAMPAIGNS_TAG = "CampaignHelper"; //NON-NLS
            Log.d(CAMPAIGNS_TAG, string);
        }
    }

    private final void trackEvent(String name) {
        // Event names get the "CP3_" prefix, so tryDisplayCampaign logs "CP3_trigger" and a launch
        // logs "CP3_loaded".
        Analytics.logEvent(activity, "CP3_" + name); //NON-NLS
    }

    public final boolean tryDisplayCampaign(String remoteKey, Function1<? super InAppMessage, Unit> display, Function0<Unit> failed) {
        Intrinsics.checkNotNullParameter(remoteKey, "remoteKey");
        Intrinsics.checkNotNullParameter(display, "display");
        Intrinsics.checkNotNullParameter(failed, "failed");

        trackEvent("trigger");
        // Upper bound for the lowest display count seen so far; a campaign shown 100 or more times
        // is never picked unless it is top priority.
        int max = 100;
        InAppMessage toDisplay = null;
        List campaigns = InAppMessage.Companion.getCampaigns(activity, remoteKey);
        logDebug(remoteKey + " -> size: " + campaigns.size());

        for (InAppMessage campaign : (List<InAppMessage>) campaigns) {
            long last = stats.getLastDisplayTime(campaign.getId());
            // Converts milliseconds since the last display to whole minutes, truncating: 150000 ms
            // gives 2, so a campaign with interval 3 is still skipped.
            long elapsed = (long) ((System.currentTimeMillis() - last) / 60000L);
            int count = stats.getDisplayCount(campaign.getId());
            logDebug("trigger: " + campaign.getId() + ", " + elapsed + ", " + campaign.getInterval() + " -> " + count + ", "
                    + campaign.getMaxTries());
            // A count that has reached maxTries is skipped.
            if (elapsed < campaign.getInterval() || count >= campaign.getMaxTries()) {
                logDebug("not ready to display. try next");
                continue;
            }

            // The first eligible top-priority campaign wins at once and ends the loop, regardless
            // of counts.
            if (campaign.getPriority() == InAppMessage.Companion.getTopPriority()) {
                logDebug("top priority");
                toDisplay = campaign;
                break;
            }

            // Strict less-than keeps the earlier campaign on ties: with eligible counts 3, 1, 1
            // the second campaign is chosen.
            if (count < max) {
                max = count;
                toDisplay = campaign;
            }
        }

        if (toDisplay != null) {
            logDebug("display: " + toDisplay.getId());
            display.invoke(toDisplay);
            return true;
        } else {
            logDebug("no campaign");
            failed.invoke();
            return false;
        }
    }

    public final boolean requestCampaign(String remoteKey, final String from, final Function0<Unit> succeed, Function0<Unit> failed) {
        Intrinsics.checkNotNullParameter(remoteKey, "remoteKey");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(succeed, "succeed");
        Intrinsics.checkNotNullParameter(failed, "failed");

        // Adapter turning the Function1 expected by tryDisplayCampaign into a call to
        // showCampaign, capturing from, succeed and failed.
        class CampaignCallback extends Lambda implements Function1 {
            CampaignCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onCampaign((InAppMessage) o);
                return Unit.INSTANCE;
            }

            public final void onCampaign(InAppMessage campaign) {
                Intrinsics.checkNotNullParameter(campaign, "campaign");
                CampaignHelper.showCampaign(CampaignHelper.this, campaign, from, succeed, failed);
            }
        }

        // failed is passed to both stages: tryDisplayCampaign calls it when no campaign qualifies,
        // showIfEligible when the chosen one is not displayed.
        return tryDisplayCampaign(remoteKey, new CampaignCallback(), failed);
    }


    /**
     * Static bridge giving the local callback class access to the private showIfEligible of its
     * owner.
     */
    public static final void showCampaign(CampaignHelper owner, InAppMessage campaign, String from, Function0 succeed, Function0 failed) {
        owner.showIfEligible(campaign, from, succeed, failed);
    }
}
