package galvinex.com.mplus;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import com.galvinex.play.player.PlaybackService;
import com.galvinex.solat.storage.GeneralStorage;
import com.galvinex.terminal.TerminalActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command, not part of the test run: starts the backend stand-in and points the
 * app at it, then starts the launcher (or -Dactivity=CLASS, or -Dfragment=CLASS [-Dmode=N] in TerminalActivity) under Robolectric, lets it run for -Dseconds (default 3), prints the texts the screen shows and
 * writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

  @Test
  public void start() throws Exception {
    BackendServer.startOnce();
    // Bound services answer in this process, as on a device: the Quran and doa player binds PlaybackService.
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
        new ComponentName(RuntimeEnvironment.getApplication(), PlaybackService.class), Robolectric.setupService(PlaybackService.class).onBind(null));
    Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
        System.getProperty("activity", "galvinex.com.mplus.HomepageActivity"));
    if (System.getProperty("location") != null) { // -Dlocation=LAT,LNG: the device's network fix, permission granted
      String[] latLng = System.getProperty("location").split(",");
      Location fix = new Location(LocationManager.NETWORK_PROVIDER);
      fix.setLatitude(Double.parseDouble(latLng[0]));
      fix.setLongitude(Double.parseDouble(latLng[1]));
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
      new GeneralStorage(RuntimeEnvironment.getApplication()).setLastKnownLocation(fix, false); // as the launcher's tracker stored it
    }
    if (System.getProperty("fragment") != null) { // -Dfragment=CLASS [-Dmode=N]: opened as the app opens it
      TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(),
          Class.forName(System.getProperty("fragment")), null, Integer.getInteger("mode", 0));
      intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
    Activity activity = Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    run(Integer.getInteger("seconds", 3));
    show(activity);
  }

  /** Lets the main looper and the app's background work run in real time. */
  static void run(int seconds) throws InterruptedException {
    for (int i = 0; i < seconds * 10; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(100);
    }
  }

  static void show(Activity activity) throws Exception {
    View root = activity.getWindow().getDecorView();
    printTexts(root);
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream("target/start.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screen: target/start.png");
  }

  private static void printTexts(View view) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("text: " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
