/*
 * Stand-in for versionchecklib's DownloadBuilder, a library the registry does not serve. Written from
 * the app's caller (VersionUpgradingPresenter). executeMission downloads the URL with OkHttp on
 * OkHttp's own thread into the app's (external, when present) cache directory, and reports on the
 * main thread: progress 0 to 100, then success with the file, or failure. Installing the APK is the
 * device's part and is left out.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {

    private static final String DEFAULT_FILE_NAME = "upgrade.apk";

    private final UIData uiData;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private APKDownloadListener apkDownloadListener;
    private volatile boolean cancelled;
    private volatile Call call;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    // The real library's confirmation, notification and dialogs are not drawn here; the app turns
    // them all off. These four setters accept the flags and leave them unused.

    public DownloadBuilder setDirectDownload(boolean directDownload) {
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean showDownloadFailDialog) {
        return this;
    }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener apkDownloadListener) {
        this.apkDownloadListener = apkDownloadListener;
        return this;
    }

    public void executeMission(Context context) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final Request request;
        try {
            request = new Request.Builder().url(uiData.getDownloadUrl()).build();
        } catch (RuntimeException e) {
            // a missing or malformed URL
            post(this::reportFail);
            return;
        }
        String name = request.url().pathSegments().get(request.url().pathSize() - 1);
        final File file = new File(dir, name.isEmpty() ? DEFAULT_FILE_NAME : name);
        final AllenVersionChecker checker = AllenVersionChecker.getInstance();
        call = checker.newCall(request, this);
        post(() -> reportProgress(0));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                checker.finished(DownloadBuilder.this);
                post(DownloadBuilder.this::reportFail);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    save(response, file);
                    post(() -> reportProgress(100));
                    post(() -> reportSuccess(file));
                } catch (IOException e) {
                    file.delete();
                    post(DownloadBuilder.this::reportFail);
                } finally {
                    response.close();
                    checker.finished(DownloadBuilder.this);
                }
            }
        });
    }

    /** Stops the download; nothing more is reported. */
    public void cancel() {
        cancelled = true;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    private void save(Response response, File file) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("no body");
        }
        long total = body.contentLength();
        long done = 0;
        int reported = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (cancelled) {
                    throw new IOException("cancelled");
                }
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    final int percent = (int) Math.min(99, done * 100 / total);
                    if (percent > reported) {
                        reported = percent;
                        post(() -> reportProgress(percent));
                    }
                }
            }
        }
    }

    private void post(Runnable report) {
        mainHandler.post(report);
    }

    private void reportProgress(int progress) {
        if (!cancelled && apkDownloadListener != null) {
            apkDownloadListener.onDownloading(progress);
        }
    }

    private void reportSuccess(File file) {
        if (!cancelled && apkDownloadListener != null) {
            apkDownloadListener.onDownloadSuccess(file);
        }
    }

    private void reportFail() {
        if (!cancelled && apkDownloadListener != null) {
            apkDownloadListener.onDownloadFail();
        }
    }
}
