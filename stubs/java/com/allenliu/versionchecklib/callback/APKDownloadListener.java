/*
 * Stand-in for versionchecklib's APKDownloadListener, a library the registry does not serve. Written
 * from the app's caller (VersionUpgradingPresenter). Called on the main thread.
 */
package com.allenliu.versionchecklib.callback;

import java.io.File;

public interface APKDownloadListener {

    /** The percentage downloaded, 0 to 100. */
    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail();
}
