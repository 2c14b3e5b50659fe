/*
 * Runs one Robolectric test that drives the mediation layer end to end against a local
 * StandInServer built over example/data. The test points both base URLs at that server,
 * initializes DraviZa with a Robolectric activity, polls until the synced placements arrive and
 * prints each one's interstitial and rewarded network lists. It then sets up a CANativeBackup with
 * plain text views, waits until the SDK has a native ad for placement "0", shows it and prints the
 * texts the views received. waitFor lets the asynchronous work finish by draining the main looper
 * between checks.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draviza.mediation.DraviZa;
import com.draviza.mediation.draviza.CAManager;
import com.draviza.mediation.draviza.CANativeBackup;
import com.draviza.mediation.models.AdIdList;
import com.draviza.mediation.models.AdRequest;
import com.draviza.mediation.request.RequestCode;
import com.draviza.sdk.nativeads.ActionButton;
import com.draviza.sdk.nativeads.AdChoices;
import com.draviza.sdk.network.ApiUrls;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Plays the app: syncs the mediation config and shows a DraviZa native ad, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleApp {

    /**
     * Runs the test without a JUnit launcher, prints each failure's stack trace and exits with 0
     * on success and 1 otherwise.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(ExampleApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Checks the condition, then idles the main looper so posted tasks such as runOnUiThread work
     * get to run, and sleeps 20 ms. It does this at most 500 times, about 10 s, and then returns
     * quietly even if the condition is still false.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void playTheApp() throws Exception {
        StandInServer server = new StandInServer(new File("example/data"));
        // Both base URLs must be set before initialize so that every request goes to the local
        // server.
        RequestCode.baseUrl = server.url() + "mediation/";
        ApiUrls.baseUrl = server.url() + "sdk/";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        DraviZa.Instance().initialize(activity, true);
        waitFor(() -> DraviZa.Instance().scenesArray != null);
        for (AdRequest placement : DraviZa.Instance().scenesArray) {
            System.out.println("placement " + placement.placeholderName
                    + ": interstitial " + Arrays.toString(placement.interstitialSettings.networks)
                    + ", rewarded " + Arrays.toString(placement.rewardedVideoSettings.networks));
        }

        CANativeBackup nativeAd = new CANativeBackup();
        nativeAd.adIDs.put("appID", AdIdList.googleDravizaAppKey);
        nativeAd.initialize("", "", true, activity);
        LinearLayout layout = new LinearLayout(activity);
        TextView title = new TextView(activity), subtitle = new TextView(activity), description = new TextView(activity);
        nativeAd.configureDraviZaNativeAd(0, layout, new AdChoices(activity), title, subtitle, description,
                new ImageView(activity), new ActionButton(activity));
        // The native ad arrives asynchronously, so the SDK's showNative for placement "0" is
        // polled before showAd is called.
        waitFor(() -> CAManager.getInstance().getSdk().showNative("0") != null);
        nativeAd.showAd(activity);
        System.out.println("native ad: " + title.getText() + " | " + subtitle.getText() + " | " + description.getText());
        server.stop();
    }
}
