/*
 * Fetches one URL into a file with OkHttp on a new thread and reports to a single listener.
 * startDownload drives the thread: it posts the start, runs download, then posts either the finish
 * or the failure. download streams the body to disk and posts a progress percent whenever it
 * changes. Every report goes through post, which queues it on the main looper and drops it if no
 * listener is set when it runs. The shared handler keeps the reports in the order they were
 * posted.
 */
package com.melnotro.shop.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file on a background thread. The listener hears of the start, the progress in
 * percent, the finished file and failure, always on the main thread, so it may be set right after
 * startDownload.
 */
public class FileDownloadUtils {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnProgressListener onProgressListener;

    public FileDownloadUtils(Context context) {
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    /**
     * Returns at once, and the target dirPath/fileName is replaced if it exists. Any exception
     * from download, including a failed HTTP status or a folder that cannot be made, ends in
     * downloadFailure rather than reaching the caller.
     */
    public void startDownload(final String url, final String dirPath, final String fileName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        onProgressListener.downStart();
                    }
                });
                final File file = new File(dirPath, fileName);
                try {
                    download(url, file);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            onProgressListener.downloadFinish(file);
                        }
                    });
                } catch (Exception e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            onProgressListener.downloadFailure();
                        }
                    });
                }
            }
        }).start();
    }

    private void download(String url, File file) throws IOException {
        File dir = file.getParentFile();
        // Creates missing parent folders first so that FileOutputStream below can open the file.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            response.close();
            throw new IOException("HTTP " + response.code());
        }
        // contentLength is -1 when the server sends no length; the total > 0 test below then skips
        // progress entirely.
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    // Computed in long so large files cannot overflow: 4,096,000 of 8,192,000
                    // bytes gives 50. Only changes are posted, so at most 101 progress reports go
                    // out.
                    final int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                onProgressListener.downloadProgress(percent);
                            }
                        });
                    }
                }
            }
        } finally {
            response.close();
        }
    }

    private void post(final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is checked on the main thread when the runnable runs, not when it
                // was posted.
                if (onProgressListener != null) runnable.run();
            }
        });
    }

    public interface OnProgressListener {
        void downStart();

        void downloadProgress(int progress);

        void downloadFinish(File file);

        void downloadFailure();
    }
}
