/*
 * The steps run in order on one object: checkForUpdate yields a DownloadInfo, startDownload
 * records it in info and stores its DownloadManager id on it, status polls that id and wraps info
 * once finished, and install opens the finished file by the same id. Only checkForUpdate reaches
 * the network itself; the download runs in DownloadManager.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The in-app update: asks the update feed for a newer build, downloads its APK with Android's
 * DownloadManager into the app's external Downloads folder under fileName, reports the download's
 * progress and opens the installer. The feed answers JSON: versionName, versionCode, notes and apk
 * (the APK's address, relative to the feed). Building one does no I/O.
 */
public final class DownloadController {
    public static final String APK_TYPE = "application/vnd.android.package-archive";
    public final Context context;
    public final String feedUrl;
    public final String fileName;
    // The build whose download was started last.
    public DownloadInfo info;

    public DownloadController(Context context, String feedUrl, String fileName) {
        // Only the application context is kept, so the controller does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.feedUrl = feedUrl;
        this.fileName = fileName;
    }

    /**
     * Blocking: the feed's build when its version code is above the installed one, otherwise
     * null. A feed that cannot be read counts as no update.
     */
    public final DownloadInfo checkForUpdate() {
        try {
            // Android throws on network calls made on the main thread, and that exception is not
            // caught here, so this method must run on a background thread.
            HttpURLConnection connection = (HttpURLConnection) new URL(feedUrl).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
                JSONObject feed = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
                long versionCode = feed.getLong("versionCode");
                long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
                if (versionCode <= installed) {
                    return null;
                }
                String notes = feed.optString("notes");
                // optString gives an empty string for missing notes, which becomes null; the apk
                // address is resolved against the feed address, so a relative path lands beside
                // the feed and an absolute one is kept.
                return new DownloadInfo(feed.getString("versionName"), notes.isEmpty() ? null : notes,
                        new URL(new URL(feedUrl), feed.getString("apk")).toString(), versionCode);
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException | PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Starts downloading info's APK and returns the download id, or -1 when DownloadManager
     * refuses the request.
     */
    public final long startDownload(DownloadInfo info) {
        this.info = info;
        try {
            // Any file left under fileName by an earlier download is deleted first, so no earlier
            // APK stays at the destination.
            new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName).delete();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.url))
                    .setTitle(context.getString(R.string.update_notification_title))
                    .setMimeType(APK_TYPE)
                    .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
            // The id is stored on info itself; the start click and install later read it from
            // there.
            info.downloadId = manager().enqueue(request);
        } catch (RuntimeException e) {
            // A refused request, such as a destination that cannot be used, throws a runtime
            // exception, and -1 then marks info as not started.
            info.downloadId = -1;
        }
        return info.downloadId;
    }

    /**
     * The card state for download id: in progress (percent, or indeterminate while the size is
     * unknown), completed, or a notice when it failed or is gone.
     */
    public final DownloadState status(long id) {
        try (Cursor cursor = manager().query(new DownloadManager.Query().setFilterById(id))) {
            // A download with no row, for example one removed from DownloadManager, reads as the
            // notice.
            if (cursor == null || !cursor.moveToFirst()) {
                return DownloadNotice.INSTANCE;
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            // The completed state wraps this.info, the build of the last startDownload, not one
            // looked up from id.
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                return new DownloadCompleted(info);
            }
            if (status == DownloadManager.STATUS_FAILED) {
                return DownloadNotice.INSTANCE;
            }
            long done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // Pending, running and paused downloads all land here; DownloadManager reports the
            // total as -1 until it is known, which gives 0 percent and the indeterminate flag,
            // while 3 MB of 12 MB gives 25.
            return new DownloadInProgress(id, total > 0 ? (int) (done * 100 / total) : 0, total <= 0);
        }
    }

    /**
     * Opens the system installer on info's downloaded APK.
     */
    public final void install(DownloadInfo info) {
        // The content URI comes from DownloadManager by the stored id; the read grant lets the
        // installer open it, and NEW_TASK is needed because the context is the application
        // context, not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(manager().getUriForDownloadedFile(info.downloadId), APK_TYPE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private DownloadManager manager() {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }
}
