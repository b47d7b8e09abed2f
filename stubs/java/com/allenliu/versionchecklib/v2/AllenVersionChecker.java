/*
 * Stand-in for versionchecklib's AllenVersionChecker, a library the registry does not serve. Written
 * from the app's caller (VersionUpgradingPresenter): downloadOnly gives a DownloadBuilder whose
 * executeMission really downloads the URL with OkHttp; cancelAllMission cancels every download still
 * running. Installing the downloaded APK is the device's part and is left out.
 */
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private final OkHttpClient client = new OkHttpClient();
    private final List<DownloadBuilder> missions = new ArrayList<>();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData);
    }

    /** Cancels every running download: none of them reports progress, success or failure after this. */
    public void cancelAllMission() {
        List<DownloadBuilder> running;
        synchronized (missions) {
            running = new ArrayList<>(missions);
            missions.clear();
        }
        for (DownloadBuilder mission : running) {
            mission.cancel();
        }
    }

    /** The client the downloads use, and their registry while they run. */
    public Call newCall(okhttp3.Request request, DownloadBuilder mission) {
        synchronized (missions) {
            missions.add(mission);
        }
        return client.newCall(request);
    }

    public void finished(DownloadBuilder mission) {
        synchronized (missions) {
            missions.remove(mission);
        }
    }
}
