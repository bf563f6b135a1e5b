// Stand-in for blankj RxBus (com.blankj.rxbus.RxBus), written from the project's callers: an
// in-process bus; a posted event goes, on the main thread, to every subscription whose tag is
// the post's tag and whose Callback type accepts the event.
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        post(event, "");
    }

    public void post(Object event, String tag) {
        for (Subscription s : subscriptions) {
            if (s.tag.equals(tag) && s.type.isInstance(event)) {
                if (Looper.myLooper() == Looper.getMainLooper()) s.deliver(event);
                else main.post(() -> s.deliver(event));
            }
        }
    }

    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        subscribe(subscriber, "", callback);
    }

    public <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        subscriptions.add(new Subscription(subscriber, tag, eventType(callback), callback));
    }

    /** Drops every subscription made for subscriber. */
    public void unregister(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) subscriptions.remove(s);
        }
    }

    /** The event type is the T of the Callback<T> subclass; Object when it can't be read. */
    private static Class<?> eventType(Callback<?> callback) {
        Type type = callback.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type t = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (t instanceof ParameterizedType) t = ((ParameterizedType) t).getRawType();
            if (t instanceof Class) return (Class<?>) t;
        }
        return Object.class;
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }

    private final class Subscription {
        final Object subscriber;
        final String tag;
        final Class<?> type;
        final Callback<Object> callback;

        @SuppressWarnings("unchecked")
        Subscription(Object subscriber, String tag, Class<?> type, Callback<?> callback) {
            this.subscriber = subscriber;
            this.tag = tag == null ? "" : tag;
            this.type = type;
            this.callback = (Callback<Object>) callback;
        }

        // Skipped if the subscriber unregistered before a posted delivery ran.
        void deliver(Object event) {
            if (subscriptions.contains(this)) callback.onEvent(event);
        }
    }
}
