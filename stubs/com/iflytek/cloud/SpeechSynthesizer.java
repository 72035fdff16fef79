// Stand-in for the iFlytek MSC SDK's SpeechSynthesizer: no speech cloud and no sound. Speaking a
// text reports begin, buffer progress, speak progress over about 0.1 s per character, and
// completion, on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    private static final int STEPS = 10;
    private static SpeechSynthesizer synthesizer;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        if (synthesizer == null) {
            synthesizer = new SpeechSynthesizer();
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return synthesizer;
    }

    public static synchronized SpeechSynthesizer getSynthesizer() {
        return synthesizer;
    }

    /**
     * Every key and value is ignored and true is returned in this stub, unlike the iFlytek SDK,
     * where settings such as voice name, speed, pitch and volume shape the speech it synthesizes.
     */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(final String text, final SynthesizerListener listener) {
        stopSpeaking();
        final int length = text == null ? 0 : text.length();
        final long stepMillis = Math.max(1, length) * 100L / STEPS;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBufferProgress(100, 0, length, null);
                listener.onSpeakBegin();
            }
        });
        for (int i = 1; i <= STEPS; i++) {
            final int percent = i * 100 / STEPS;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onSpeakProgress(percent, 0, length * percent / 100);
                    if (percent == 100) {
                        listener.onCompleted(null);
                    }
                }
            }, stepMillis * i);
        }
        return ErrorCode.SUCCESS;
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        stopSpeaking();
        synchronized (SpeechSynthesizer.class) {
            if (synthesizer == this) {
                synthesizer = null;
            }
        }
        return true;
    }
}
