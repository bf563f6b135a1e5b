/*
 * Mutable holder for a source name, a file path and an isNature flag, with a readable toString.
 * The three-argument constructor takes the flag first, then name and path, so its argument order
 * differs from the field order.
 */
package cn.torretia.newmymvpkotlin.bean;

public class MediaSourceBean {
    private String sourceName;
    private String filePath;
    /**
     * Reached through isNature() and setNature(), which follow the JavaBean boolean naming rather
     * than the field name.
     */
    private boolean isNature;

    public MediaSourceBean() {
    }

    public MediaSourceBean(boolean isNature,String sourceName, String filePath) {
        this.isNature = isNature;
        this.sourceName = sourceName;
        this.filePath = filePath;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isNature() {
        return isNature;
    }

    public void setNature(boolean nature) {
        isNature = nature;
    }

    @Override
    public String toString() {
        return "MediaSourceBean{" +
                "sourceName='" + sourceName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", isNature=" + isNature +
                '}';
    }
}
