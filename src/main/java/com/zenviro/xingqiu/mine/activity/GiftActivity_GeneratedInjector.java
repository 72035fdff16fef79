package com.zenviro.xingqiu.mine.activity;

public interface GiftActivity_GeneratedInjector {
  void injectGiftActivity(GiftActivity giftActivity);
}
