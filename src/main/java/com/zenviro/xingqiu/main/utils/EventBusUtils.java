/*
 * Keeps every caller on the single default EventBus and makes register and unregister idempotent,
 * so repeated lifecycle calls on one subscriber do no harm.
 */
package com.zenviro.xingqiu.main.utils;

import org.greenrobot.eventbus.EventBus;

/** Thin wrapper over the default EventBus. */
public final class EventBusUtils {
    private EventBusUtils() {
    }

    public static void register(Object subscriber) {
        // EventBus throws when a subscriber is registered twice, so this check turns a second
        // register call into a no-op.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
