/*
 * Downloads a per-language quran database with FileDownloader while a non-cancelable progress
 * dialog is shown. startDownload builds the URL and a download path, then hands the dialog, path
 * and callback to a QuranDownloadListener. That listener later reaches copyQuranDatabase and
 * logMessage through the static bridge methods here. Result codes reach the caller's then
 * callback: 1 when already installed or copied, 0 when stopped by the button, -1 on failure.
 * Status strings go to analytics under the event OfflineQuran.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvinex.solat.R;
import com.galvinex.solat.storage.GeneralStorage;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuranDownloader {
    private static final String DATABASE_NAME = "quran.db";

    static final String DOWNLOAD_STATUS_FAILED = "failed";

    static final String DOWNLOAD_STATUS_PAUSE = "pause";

    static final String DOWNLOAD_STATUS_SUCCEED = "succeed";

    private static final String TAG = "QuranDownloadHelper";

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Static bridge that lets QuranDownloadListener reach the private copyDatabaseFile through
         * the given companion instance.
         */
        public static final boolean copyQuranDatabase(Companion companion, Context context, String sourcePath) {
            return companion.copyDatabaseFile(context, sourcePath);
        }

        public static final void logMessage(Companion companion, String message) {
            companion.logDebug(message);
        }

        /** Replaces the app's quran database with the downloaded file. */
        private final boolean copyDatabaseFile(Context context, String sourcePath) {
            // getDatabasePath resolves quran.db inside the app's databases directory, not the
            // dataDir path the download is written to.
            File databasePath = context.getDatabasePath(QuranDownloader.DATABASE_NAME);
            if (databasePath.exists()) {
                databasePath.delete();
            }
            // Creates the parent directory first so FileOutputStream can create the file even when
            // no database directory exists yet.
            databasePath.getParentFile().mkdirs();
            try (FileInputStream fileInputStream = new FileInputStream(new File(sourcePath));
                 FileOutputStream fileOutputStream = new FileOutputStream(databasePath)) {
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks; read returns -1 at end of stream, which ends the
                // loop.
                for (int read = fileInputStream.read(buffer, 0, buffer.length); read > 0; read = fileInputStream.read(buffer, 0, buffer.length)) {
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                fileInputStream.close();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        private static final void onStopClicked(BaseDownloadTask downloadTask, Function1 then, AlertDialog dialog, View view) {
            // Only a running task is paused and reported with then(0); the dialog is dismissed
            // either way.
            if (downloadTask.isRunning()) {
                downloadTask.pause();
                then.invoke(0);
            }
            dialog.dismiss();
        }

        private final void logDebug(String message) {
            Logger2.debug(QuranDownloader.TAG, message);
        }

        public final void startDownload(Context context, String lang, String from, Function1<? super Integer, Unit> then) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(lang, "lang");
            Intrinsics.checkNotNullParameter(from, "from");
            Intrinsics.checkNotNullParameter(then, "then");
            final GeneralStorage generalStorage = new GeneralStorage(context.getApplicationContext());
            // A previous successful install for this lang short-circuits with then(1), showing no
            // dialog and starting no download.
            if (generalStorage.getBoolean("quranDownloadSucceed-" + lang, false)) {
                then.invoke(1);
                return;
            }
            AdConfig.RemoteConfigKey remoteConfigKey = AdConfig.remoteConfigKeys;
            StringBuilder urlBuilder = new StringBuilder();
            // Example: with a stored prefix P and lang en, the URL is P followed by quran-en.db.
            // No separator is added, so the prefix from the remote config preferences has to end
            // with its own slash.
            urlBuilder.append(remoteConfigKey.getPrefs().getString(remoteConfigKey.getQuranUrlKey()));
            urlBuilder.append("quran-");
            urlBuilder.append(lang);
            urlBuilder.append(".db");
            String url = urlBuilder.toString();
            logDebug("url->" + url);
            saveDownloadStatus(context, from);
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(context.getApplicationInfo().dataDir);
            pathBuilder.append("/");
            pathBuilder.append(QuranDownloader.DATABASE_NAME);
            final String path = pathBuilder.toString();
            // Removes any leftover file from an earlier attempt; the result is only logged and
            // passed to the listener.
            boolean delete = new File(path).delete();
            logDebug("downloadOfflineQuran->path: " + path);
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("delete ");
            logBuilder.append(path);
            logBuilder.append(" -> ");
            logBuilder.append(delete);
            logDebug(logBuilder.toString());
            final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(R.string.downloading_quran).setView(R.layout.dialog_file_download).setCancelable(false).show();
            // setup runs before getImpl so FileDownloader is initialised with the application
            // context.
            FileDownloader.setup(context.getApplicationContext());
            // Forced re-download fetches the file again even if one exists at path.
            final BaseDownloadTask downloadTask = FileDownloader.getImpl().create(url).setPath(path).setForceReDownload(true).setListener(new QuranDownloadListener(dialog, context, path, generalStorage, lang, from, then, delete));
            downloadTask.start();
            // The stop handler is attached after start; if the layout lacks btn_stop, only the
            // listener closes the dialog.
            View findViewById = dialog.findViewById(R.id.btn_stop);
            if (findViewById != null) {
                findViewById.setOnClickListener(view -> onStopClicked(downloadTask, then, dialog, view));
            }
        }

        public final String formatBytes(long bytes) {
            // Zero and negative sizes print as "0" with no unit.
            if (bytes <= 0) {
                return "0";
            }
            String[] units = {"B", "KB", "MB", "GB", "TB"};
            // Unit index is floor(log base 1024 of bytes): 1536 gives 3.186 / 3.010 = 1.058, so
            // index 1, and 1536 / 1024 = 1.5 formats as "1.5 KB".
            int log10 = (int) (Math.log10((double) bytes) / Math.log10(1024.0d));
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
            double d = (double) bytes;
            double pow = Math.pow(1024.0d, (double) log10);
            Double.isNaN(d);
            String unit = units[log10];
            return decimalFormat.format(d / pow) + ' ' + unit;
        }

        public final void saveDownloadStatus(Context context, String value) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(value, "value");
            // Sends the status as the value of an OfflineQuran analytics event.
            Analytics.logEvent(context, "OfflineQuran", value);
        }

        public final void putOfflineValue(Context context, String key, String value) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            Analytics.logEventWithParam(context, "OfflineQuran", key, value);
        }
    }
}
