/*
 * Holder that pairs an integer message id with an untyped payload; both can be replaced after
 * construction, and getObject returns the payload as plain Object.
 */
package cn.torretia.newmymvpkotlin.bean;

public class EventBusMessage {
    private int messageId;
    private Object mObject;
    public EventBusMessage(int messageId, Object mObject) {
        this.messageId = messageId;
        this.mObject = mObject;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public Object getObject() {
        return mObject;
    }

    public void setObject(Object mObject) {
        this.mObject = mObject;
    }
}
