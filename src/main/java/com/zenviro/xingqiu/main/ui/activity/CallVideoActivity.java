package com.zenviro.xingqiu.main.ui.activity;

import com.zenviro.xingqiu.chat.activity.VideoActivity;

/**
 * The video call answered from CallGuideActivity: VideoActivity's call, which shows and speaks the guide's
 * greeting (the "content" extra) as its first answer, then listens and answers over the voice socket.
 */
public class CallVideoActivity extends VideoActivity {
}
