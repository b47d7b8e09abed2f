/*
 * Stand-in for versionchecklib's UIData, a library the registry does not serve. Written from the
 * app's caller (VersionUpgradingPresenter): it only carries the download URL.
 */
package com.allenliu.versionchecklib.v2.builder;

public class UIData {

    private String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
