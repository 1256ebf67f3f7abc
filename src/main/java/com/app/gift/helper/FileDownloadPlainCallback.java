/*
 * Download callback used by downloadRawImage. On success it copies the downloaded file to
 * CACHE_DIR plus the tag and ".jpg" and passes that path on; on failure it only notifies the
 * listener captured at construction. It matches FileDownloadCallback step for step, except that it
 * writes no log.
 */
package com.app.gift.helper;

import cz.msebera.android.httpclient.Header;

import com.app.gift.settings.StoragePaths;
import com.app.gift.util.FileUtil;

import java.io.File;

class FileDownloadPlainCallback implements com.app.gift.util.DownloadListener
{
    final FileDownloadHelper helper;
    
    final String fileId;
    /** The listener of the download that made this callback, taken at request time. */
    final DownloadListener listener;
    
    FileDownloadPlainCallback(FileDownloadHelper helper, String id)
    {
        this.helper = helper;
        fileId = id;
        listener = helper.listener;
    }
    
    @Override
    public void onProgress(int currentSize, long totalSize)
    {
    }
    
    @Override
    public void onSuccess(int statusCode, Header[] headers, File file)
    {
        String newPath = StoragePaths.CACHE_DIR + fileId + ".jpg";
        File newFile = new File(newPath);
        
        FileUtil.copyFile(file.getAbsolutePath(), newFile.getAbsolutePath());
        
        if (listener != null)
        {
            listener.onSuccess(newPath);
        }
    }
    
    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, File file)
    {

        if (listener != null)
        {
            listener.onFailure();
        }
    }
    
}
