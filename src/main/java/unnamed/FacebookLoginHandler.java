/*
 * Runs a Facebook login from a FragmentActivity and reports the outcome to an
 * ActivityResultHandler listener. The constructor initializes the SDK, logs out any current
 * session and registers callbacks on a CallbackManager. execute starts the login with the email
 * and public_profile read permissions. onActivityResult must forward each activity result to the
 * CallbackManager, or those callbacks never fire. On success a Graph "me" request fetches id, name
 * and email, and the parsed UserInfo goes to onShare together with the access token; cancel and
 * error go to onNotice.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;

import org.json.JSONObject;

public class FacebookLoginHandler extends ActivityResultHandler {

  private CallbackManager callbackManager;

  public FacebookLoginHandler(FragmentActivity activity, ActivityResultHandler.Listener listener) {
    super(activity, listener);
    FacebookSdk.sdkInitialize(activity.getApplicationContext());
    callbackManager = CallbackManager.Factory.create();

    // Any existing login is cleared before the callbacks are registered.
    LoginManager.getInstance().logOut();
    LoginManager.getInstance().registerCallback(callbackManager,
        new FacebookCallback<LoginResult>() {
          @Override
          public void onSuccess(final LoginResult result) {
            Logger2.debug("FacebookLogin", "succeed: " + result.toString());

            GraphRequest request = GraphRequest.newMeRequest(
                result.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                  @Override
                  public void onCompleted(JSONObject json, GraphResponse response) {
                    Logger2.debug("FacebookLogin", "json: " + json.toString());
                    Logger2.debug("FacebookLogin", "result: " + response.toString());
                    UserInfo user = parseUser(json);
                    // This runs when the asynchronous Graph request completes, after onSuccess has
                    // returned. The token comes from the login result, not from the Graph
                    // response.
                    listener.onShare("Facebook", user, result.getAccessToken().getToken());
                  }
                });

            Bundle parameters = new Bundle();
            // Only the three fields that parseUser reads are requested; the picture is built from
            // the id instead.
            parameters.putString("fields", "id, name, email");
            request.setParameters(parameters);
            request.executeAsync();
          }

          @Override
          public void onCancel() {
            Logger2.debug("FacebookLogin", "cancel" );
            listener.onNotice("cancelled");
          }

          @Override
          public void onError(FacebookException error) {
            Logger2.debug("FacebookLogin", "error" );
            error.printStackTrace();
            listener.onNotice(error.getMessage());
          }
        });
  }

  private UserInfo parseUser(JSONObject jsonObject) {
    String id = "";
    String name = "";
    String picture = "";
    String email = "";
    // Fields are read in order, and the first failure skips the rest. A missing email leaves only
    // email at its default, while a missing id leaves all four fields at their defaults.
    try {
      id = jsonObject.getString("id");
      name = jsonObject.getString("name");
      picture = "https://graph.facebook.com/"+id+"/picture?width=200&height=150";
      email = jsonObject.getString("email");

    } catch (Exception e) {
      e.printStackTrace();
    }
    return new UserInfo(id, email, name, picture);
  }


  @Override public void execute() {
    Logger2.debug("FacebookLogin", "logging in" );
    ArrayList<String> permission = new ArrayList<>();
    permission.add("email");
    permission.add("public_profile");
    // The login result arrives later through onActivityResult.
    LoginManager.getInstance().logInWithReadPermissions(activity, permission );
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    Logger2.debug("FacebookLogin", "result: " + requestCode + ", " + resultCode );
    // Every request code is passed on, and the CallbackManager decides whether the result belongs
    // to the login.
    callbackManager.onActivityResult(requestCode, resultCode, data);
  }
}
