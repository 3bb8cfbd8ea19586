/*
 * Fragment screen for inviting friends: it inflates its layout and wires a share button, and once
 * the invitation request answers it may show how many friends were invited. onViewCreated looks up
 * both views, sets the click handler and only then starts loadData, so the text view field is set
 * before any callback can read it. onDestroyView clears the view cache map after the base class
 * has run.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galvinex.solat.common.fragment.BaseFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class InviteFriendsFragment extends BaseFragment {
    private TextView shareMsgTv;
    private View shareInviteFriends;
    /**
     * Cache of views keyed by id, cleared whenever the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public View onCreateView(
          LayoutInflater inflater,
          ViewGroup container,
          Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(2131493088, container, false);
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
        View findViewById = view.findViewById(2131297365);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.share_invite_friends)");
        this.shareInviteFriends = findViewById;
        View findViewById2 = view.findViewById(2131297370);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.share_msg_tv)");
        this.shareMsgTv = (TextView) findViewById2;
        View shareButton = this.shareInviteFriends;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // is never reached. The same pattern guards the text view further down.
        if (shareButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("share_invite_friends");
            shareButton = null;
        }
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InviteFriendsFragment.shareApp$lambda$0(InviteFriendsFragment.this, view);
            }
        });
        loadData();
    }

    private final void loadData() {
        final InviteFriendsFragment inviteFriendsFragment = this;
        // The trailing true is passed to loadInvitationCode. Of the callback values only
        // inviteCount is used; success, code and time are ignored.
        new SaasClient().loadInvitationCode((success, code, inviteCount, time) ->
                InviteFriendsFragment.loadData$showInviteCount(inviteFriendsFragment, success, code, inviteCount, time), true);
    }

    // Shows the invitation count message once at least one friend was invited
    private static final void loadData$showInviteCount(InviteFriendsFragment this$0, boolean success, String code, int inviteCount, long time) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A count of zero or less leaves the text view untouched. Example: a count of 3 makes the
        // view visible and formats the string resource with 3.
        if (inviteCount > 0) {
            TextView textView = this$0.shareMsgTv;
            TextView messageView = null;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("share_msg_tv");
                textView = null;
            }
            textView.setVisibility(View.VISIBLE);
            TextView textView2 = this$0.shareMsgTv;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("share_msg_tv");
            } else {
                messageView = textView2;
            }
            messageView.setText(this$0.getContext().getString(2131821043, Integer.valueOf(inviteCount)));
        }
    }

    private static final void shareApp$lambda$0(InviteFriendsFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        InviteHelper.InviteActions inviteActions = InviteHelper.instance;
        FragmentActivity activity = this$0.getHostActivity();
        // Throws if the fragment has no host activity at click time, rather than passing null into
        // the share call.
        Intrinsics.checkNotNull(activity);
        // The status callback is empty, so the share result is not acted on here.
        inviteActions.shareFromActivity(activity, "share", new StatusCallback() {
            @Override
            public void onStatusChanged(boolean canShare, String copy) {
            }
        });
    }
}
