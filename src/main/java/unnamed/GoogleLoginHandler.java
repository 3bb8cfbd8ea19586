/*
 * Signs a user in with Google and reports the result to a Listener. The constructor builds a
 * GoogleApiClient from the web client id string resource. execute starts the sign-in activity with
 * request code 2. onActivityResult turns a result for that code into a UserInfo passed to
 * listener.onShare, or into a notice when the result yields no account. After any result, the
 * client is shut down.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import galvinex.com.common.R;

public class GoogleLoginHandler extends ActivityResultHandler {
    private GoogleApiClient googleApiClient;

    public GoogleLoginHandler(FragmentActivity activity, Listener listener) {
        super(activity, listener);
        initClient();
    }

    /**
     * Runs once, from the constructor. A connection failure is both logged and shown to the user,
     * using "google login error" when the result gives no message.
     */
    private void initClient() {
        String clientId = activity.getString(R.string.google_web_client_id);
        this.onMessage("clientId:" + clientId);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.l)
                .d(clientId)
                .b()
                .a();

        googleApiClient = new GoogleApiClient.Builder(activity)
                .e(activity, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void d0(ConnectionResult connectionResult) {
                        String errorMsg = connectionResult.W() == null ? "google login error" : connectionResult.W();

                        GoogleLoginHandler.this.onMessage(errorMsg);
                        GoogleLoginHandler.this.listener.onNotice(errorMsg);
                    }
                })
                .a(Auth.g, gso)
                .b();

    }

    /**
     * Links the startActivityForResult call in execute to the request-code check in
     * onActivityResult.
     */
    private static final int REQ_CODE_GOOGLE = 2;

    @Override
    public void execute() {
        Intent signInIntent = Auth.j.a(googleApiClient);
        activity.startActivityForResult(signInIntent, REQ_CODE_GOOGLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQ_CODE_GOOGLE) {
            GoogleSignInResult result = Auth.j.b(intent);
            GoogleSignInAccount acct = result.a();
            // With no account, the status details go only to onMessage; the listener gets just the
            // generic notice.
            if (acct == null) {
                String notice = "user account is null";
                this.onMessage(notice + ": " + result.b().W() + ", " + result.b().a0());
                listener.onNotice(notice);
            } else {
                this.onMessage("id: " + acct.o0());
                this.onMessage("name: " + acct.T());
                this.onMessage("email: " + acct.W());
                this.onMessage("photo: " + acct.q0());

                Uri photo = acct.q0();
                // Concatenating with "" turns a null id into the text "null". A null photo Uri
                // becomes an empty string, and onShare's last argument falls back to "" in the
                // same way.
                UserInfo account = new UserInfo(
                        "" + acct.o0(),
                        acct.W(),
                        acct.T(),
                        photo == null ? "" : photo.toString()
                );
                listener.onShare("Google", account, acct.p0() != null ? acct.p0() : "");
            }
        }
        // The client is released after every activity result
        googleApiClient.o(activity);
        googleApiClient.e();
    }

}
