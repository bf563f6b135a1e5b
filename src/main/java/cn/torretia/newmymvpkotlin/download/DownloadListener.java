package cn.torretia.newmymvpkotlin.download;

import java.io.File;

/**
 * Callbacks reported by a file download, from its start through to finish or failure.
 */
public interface DownloadListener {
    /**
     * 开始下载
     */
    void onStartDownload();

    /**
     * 下载进度
     *
     * @param progress
     */
    void onProgress(int progress);

    /**
     * 下载完成
     *
     * @param file
     */
    void onFinishDownload(File file);

    /**
     * 下载失败
     *
     * @param e
     */
    void onFail(Throwable e);
}
