/*
 * Fans each event out to every registered listener, in the set's iteration order.
 */
package app.info;

import api.EventListener;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 *  {@link ListenerBroadcaster} 作为一个listener集合的分发通道
 *  监听事件消息的分发
 */
public class ListenerBroadcaster implements EventListener {

    /**
     * Copy-on-write lets listeners be added or removed during dispatch without breaking iteration.
     */
    public final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<EventListener>();

    @Override
    public void onEvent(long ts, String message) {
        for (EventListener listener : listeners) {
            listener.onEvent(ts, message);
        }
    }
}
