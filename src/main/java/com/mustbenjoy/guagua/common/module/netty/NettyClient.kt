package com.mustbenjoy.guagua.common.module.netty

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import io.netty.bootstrap.Bootstrap
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.codec.LineBasedFrameDecoder
import io.netty.handler.codec.string.StringDecoder
import io.netty.handler.codec.string.StringEncoder
import java.nio.charset.StandardCharsets

/**
 * Long connection to the chat, creation or voice socket of the server. Each request is one JSON
 * line; each server frame is one JSON line, handed to [callback] on the main thread.
 */
class NettyClient(private var host: String, private var port: Int, private val callback: (String) -> Unit) {
    private val group = NioEventLoopGroup(1)
    private var future: ChannelFuture? = null
    /** The setup answer's port key: host and port are read again at each connect (the first answer may come later). */
    private var portKey: String? = null

    private fun connect(): ChannelFuture {
        portKey?.let { key ->
            val all = SPUtils.getInstance().all
            host = all["server_ip"]?.toString() ?: ""
            port = all[key]?.toString()?.toIntOrNull() ?: 0
        }
        val f = Bootstrap().group(group).channel(NioSocketChannel::class.java)
            .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10000)
            .handler(object : ChannelInitializer<SocketChannel>() {
                override fun initChannel(ch: SocketChannel) {
                    ch.pipeline().addLast(LineBasedFrameDecoder(MAX_FRAME), StringDecoder(StandardCharsets.UTF_8),
                        StringEncoder(StandardCharsets.UTF_8), object : SimpleChannelInboundHandler<String>() {
                            override fun channelRead0(ctx: ChannelHandlerContext, msg: String) = deliver(msg)

                            override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
                                Log.e(TAG, "connection error", cause)
                                ctx.close()
                            }
                        })
                }
            }).connect(host, port)
        f.addListener { if (!it.isSuccess) Log.e(TAG, "connect $host:$port failed", it.cause()) }
        future = f
        return f
    }

    private fun deliver(frame: String) {
        val main = Looper.getMainLooper()
        if (main == null) callback(frame) else Handler(main).post { callback(frame) }
    }

    /** Sends one request; reconnects first when the connection was lost. */
    fun send(json: String) {
        if (group.isShuttingDown) return
        var f = future
        if (f == null || (f.isDone && !f.channel().isActive)) f = connect()
        f.addListener { if (it.isSuccess) f.channel().writeAndFlush(json.replace("\n", "") + "\n") }
    }

    fun shutdownConnection() {
        future?.channel()?.close()
        group.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS)
    }

    companion object {
        private const val TAG = "NettyClient"
        private const val MAX_FRAME = 1 shl 20

        /** Chat socket: host server_ip, port "port" from the setup answer. */
        fun openRunInfoClient(callback: (String) -> Unit): NettyClient = open("port", callback)

        /** AI writing socket: port "creation_port". */
        fun openCreateClient(callback: (String) -> Unit): NettyClient = open("creation_port", callback)

        /** Voice and video call socket: port "voice_port". */
        fun openVoiceClient(callback: (String) -> Unit): NettyClient = open("voice_port", callback)

        private fun open(portKey: String, callback: (String) -> Unit): NettyClient {
            val client = NettyClient("", 0, callback)
            client.portKey = portKey
            client.connect()
            return client
        }
    }
}
