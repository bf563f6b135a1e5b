/*
 * Holds a single value, the order string in link, which stays null until set.
 */
package cn.torretia.newmymvpkotlin.data.alipay;

/**
 * 支付宝订单：link 为下单接口返回的订单串
 */
public class AliPay {
    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
