// Stand-in for the iFlytek MSC SDK's SpeechRecognizer (dictation): no microphone and no speech
// cloud. What it "hears" is the text in the system property "iflytek.heard", which a test or the
// start sets; it comes back through the RecognizerListener as dictation results in the SDK's JSON
// shape ({"sn","ls","ws":[{"cw":[{"w"}]}]}): begin, volume, after a second of speech a result for
// each '|'-separated segment but the last, end of speech, then the last segment as the last result.
// With no text set it reports "no speech" (10118).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    public static final String HEARD_PROPERTY = "iflytek.heard";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        final SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public int startListening(final RecognizerListener listener) {
        cancel();
        final String heard = System.getProperty(HEARD_PROPERTY, "");
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBeginOfSpeech();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onVolumeChanged(heard.isEmpty() ? 0 : 10, new byte[0]);
            }
        }, 100);
        final String[] segments = heard.split("\\|", -1);
        for (int i = 0; i < segments.length - 1; i++) {
            final int sn = i + 1;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(new RecognizerResult(result(sn, false, segments[sn - 1])), false);
                }
            }, 1000);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onEndOfSpeech();
            }
        }, 1200);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (heard.isEmpty()) {
                    listener.onError(new SpeechError(ErrorCode.MSP_ERROR_NO_DATA, "您好像没有说话哦."));
                } else {
                    listener.onResult(new RecognizerResult(result(segments.length, true, segments[segments.length - 1])), true);
                }
            }
        }, 1300);
        return ErrorCode.SUCCESS;
    }

    private static String result(int sn, boolean last, String text) {
        try {
            JSONArray ws = new JSONArray();
            if (!text.isEmpty()) {
                JSONArray cw = new JSONArray().put(new JSONObject().put("sc", 0).put("w", text));
                ws.put(new JSONObject().put("bg", 0).put("cw", cw));
            }
            return new JSONObject().put("sn", sn).put("ls", last).put("bg", 0).put("ed", 0)
                    .put("ws", ws).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stopListening() {
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        cancel();
        return true;
    }
}
