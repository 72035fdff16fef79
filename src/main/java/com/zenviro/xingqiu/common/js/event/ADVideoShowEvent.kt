package com.zenviro.xingqiu.common.js.event

/** The H5 page asks for a rewarded video; action is the JS function to call once it has played. */
class ADVideoShowEvent(val action: String)
