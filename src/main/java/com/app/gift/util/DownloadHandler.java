package com.app.gift.util;

import a.a.a.a.e_2;
import a.a.a.a.k_2;

import android.content.Context;

import com.b.a.a.a_2;
import com.b.a.a.o;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Streams the response body straight to the file given by l(), instead of buffering it in memory,
 * and reports progress to both the base class and the listener.
 */
public abstract class DownloadHandler extends o {
    private DownloadListener listener;

    public DownloadHandler(Context context, DownloadListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void a(int statusCode, e_2[] headers, File file) {
        if (listener != null)
            listener.onSuccess(statusCode, headers, file);
    }

    @Override
    public void a(int statusCode, e_2[] headers, Throwable error, File file) {
        if (listener != null)
            listener.onFailure(statusCode, headers, error, file);
    }

    /**
     * Always returns null because the body is written to disk and never kept in memory. Exceptions
     * are rethrown unchanged through sneakyThrow.
     */
    @Override
    protected byte[] a(k_2 response) throws FileNotFoundException {
        try {
            int current = 0;
            if (response != null) {
                InputStream is = response.a();
                long totalSize = response.b();
                // c_4 is passed as the append flag of FileOutputStream.
                FileOutputStream fos = new FileOutputStream(l(),
                        c_4);
                if (is != null) {
                    try {
                        byte[] tmp = new byte[4096];
                        int l;
                        // The loop stops early if the thread is interrupted. The partially written
                        // file is left in place and no error is raised.
                        while ((l = is.read(tmp)) != -1 && !Thread.currentThread().isInterrupted()) {
                            current += l;
                            fos.write(tmp, 0, l);
                            b(current, totalSize);
                            if (listener != null) {
                                listener.onProgress(current, totalSize);
                            }
                        }
                    } finally {
                        a_2.a(is);
                        fos.flush();
                        a_2.a(fos);
                    }
                }
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // 不经声明地重新抛出原异常（如 IOException）
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original Throwable propagates as-is. The return
        // type only lets callers write "throw".
        throw (T) thrown;
    }
}
