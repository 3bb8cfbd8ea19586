/*
 * Receives FileDownloader callbacks for one offline quran download started by QuranDownloader,
 * drives its progress dialog and reports the outcome. On completion it copies the downloaded file
 * into the app database location, reopens the database and records success. The then callback gets
 * 1 for success and -1 for a failed copy or an error; pause, pending and warn never call it.
 * Outcomes are also passed to QuranDownloader's analytics and debug logging.
 */
package unnamed;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.activeandroid.query.Select;
import com.galvinex.solat.R;
import com.galvinex.solat.quran.entity.QuranItem;
import com.galvinex.solat.storage.GeneralStorage;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class QuranDownloadListener extends FileDownloadListener {

  final Context context;
  final String path;
  final String lang;
  final Function1<Integer, Unit> then;
  final String from;
  final AlertDialog dialog;
  final GeneralStorage storage;
  /**
   * Result of deleting an earlier file at path before the download; used only in the completion
   * log line.
   */
  final boolean deleted;

  QuranDownloadListener(AlertDialog dialog, Context context, String path, GeneralStorage storage,
                         String lang, String from, Function1<? super Integer, Unit> then, boolean deleted) {
    this.dialog = dialog;
    this.context = context;
    this.path = path;
    this.storage = storage;
    this.lang = lang;
    this.from = from;
    this.then = (Function1<Integer, Unit>) then;
    this.deleted = deleted;
  }

  @Override protected void completed(BaseDownloadTask task) {
    Intrinsics.checkNotNullParameter(task, "task");
    dialog.dismiss();
    boolean success = QuranDownloader.Companion.copyQuranDatabase(QuranDownloader.companion, context, path);
    if (success) {
      // reopen the database so the copied file is used
      DatabaseHelper.close();
      DatabaseHelper.open(context.getApplicationContext());

      // This per-language flag makes later startDownload calls for the same lang skip straight to
      // then(1).
      storage.putBoolean("quranDownloadSucceed-" + lang, true);
      EventBus.getDefault().post(new ReferrerInfo(from));
      // Row count of QuranItem after the copy, sent to analytics under the key counting as a
      // string.
      int count = new Select().from(QuranItem.class).count2();
      QuranDownloader.companion.putOfflineValue(context, "counting", String.valueOf(count));
      QuranDownloader.Companion.logMessage(QuranDownloader.companion, "counting -> " + count);
    }
    // Runs after the dialog closes and before the status is logged; a failed copy reports -1 even
    // though the download itself finished.
    then.invoke(success ? 1 : -1);
    QuranDownloader.companion.saveDownloadStatus(context, success ? QuranDownloader.DOWNLOAD_STATUS_SUCCEED : QuranDownloader.DOWNLOAD_STATUS_FAILED);
    QuranDownloader.Companion.logMessage(QuranDownloader.companion, "downloadOfflineQuran: complete->" + deleted);
  }

  @Override protected void error(BaseDownloadTask task, Throwable e) {
    Intrinsics.checkNotNullParameter(task, "task");
    Intrinsics.checkNotNullParameter(e, "e");

    dialog.dismiss();
    then.invoke(-1);
    QuranDownloader.companion.saveDownloadStatus(context, "error");
    QuranDownloader.Companion.logMessage(QuranDownloader.companion, "downloadOfflineQuran: error");
    e.printStackTrace();
  }

  @Override protected void paused(BaseDownloadTask task, int soFar, int total) {
    Intrinsics.checkNotNullParameter(task, "task");
    QuranDownloader.Companion.logMessage(QuranDownloader.companion, "downloadOfflineQuran: paused");
    // Only logs; the caller's then(0) for a pause comes from the stop button in QuranDownloader.
    QuranDownloader.companion.saveDownloadStatus(context, QuranDownloader.DOWNLOAD_STATUS_PAUSE);
  }

  @Override protected void pending(BaseDownloadTask task, int soFar, int total) {
    Intrinsics.checkNotNullParameter(task, "task");
    QuranDownloader.Companion.logMessage(QuranDownloader.companion, "downloadOfflineQuran: pending");
  }

  @Override protected void progress(BaseDownloadTask task, int soFar, int total) {
    Intrinsics.checkNotNullParameter(task, "task");
    // Example: soFar 512 and total 2048 give 25.0, truncated to 25; soFar 0 with total 0 gives
    // NaN, which the int cast turns into 0.
    float percent = 100 * (((float) soFar) / (float)total);
    int indexPercent = (int) percent;
    String totalString = QuranDownloader.companion.formatBytes((long) total);
    String soFarString = QuranDownloader.companion.formatBytes((long) soFar);
    // Each view lookup may return null if the dialog layout lacks that id, so each of the three
    // updates is skipped independently.
    TextView progressText = dialog.findViewById(R.id.progress_text);
    if (progressText != null) progressText.setText(indexPercent + "%");
    TextView progressInfo = dialog.findViewById(R.id.progress_info);
    if (progressInfo != null) progressInfo.setText(soFarString + "/" + totalString);
    ProgressBar progressBar = dialog.findViewById(R.id.progress_bar);
    if (progressBar != null) progressBar.setProgress(indexPercent);
  }

  @Override protected void warn(BaseDownloadTask task) {
    Intrinsics.checkNotNullParameter(task, "task");
    // Dismisses the dialog without calling then or logging a status.
    dialog.dismiss();
    QuranDownloader.Companion.logMessage(QuranDownloader.companion, "downloadOfflineQuran: warn");
  }
}
