package com.app.gift.helper;

/**
 * The interface for downloading file.
 */
public interface DownloadListener
{
    /**
     * Called with the path of the saved file.
     * @param location path of the saved file.
     */
    void onSuccess(String location);

    /**
     * Called when failure happens.
     */
    void onFailure();
}
