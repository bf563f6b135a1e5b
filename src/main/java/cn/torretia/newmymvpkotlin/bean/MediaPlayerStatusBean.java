/*
 * Mutable holder for one player state, filled either all at once by the three-argument constructor
 * or field by field through the setters.
 */
package cn.torretia.newmymvpkotlin.bean;

/**
 * 播放状态：是否在播、文件路径、播放进度（秒）
 */
public class MediaPlayerStatusBean {
    private boolean isPlaying;
    private String filePath;
    private int progress;

    /**
     * Leaves isPlaying false, filePath null and progress 0.
     */
    public MediaPlayerStatusBean() {
    }

    public MediaPlayerStatusBean(boolean isPlaying, String filePath, int progress) {
        this.isPlaying = isPlaying;
        this.filePath = filePath;
        this.progress = progress;
    }

    /**
     * The accessors use the JavaBeans boolean form isPlaying/setPlaying, so bean tools see a
     * property named playing.
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
