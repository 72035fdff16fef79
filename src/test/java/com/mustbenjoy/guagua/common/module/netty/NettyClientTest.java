/*
 * Runs NettyClient against StandInServer, started with 0 and then asked for its chat port. One
 * prompt is sent for a new user, and frames are read from a queue filled by the client's callback.
 * The test expects several chunks marked stop, then one frame marked over whose text equals all
 * chunks joined.
 */
package com.mustbenjoy.guagua.common.module.netty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import server.StandInServer;

public class NettyClientTest {
    private NettyClient client;

    @After
    public void tearDown() {
        // Shuts the client before stopping the server, so no test leaves either running; @After
        // runs even when the test fails.
        if (client != null) client.shutdownConnection();
        StandInServer.stop();
    }

    @Test(timeout = 15000)
    public void chatPromptStreamsChunksThenTheWholeAnswer() throws Exception {
        StandInServer server = StandInServer.start(0);
        int uid = server.state().newUser().uid;
        LinkedBlockingQueue<String> frames = new LinkedBlockingQueue<>();
        // The callback runs on the client's thread; the blocking queue hands frames to the test
        // thread. Returning Unit.INSTANCE fits the Kotlin function type.
        client = new NettyClient(StandInServer.HOST, server.chatPort(), frame -> { frames.add(frame); return Unit.INSTANCE; });
        // Base64 with line breaks, as android.util.Base64.DEFAULT sends it
        String prompt = Base64.getMimeEncoder().encodeToString("明天适合去爬山吗？请详细说说".getBytes(StandardCharsets.UTF_8)) + "\n";
        JsonObject req = new JsonObject();
        req.addProperty("uid", String.valueOf(uid));
        req.addProperty("prompt", prompt);
        // The literal string "null", not JSON null.
        req.addProperty("session_id", "null");
        client.send(req.toString());

        StringBuilder streamed = new StringBuilder();
        int chunks = 0;
        while (true) {
            // Waits up to 5 s per frame, so a missing frame fails with a message instead of
            // hanging; the whole test is capped at 15 s.
            String raw = frames.poll(5, TimeUnit.SECONDS);
            assertNotNull("no frame", raw);
            JsonObject frame = JsonParser.parseString(raw).getAsJsonObject();
            assertEquals(200, frame.get("code").getAsInt());
            JsonObject info = frame.getAsJsonObject("info");
            // The over frame ends the stream, and its text must equal every earlier chunk
            // concatenated in order.
            if ("over".equals(info.get("finish_reason").getAsString())) {
                assertEquals(streamed.toString(), info.get("text").getAsString());
                break;
            }
            assertEquals("stop", info.get("finish_reason").getAsString());
            streamed.append(info.get("text").getAsString());
            chunks++;
        }
        // More than one chunk shows the answer was streamed, not sent whole.
        assertTrue(chunks > 1);
        // The streamed answer must contain the original prompt text, so the MIME Base64 with its
        // line breaks was decoded along the way.
        assertTrue(streamed.toString().contains("明天适合去爬山吗？请详细说说"));
    }
}
