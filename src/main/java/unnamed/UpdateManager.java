/*
 * Drives in-app self-updates. checkForUpdate either resumes an update already recorded in
 * UpdateStorage or asks the configured UpdateChecker for a version. A version hosted on Google
 * Play is offered through a dialog that opens its URL. Any other version is downloaded at once on
 * Wi-Fi, or after the user confirms a dialog. A downloaded .patch file is merged with the
 * installed APK on a background task, and a complete APK leads to a notification that opens
 * UpdateActivity. The chained setters supply the icon, title, message and checker before
 * checkForUpdate runs.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.yyh.lib.bsdiff.PatchUtils;

import galvinex.com.common.R$string;
import galvinex.com.common.version.AppDown;
import galvinex.com.common.version.UpdateActivity;
import galvinex.com.common.version.VersionEntity;

public class UpdateManager {
    private Activity activity;
    /**
     * Holds the downloaded version code, file path and has-update flag that checkForUpdate reads
     * back.
     */
    private UpdateStorage updateService;
    private int smallIconRes;
    private int titleRes;
    private int messageRes;
    private NotificationManager notificationManager;
    /**
     * Null until showDownloadNotification runs; progress and failure updates are skipped while it
     * is null, and showInstallNotification creates it on demand.
     */
    private Notifications.Builder notificationBuilder;

    private UpdateChecker updateChecker;

    public UpdateManager(Activity activity) {
        this.activity = activity;
        updateService = new UpdateStorage(activity);
    }

    /**
     * Patches in the background: result 1 means the rebuilt APK path was stored, 2 means the patch
     * failed or threw. onPostExecute runs on the main thread and shows either the install
     * notification or a failure title.
     */
    private class PatchTask extends AsyncTask<String, Void, Integer> {
        private String sourcePatchPath;
        private String targetApkPath;

        PatchTask(String patchPath) {
            this.sourcePatchPath = patchPath;
            // For example, "/dl/v2.patch" becomes "/dl/v2.apk"; String.replace swaps every
            // occurrence, not only the suffix.
            this.targetApkPath = sourcePatchPath.replace(".patch", ".apk");
        }

        @Override
        protected Integer doInBackground(String... strings) {
            int result;
            try {
                PackageManager pm = activity.getPackageManager();
                // sourceDir is the installed APK, the base that the patch is applied against.
                String old = pm.getApplicationInfo(activity.getPackageName(), 0).sourceDir;
                new StringBuilder().append("old: ").append(old);
                new StringBuilder().append("new: ").append(targetApkPath);
                new StringBuilder().append("patch: ").append(sourcePatchPath);
                // A return of 0 counts as success; any other code, or an exception, reports 2.
                int code = PatchUtils.a().patch(old, targetApkPath, sourcePatchPath);
                new StringBuilder().append("doInBackground finish: ").append(code);
                if (code == 0) {
                    //we don't delete patch here
                    updateService.setApkPath(targetApkPath);
                    result = 1;
                } else {
                    result = 2;
                }

            } catch (Exception e) {
                e.printStackTrace();
                result = 2;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Integer code) {
            super.onPostExecute(code);
            new StringBuilder().append("onPostExecute: ").append(code);
            if (code == 1) {
                String path = updateService.getApkPath();
                showInstallNotification(path);
            } else if (notificationBuilder != null) {
                notificationBuilder.setContentTitle(activity.getString(R$string.download_failed));
                updateDownloadNotification();
            }
        }
    }

    private void startDownload(final AppDown appDown, final boolean fromDialog) {
        // The analytics label is "withData" after the dialog and "withWiFi" for the automatic
        // Wi-Fi path.
        final String from = "with" + (fromDialog ? "Data" : "WiFi");
        UpdateAnalytics.log(activity, from);

        // The file name is everything after the last slash, e.g. ".../app-12.patch" gives
        // "app-12.patch"; with no slash, lastIndexOf returns -1 and the whole URL is used.
        final String fileName = appDown.url.substring(appDown.url.lastIndexOf("/") + 1);
        new StringBuilder().append("createDownloadTask: ").append(fileName);


        Downloader.getInstance().create(appDown.url)
            .setPath(AppInfo.getDownloadDir() + fileName)
            .setListener(new DownloadListener() {
                // Throttles progress notifications to at most one per 1000 ms; starting from 0
                // lets the first progress event through at once.
                private long lastProgressTime = 0;
                private int progressInterval = 1000;

                @Override
                protected void onCompleted(DownloadTask task) {
                    new StringBuilder().append("onFinish: ").append(fileName);
                    final String path = AppInfo.getDownloadDir() + fileName;
                    // Version code and path are stored before patching, so a later checkForUpdate
                    // finds the newer code and the .patch path and reruns PatchTask.
                    updateService.setVersionCode(appDown.versionCode);
                    updateService.setApkPath(path);
                    UpdateAnalytics.log(activity, "downloaded");
                    if (fileName.endsWith(".patch")) {
                        new PatchTask(path).execute();
                    } else {
                        showInstallNotification(path);
                    }
                }

                @Override
                protected void onError(DownloadTask task, Throwable e) {
                    new StringBuilder().append("onFail: ").append(e.getMessage());
                    UpdateAnalytics.log(activity, "download_failed");
                    // Only a user-started download shows a toast; the automatic Wi-Fi download
                    // fails without one.
                    if (fromDialog) {
                        Toast.makeText(activity, R$string.download_failed, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                protected void onPending(DownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void onPaused(DownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void onProgress(DownloadTask task, int curBytes, int totalBytes) {
                    // Example: 512 of 2048 bytes gives 25. With totalBytes 0 the division yields
                    // NaN or infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
                    int percent = (int) ((float) curBytes / totalBytes * 100.0f);
                    new StringBuilder().append("onProgress: ").append(percent);
                    if (notificationBuilder != null && System.currentTimeMillis() - lastProgressTime >= progressInterval) {
                        lastProgressTime = System.currentTimeMillis();
                        notificationBuilder.setProgress(100, percent, false);
                        updateDownloadNotification();
                    }
                }

                @Override
                protected void onWarn(DownloadTask task) {
                }
            }).start();
    }

    private Intent newUpdateIntent() {
        return new Intent(activity, UpdateActivity.class);
    }

    private void showDownloadNotification() {
        // Creates the manager and builder but posts nothing; notify happens later in
        // updateDownloadNotification or showInstallNotification.
        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = NotificationFactory.Companion.create(activity);
        notificationBuilder
            .setSmallIcon(smallIconRes)
            .setContentTitle("Download new version")
            .setContentText("Download in progress");
        notificationBuilder.setAutoCancel(true);
    }

    private void showInstallNotification(String path) {
        if (notificationBuilder == null) {
            showDownloadNotification();
        }
        notificationBuilder.setContentText(activity.getString(R$string.download_complete));
        // setProgress(0, 0, false) removes the progress bar from the notification.
        notificationBuilder.setProgress(0, 0, false);
        Intent intent = newUpdateIntent();
        notificationBuilder.setContentIntent(PendingIntent.getActivity(activity, 10, intent, 0));
        // Notification id 10 is shared with updateDownloadNotification, so the install notice
        // replaces the progress notice.
        notificationManager.notify(10, notificationBuilder.build());
    }

    private void updateDownloadNotification() {
        // Needs showDownloadNotification to have run first; both callers check notificationBuilder
        // for null before calling.
        notificationManager.notify(10, notificationBuilder.build());
    }

    private void onVersionReceived(final VersionEntity entity) {

        // Missing version data clears the has-update flag and stops.
        if (entity == null || entity.contents == null) {
            updateService.setHasUpdate(false);
            return;
        }

        UpdateAnalytics.log(activity, "cdn_version:" + entity.contents.versionCode);

        if (entity.contents.isFromGooglePlay()) {
            // runOnUiThread is used because dialogs must be shown on the main thread; Play
            // versions skip the download path entirely.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showUpdateDialog(entity.contents);
                }
            });
            return;
        }

        updateService.setHasUpdate(true);

        // Download right away on Wi-Fi, otherwise ask the user first
        if (NetworkUtils.isWifiConnected(activity)) {
            startDownload(entity.contents, false);
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showUpdateDialog(entity.contents);
                }
            });
        }
    }

    private void showUpdateDialog(final AppDown appDown) {
        // A null appDown means a downloaded APK only needs installing; the title text feeds only
        // the analytics label, e.g. "showInstallDialog".
        String title = appDown == null ? "Install" : "Download";
        UpdateAnalytics.log(activity, "show" + title + "Dialog");
        Dialog d = new AlertDialogBuilder(activity, android.R.style.Theme_Translucent_NoTitleBar)
            .setIcon(smallIconRes)
            .setTitle(titleRes)
            .setMessage(messageRes)
            .build(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (appDown == null) {
                        activity.startActivity(newUpdateIntent());
                        activity.finish();
                    } else {
                        if (appDown.isFromGooglePlay()) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appDown.getUrl())));
                        } else {
                            // The notification must exist before the download starts, so
                            // onProgress has a builder to update.
                            showDownloadNotification();
                            startDownload(appDown, true);
                            dialog.dismiss();
                        }
                    }
                }
            });
        // Only the in-app download dialog can be cancelled; the install and Play dialogs cannot.
        d.setCancelable(appDown != null && !appDown.isFromGooglePlay());
        // Exceptions from show() are caught and printed, so a failed dialog does not propagate to
        // the caller.
        try {
            d.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkForUpdate() {
        int currentVersionCode = updateService.getVersionCode();
        // A stored version code above the running app's means a download finished earlier: a
        // .patch path resumes patching, any other path goes straight to the install dialog.
        if (currentVersionCode > AppInfo.getVersionCode()) {
            String localPath = updateService.getApkPath();
            if (localPath.endsWith(".patch")) {
                new PatchTask(localPath).execute();
            } else {
                showUpdateDialog(null);
            }
        } else {
            // With no checker set, no remote check is made.
            if (updateChecker != null) {
                updateChecker.checkUpdate(new UpdateCallback() {
                    @Override
                    public void onUpdateAvailable(VersionEntity version) {
                        onVersionReceived(version);
                    }
                });
            }
        }
    }

    public interface UpdateCallback {
        void onUpdateAvailable(VersionEntity version);
    }

    public interface UpdateChecker {
        void checkUpdate(UpdateCallback callback);
    }

    public UpdateManager setUpdateChecker(UpdateChecker checker) {
        this.updateChecker = checker;
        return this;
    }

    public UpdateManager setSmallIcon(int res) {
        this.smallIconRes = res;
        return this;
    }

    public UpdateManager setMessage(int res) {
        this.messageRes = res;
        return this;
    }

    public UpdateManager setTitle(int res) {
        this.titleRes = res;
        return this;
    }
}
