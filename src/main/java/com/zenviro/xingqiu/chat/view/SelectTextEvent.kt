package com.zenviro.xingqiu.chat.view

/** Event sent to the selectable-text pop-ups, e.g. "dismissAllPopDelayed". */
data class SelectTextEvent(val type: String)
