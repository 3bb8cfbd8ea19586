/*
 * Reacts to an instance-ID token refresh by reading the current token and, if there is one,
 * posting its registration with TokenRegistrar to the handler's thread.
 */
package galvinex.com.news.fcm;

import android.os.Handler;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import common.ie.TokenRegistrar;

public class MyInstanceIDListenerService extends FirebaseInstanceIdService {

    /**
     * The no-argument constructor binds the handler to the Looper of the thread that creates the
     * service.
     */
    private Handler handler = new Handler();

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().b();
        // A null token means nothing is registered.
        if (refreshedToken != null) {
            final String token = refreshedToken;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    new TokenRegistrar().register(token);
                }
            });
        }
    }

}
