package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

/**
 * Has one callback per download state, each given the snapshot for that state, plus checks for
 * validity and for running or paused state.
 */
interface DownloadMessageCallback {
    /**
     * @return true if the callback is no longer valid.
     */
    boolean isInvalid();

    /**
     * pending, waiting to be downloaded
     */
    void onPending(MessageSnapshot message);

    /**
     * download started
     */
    void onStarted(MessageSnapshot message);

    /**
     * connected to the URL
     */
    void onConnected(MessageSnapshot message);

    /**
     * the download task progress changes
     */
    void onProgress(MessageSnapshot message);

    /**
     * block download completed
     */
    void onBlockComplete(MessageSnapshot message);

    /**
     * download is retried
     */
    void onRetry(MessageSnapshot message);

    /**
     * download completed
     */
    void onCompleted(MessageSnapshot message);

    /**
     * download failed
     */
    void onError(MessageSnapshot message);

    void onWarn(MessageSnapshot message);

    ///////////////////////////// clear the callback  /////////////////////////////

    void clearCallbacks();

    ///////////////////////////// Running & Paused determination /////////////////////////////

    boolean isPaused();

    boolean isRunning();
}
