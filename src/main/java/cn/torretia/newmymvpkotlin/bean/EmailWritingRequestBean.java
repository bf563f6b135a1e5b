/*
 * Plain mutable holder for one letter request; both fields stay null until their setters run.
 */
package cn.torretia.newmymvpkotlin.bean;

/**
 * 写信请求：信件内容和落款日期
 */
public class EmailWritingRequestBean {
    private String content;
    private String sign;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
