/*
 * Receives the result of a download started by FileDownloadHelper.downloadImage. It copies the
 * temporary file into the cache directory under the tag's name, then reports the new path, or the
 * failure, to the listener captured when the request was made.
 */
package com.app.gift.helper;

import cz.msebera.android.httpclient.Header;

import com.app.gift.settings.StoragePaths;
import com.app.gift.util.FileUtil;
import com.app.gift.util.LogUtil;

import java.io.File;

/**
 * Download file callback.
 */
class FileDownloadCallback implements com.app.gift.util.DownloadListener
{
    final FileDownloadHelper helper;
    final String fileId;
    /** The listener of the download that made this callback, taken at request time. */
    final DownloadListener listener;
    
    FileDownloadCallback(FileDownloadHelper helper, String id)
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
        // Example: with tag "123" the copy lands at CACHE_DIR + "123.jpg", and a second download
        // with the same tag targets the same path.
        String newPath = StoragePaths.CACHE_DIR + fileId + ".jpg";
        LogUtil.logInfo("FileDownLoadHelper", "newPath:" + newPath + "-----id:" + fileId);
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
