/*
 * Saves an HTTP download to disk for the async-http library and relays its outcome. The library
 * passes the response entity to getResponseData, which copies the body in 4 KB chunks into the
 * file from getTargetFile(). After each chunk it reports the running byte count both through
 * sendProgressMessage and to the DownloadListener. The library then calls onSuccess or onFailure,
 * and each is forwarded to the same listener when one was given.
 */
package com.app.gift.util;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Streams the response body straight to the file given by getTargetFile(), instead of buffering it in memory,
 * and reports progress to both the base class and the listener.
 */
public abstract class DownloadHandler extends FileAsyncHttpResponseHandler {
    /**
     * May be null; every use checks for that first.
     */
    private DownloadListener listener;

    public DownloadHandler(Context context, DownloadListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        if (listener != null)
            listener.onSuccess(statusCode, headers, file);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, File file) {
        if (listener != null)
            listener.onFailure(statusCode, headers, error, file);
    }

    @Override
    protected byte[] getResponseData(HttpEntity response) throws FileNotFoundException {
        try {
            int current = 0;
            if (response != null) {
                InputStream is = response.getContent();
                long totalSize = response.getContentLength();
                // append is passed as the append flag of FileOutputStream.
                FileOutputStream fos = new FileOutputStream(getTargetFile(),
                        append);
                if (is != null) {
                    try {
                        byte[] tmp = new byte[4096];
                        int l;
                        // Reading stops at end of stream or as soon as the worker thread is
                        // interrupted, leaving whatever was written so far in the file.
                        while ((l = is.read(tmp)) != -1 && !Thread.currentThread().isInterrupted()) {
                            current += l;
                            fos.write(tmp, 0, l);
                            // For a 10000-byte body the reports are 4096, 8192 and then 10000,
                            // each against the total from getContentLength, which is negative when
                            // the length is unknown.
                            sendProgressMessage(current, totalSize);
                            if (listener != null) {
                                listener.onProgress(current, totalSize);
                            }
                        }
                    } finally {
                        AsyncHttpClient.silentCloseInputStream(is);
                        fos.flush();
                        AsyncHttpClient.silentCloseOutputStream(fos);
                    }
                }
            }
            // Returns null because the bytes are already on disk rather than held in memory.
            return null;
        } catch (Throwable t) {
            // Any error, checked or not, is rethrown unchanged so the library's failure path
            // receives the real exception.
            throw sneakyThrow(t);
        }
    }

    // 不经声明地重新抛出原异常（如 IOException）
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
