package com.zenviro.xingqiu.chat.view

import org.greenrobot.eventbus.EventBus

/** A bus of its own for the selectable-text pop-ups, apart from the app's default EventBus. */
class SelectTextEventBus private constructor() {
    private val bus: EventBus = EventBus.builder().build()
    private val subscribers = HashSet<Any>()

    fun register(subscriber: Any) {
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber)
            subscribers.add(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber)
        }
        subscribers.remove(subscriber)
    }

    fun unregister() {
        subscribers.toList().forEach { unregister(it) }
    }

    fun dispatch(event: SelectTextEvent) {
        bus.post(event)
    }

    companion object {
        private val instance = SelectTextEventBus()

        fun getInstance(): SelectTextEventBus = instance
    }
}
