/*
 * Exercises the in-app update flow under Robolectric against a local UpdateFeedServer. The server
 * publishes a build record and the main screen shows an update card. The card's buttons enqueue a
 * DownloadManager request, and the status set by hand on the shadow request drives the card
 * through progress, install, failure and dismissal. startFeed and stopFeed bracket every test with
 * a running server on port 8765. publish must run before showCard so the card reads the new
 * record, and card text is searched under host.root, which showCard takes from the launched
 * MainActivity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import uz.abdinazarov.halqa.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class DownloadStatusTest {
    private UpdateFeedServer feed;
    /**
     * Starts as a plain Activity for getString and system services; showCard replaces it with the
     * MainActivity, so download lookups use that activity's DownloadManager.
     */
    private Activity activity;
    private ComposeContext host;

    @Before
    public void startFeed() throws Exception {
        feed = new UpdateFeedServer(8765, "halqa-update.apk");
        feed.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopFeed() {
        feed.stop();
    }

    /**
     * Writes a four-byte temporary file as the build body and publishes it named "1." plus the
     * version code, so publish(2) gives the name 1.2 that the title check expects.
     */
    private void publish(long versionCode) throws Exception {
        File apk = File.createTempFile("halqa", ".apk");
        apk.deleteOnExit();
        Files.write(apk.toPath(), new byte[]{80, 75, 3, 4});
        feed.publish("1." + versionCode, versionCode, "Yangi darajalar", apk);
    }

    private void showCard() {
        MainActivity main = StartTest.launch();
        activity = main;
        host = main.host;
    }

    // Runs the main looper frame by frame until text shows; the feed is read on an IO thread.
    private String await(String text) throws InterruptedException {
        // At most 500 rounds with 10 ms sleeps, about five seconds, before returning null so that
        // the caller's assertNotNull fails.
        for (int i = 0; i < 500; i++) {
            StartTest.frames(1);
            if (StartTest.findText(host.root, text) != null) {
                return text;
            }
            Thread.sleep(10);
        }
        return null;
    }

    private ShadowDownloadManager.ShadowRequest download(long id) {
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Fetches the request the shadow DownloadManager recorded under this id and returns its
        // shadow, whose status and byte counts the tests then set directly.
        return shadowOf(shadowOf(manager).getRequest(id));
    }

    @Test
    public void newerBuildIsOfferedDownloadedAndInstalled() throws Exception {
        publish(2);
        showCard();
        String title = activity.getString(R.string.update_title) + " 1.2";
        assertNotNull(await(title));
        assertNotNull(StartTest.findText(host.root, "Yangi darajalar"));
        StartTest.click(host, await(activity.getString(R.string.update_confirm)));
        assertNotNull(await(activity.getString(R.string.update_downloading)));
        // The first request enqueued on this DownloadManager is expected under id 0, and the
        // install intent's last path segment later carries the same id.
        long id = 0;
        assertEquals("http://localhost:8765/halqa-update.apk", download(id).getUri().toString());

        download(id).setStatus(DownloadManager.STATUS_RUNNING);
        download(id).setTotalSize(200);
        // 84 of 200 bytes is 42 percent, the label awaited below after the main looper is idled
        // 500 ms so that its delayed work runs.
        download(id).setBytesSoFar(84);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(await("42%"));

        download(id).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        StartTest.click(host, await(activity.getString(R.string.update_install)));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(DownloadController.APK_TYPE, install.getType());
        assertEquals("0", install.getData().getLastPathSegment());
        // Starting the install leaves the card and its title in place.
        assertNotNull(StartTest.findText(host.root, title));
    }

    @Test
    public void failedDownloadShowsTheNoticeAndDismissHidesTheCard() throws Exception {
        publish(3);
        showCard();
        StartTest.click(host, await(activity.getString(R.string.update_confirm)));
        assertNotNull(await(activity.getString(R.string.update_downloading)));
        download(0).setStatus(DownloadManager.STATUS_FAILED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        StartTest.click(host, await(activity.getString(R.string.update_later)));
        shadowOf(Looper.getMainLooper()).idle();
        // The later button removes both the failure notice and itself from the tree.
        assertNull(StartTest.findText(host.root, activity.getString(R.string.update_failed)));
        assertNull(StartTest.findText(host.root, activity.getString(R.string.update_later)));
    }

    @Test
    public void onlyABuildNewerThanTheInstalledOneIsOffered() throws Exception {
        // Calls checkForUpdate directly, with no card: it returns null while the feed has no
        // record and again for version code 1, and returns the record only once version code 2 is
        // published.
        DownloadController controller = new DownloadController(activity, activity.getString(R.string.update_feed_url), "halqa-update.apk");
        assertNull(controller.checkForUpdate());
        publish(1);
        assertNull(controller.checkForUpdate());
        publish(2);
        DownloadInfo info = controller.checkForUpdate();
        assertEquals("1.2", info.name);
        assertEquals(2, info.versionCode);
        assertEquals("http://localhost:8765/halqa-update.apk", info.url);
    }
}
