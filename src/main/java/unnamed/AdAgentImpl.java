package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The banner agent of an ad slot, picked by the form of the slot's id: "<config key>@<every n
 * loads>" shows the in-house campaigns listed under that key (CampaignBanner), any other id is an
 * ad network unit (AdmobBannerAgent).
 */
public class AdAgentImpl implements BannerAd {

    private BannerAd agent;

    @Override
    public void init(Context context, String adId) {
        agent = adId.contains("@") ? new CampaignBanner() : new AdmobBannerAgent();
        agent.init(context, adId);
    }

    @Override
    public String getAdTitle() {
        return agent.getAdTitle();
    }

    @Override
    public String getAdUnitId() {
        return agent.getAdUnitId();
    }

    @Override
    public String getStatus() {
        return agent.getStatus();
    }

    @Override
    public String getPlacementId() {
        return agent.getPlacementId();
    }

    @Override
    public String getNetworkName() {
        return agent.getNetworkName();
    }

    @Override
    public void loadAd() {
        agent.loadAd();
    }

    @Override
    public void showIn(ViewGroup adRoot) {
        agent.showIn(adRoot);
    }

    @Override
    public void setListener(BannerAdListener l) {
        agent.setListener(l);
    }

    @Override
    public void destroy() {
        agent.destroy();
    }

    @Override
    public void resume() {
        agent.resume();
    }
}
