/*
 * Contract for a download service link: initialise with a Context, check the connection, query
 * status or running state per id, and start a download with file, timeout, buffer, Wi-Fi and
 * header options.
 */
package unnamed;

import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public interface DownloadServiceBridge {

    void init(Context context);

    boolean isConnected();

    byte getStatus(int id);

    boolean isRunning(int id);

    boolean startDownload(
            String url,
            String filename,
            boolean auto_filename,
            int timeout,
            int bufferSize,
            int tick,
            boolean wi_fi_required,
            FileDownloadHeader header,
            boolean keypart
    );
}
