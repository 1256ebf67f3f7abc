package com.app.gift.helper;

import android.content.Context;

/**
 * Response handler for image downloads, with or without request parameters.
 */
class FileDownloadResponseHandler extends com.app.gift.util.DownloadHandler
{
    /**
     * Keeps the helper so the download can be tied back to the shared client's owner.
     */
    final FileDownloadHelper helper;
    
    FileDownloadResponseHandler(FileDownloadHelper helper, Context context, com.app.gift.util.DownloadListener listener)
    {
        super(context, listener);
        this.helper = helper;
    }
}
