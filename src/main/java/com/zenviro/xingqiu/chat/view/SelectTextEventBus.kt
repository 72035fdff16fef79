package com.zenviro.xingqiu.chat.view

import org.greenrobot.eventbus.EventBus

/** A bus of its own for the selectable-text pop-ups, apart from the app's default EventBus. */
class SelectTextEventBus private constructor() {
    private var bus: EventBus = EventBus.builder().build()

    fun unregister(subscriber: Any) {
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber)
        }
    }

    /** Drops every subscriber: a new bus takes the old one's place. */
    fun unregister() {
        bus = EventBus.builder().build()
    }

    fun dispatch(event: SelectTextEvent) {
        bus.post(event)
    }

    companion object {
        private val instance = SelectTextEventBus()

        fun getInstance(): SelectTextEventBus = instance
    }
}
