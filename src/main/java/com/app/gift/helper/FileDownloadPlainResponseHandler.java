package com.app.gift.helper;

import android.content.Context;

class FileDownloadPlainResponseHandler extends com.app.gift.util.DownloadHandler
{
    /**
     * Same as FileDownloadResponseHandler; used for downloads without parameters.
     */
    final FileDownloadHelper helper;
    
    FileDownloadPlainResponseHandler(FileDownloadHelper helper, Context context, com.app.gift.util.DownloadListener listener)
    {
        super(context, listener);
        this.helper = helper;
    }
}
