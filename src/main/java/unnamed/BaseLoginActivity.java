package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import org.greenrobot.eventbus.EventBus;

/**
 * The sign-in screen LoginHelper opens: one button per sign-in handler. A handler's notice is shown
 * to the user; the user it returns is saved as SaasClient.migrate saves one, and the screen closes.
 */
public class BaseLoginActivity extends AppCompatActivity implements ActivityResultHandler.Listener {
    private ActivityResultHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ActivityResultHandler google = new GoogleLoginHandler(this, this);
        ActivityResultHandler facebook = new FacebookLoginHandler(this, this);
        findViewById(R.id.login_google).setOnClickListener(v -> (handler = google).execute());
        findViewById(R.id.login_facebook).setOnClickListener(v -> (handler = facebook).execute());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (handler != null) handler.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNotice(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onShare(String provider, UserInfo user, String token) {
        new LoginChecker(this).saveUser(user);
        new SaasClient().setUserId("" + user.userId);
        EventBus.getDefault().post(new LoginEvent(user));
        finish();
    }
}
