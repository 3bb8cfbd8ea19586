/*
 * Fragment that shows an invite screen and, when its button is tapped, logs an analytics event and
 * opens the share flow from the host activity. Companion.launch opens it by passing this
 * fragment's class to the terminal activity starter. The view cache is emptied each time the view
 * is destroyed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.galvinex.solat.common.fragment.BaseFragment;
import com.galvinex.terminal.TerminalActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InvitePremiumFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    public Map<Integer, View> viewCache;

    public InvitePremiumFragment() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        this.viewCache = linkedHashMap;
    }

    /**
     * Receives the fragment from the click lambda. The analytics event is logged before sharing
     * starts, and checkNotNull throws if the fragment has no host activity at the moment of the
     * click.
     */
    private static final void onInviteClicked(InvitePremiumFragment blurFragment, View view) {
        Intrinsics.checkNotNullParameter(blurFragment, "this$0");
        Analytics.logEvent(blurFragment.getContext(), "Premium", "InviteFriendsInPremium");
        InviteHelper.InviteActions companion = InviteHelper.instance;
        FragmentActivity requireActivity = blurFragment.getHostActivity();
        Intrinsics.checkNotNull(requireActivity);
        companion.shareFromActivity(requireActivity, "premium", null);
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_invite_premium, viewGroup, false);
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
        // The listener is attached on every view creation, because each view inflated by
        // onCreateView has a new button.
        view.findViewById(R.id.btn_invite_now).setOnClickListener(clicked -> onInviteClicked(this, clicked));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Passes null arguments and the value 34 to the starter unchanged.
            TerminalActivity.Companion.start(context, InvitePremiumFragment.class, null, 34);
        }
    }
}
