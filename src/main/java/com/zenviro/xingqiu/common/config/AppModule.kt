/*
 * Supplies the app's network configuration and remote API objects to the dependency graph.
 * provideNetworkConfig sets fixed timeouts, the base domain and two common parameters, and adds an
 * interceptor that runs on every request. When the privacy flag is set, the interceptor refreshes
 * device identifiers into the oaid, imei1 and imei2 fields. It then rewrites form bodies to add
 * common fields and a signature built by getSign. The three fields are shared by every request
 * through that interceptor and hold the last values read, while the remaining providers each turn
 * the injected Retrofit into one API interface.
 */
package com.zenviro.xingqiu.common.config

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SPUtils
import com.common.core.basic.BasicApp
import com.common.core.cache.sp.SimpleLocalCache
import com.common.core.module.config.NetworkCommunicationConfig
import com.zenviro.xingqiu.App
import com.zenviro.xingqiu.chat.model.ChatRemoteApi
import com.zenviro.xingqiu.common.utils.Base64
import com.zenviro.xingqiu.create.model.CreateRemoteApi
import com.zenviro.xingqiu.fortune.model.FortuneRemoteApi
import com.zenviro.xingqiu.home.model.HomeRemoteApi
import com.zenviro.xingqiu.home.model.SubjectRemoteApi
import com.zenviro.xingqiu.main.model.MainRemoteApi
import com.zenviro.xingqiu.main.model.MineRemoteApi
import com.umeng.message.PushAgent

import dagger.Module
import dagger.Provides

import java.net.URLDecoder
import java.net.URLEncoder
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Locale

import javax.inject.Singleton

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

import retrofit2.Retrofit

@Module
class AppModule {
    /**
     * These start empty and are filled only inside the interceptor once isOneOpenPrivacy is true,
     * so requests before that send empty strings for oaid, imei and imei2.
     */
    var oaid: String = ""
    var imei1: String = ""
    var imei2: String = ""

    @Provides
    @Singleton
    fun provideNetworkConfig(): NetworkCommunicationConfig {
        val configure = NetworkCommunicationConfig.Configure()
        configure.connectTimeoutSeconds = 60
        configure.readTimeoutSeconds = 60
        configure.writeTimeoutSeconds = 60
        configure.isDebug = false
        configure.domain = AppConfig.normalDomain
        configure.commonRequestParams.putAll(mapOf(
                "device" to "2",
                "version" to "2.5.0"
        ))
        configure.interceptors.add(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // The flag is read again on every request, so turning it on takes effect from the
                // next call without rebuilding the configuration.
                val isOneOpenPrivacy = SimpleLocalCache.instance()
                        .getDefaultCache().getBoolean("isOneOpenPrivacy")
                //初始化OAID
                if (isOneOpenPrivacy) {
                    // If this callback fires after the body below has been built, the new oaid
                    // reaches only later requests, because the form reads the field as it stands
                    // at that moment.
                    MiitHelper(object : MiitHelper.AppIdsUpdater {
                        override fun OnIdsAvalid(ids: String) {
                            if (!TextUtils.isEmpty(ids)) {
                                oaid = ids
                                Log.e("OAID打印", "OAID：${oaid}")
                            } else {

                                // When the helper reports an empty id, the Android ID is stored in
                                // oaid instead, so this field may carry either kind of id.
                                oaid = Settings.System.getString(
                                        BasicApp.applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
                                Log.e("OAID打印", "OAID - Android ID：${oaid}")
                            }
                        }
                    }).getDeviceIds(BasicApp.applicationContext)

                    // IMEI reading happens only below Android Q and only with READ_PHONE_STATE
                    // granted; otherwise imei1 and imei2 keep their earlier values, which are
                    // empty on a first run.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        val hasPhone = ContextCompat.checkSelfPermission(BasicApp.applicationContext,
                                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

                        if (hasPhone) {
                            val telephonyManager = BasicApp.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                            // A single-slot phone fills only imei1, a multi-slot phone on M or
                            // later reads slots 0 and 1, and a multi-slot phone below M leaves
                            // both fields unchanged; null ids become empty strings.
                            if (telephonyManager.phoneCount == 1) {
                                imei1 = telephonyManager.deviceId ?: ""
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    imei1 = telephonyManager.getDeviceId(0) ?: ""
                                    imei2 = telephonyManager.getDeviceId(1) ?: ""
                                }
                            }
                        }
                        Log.e("imei输出", "${imei1}       ${imei2}")
                    }
                }

                var request = chain.request()
                val requestBody = request.body

                // Only form bodies are rewritten; any other body type, or no body, goes on to
                // proceed unchanged.
                if (requestBody is FormBody) {
                    val newRequestBuilder = FormBody.Builder()
                    // The map collects exactly what gets signed: the original fields plus the
                    // common fields, but not sign itself. If the original form already has one of
                    // the common names, the map keeps the common value while the form carries
                    // both.
                    val map = mutableMapOf<String, String>()
                    for (i in 0..(requestBody.size - 1)) {
                        // 将表单的键值对遍历到表单数据包中
                        val name = requestBody.name(i)
                        val value = requestBody.value(i)
                        map[name] = value
                        newRequestBuilder.add(name, value)
                    }
                    val requestTimestamp = timestamp.toString()
                    map["timestamp"] = requestTimestamp
                    // The uid falls back to "0" when none is stored.
                    val uid = SPUtils.getInstance().getString("uid", "0")
                    map["uid"] = uid
                    val packageName = BasicApp.applicationContext.packageName
                    map["package"] = packageName
                    map["imei"] = imei1
                    map["imei2"] = imei2
                    map["channelid"] = App.channelid
                    map["device_token"] = PushAgent.getInstance(BasicApp.applicationContext).registrationId
                    map["oaid"] = oaid
                    if (isOneOpenPrivacy) {
                        map["androidid"] = Settings.System.getString(
                                BasicApp.applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
                    }

                    // 将公共参数加入新表单
                    newRequestBuilder.add("timestamp", requestTimestamp)
                    newRequestBuilder.add("imei", imei1)
                    newRequestBuilder.add("imei2", imei2)
                    newRequestBuilder.add("oaid", oaid)
                    newRequestBuilder.add("channelid", App.channelid)
                    newRequestBuilder.add("device_token", PushAgent.getInstance(BasicApp.applicationContext).registrationId)
                    if (isOneOpenPrivacy) {
                        newRequestBuilder.add("androidid", Settings.System.getString(
                                BasicApp.applicationContext.contentResolver, Settings.Secure.ANDROID_ID))
                    }
                    newRequestBuilder.add("uid", SPUtils.getInstance().getString("uid", "0"))
                    newRequestBuilder.add("package", BasicApp.applicationContext.packageName)
                    // The signature is computed from the map, not from the builder, so a field
                    // added to the form without also being put into the map is left out of the
                    // signed text.
                    newRequestBuilder.add("sign", getSign(map))

                    // Only the body is swapped; the method is passed back unchanged and the URL
                    // and headers carry over from the original request.
                    request = request.newBuilder()
                            .method(request.method, newRequestBuilder.build())
                            .build()
                }
                return chain.proceed(request)
            }
        })

        return configure.config()
    }

    /**
     * This is whole seconds since the epoch, so 1700000000123 ms becomes 1700000000.
     */
    private val timestamp: Long
        get() = System.currentTimeMillis() / 1000

    /**
     * The keys are sorted in natural String order and each pair is written as key=value, joined
     * with &. The trailing & is dropped and the whole text is lowercased before being signed with
     * SHA1withRSA using a PKCS#8 key decoded from Base64. For example, {uid=0, a=X} gives the text
     * "a=x&uid=0", and the signature bytes are returned Base64-encoded.
     */
    private fun getSign(params: Map<String, String>): String {
        val keys = (params.keys.sorted())

        val sb = StringBuilder()
        for (key in keys) {
            val value = params[key]
            // Each value is URL-encoded twice and then decoded twice before it is appended.
            sb.append(key + "=" + URLDecoder.decode(URLDecoder.decode(URLEncoder.encode(URLEncoder.encode(value, "UTF-8"), "UTF-8"), "UTF-8"), "UTF-8") + "&")
        }

        // Lowercasing uses the device's default locale, so the signed text for some letters can
        // differ between locales.
        var joinParams = sb.removeSuffix("&").toString().lowercase(Locale.getDefault())
        Log.e("验签", "参数：${joinParams}")
        try {
            val keyFactory = KeyFactory.getInstance("RSA")
            val key = keyFactory.generatePrivate(PKCS8EncodedKeySpec(Base64.decode("YOUR_RSA_PRIVATE_KEY_BASE64")))
            val signer = Signature.getInstance("SHA1WithRSA")

            signer.initSign(key)
            signer.update(joinParams.toByteArray())
            return Base64.encode(signer.sign())

        } catch (e: InvalidKeySpecException) {
            return ""
        } catch (e: NoSuchAlgorithmException) {
            return ""
        } catch (e: InvalidKeyException) {
            return ""
        } catch (e: SignatureException) {
            return ""
        }
    }


    @Provides
    @Singleton
    fun provideMainRemoteApi(retrofit: Retrofit): MainRemoteApi {
        return retrofit.create(MainRemoteApi::class.java)
    }

    @Provides
    @Singleton
    fun provideMineRemoteApi(retrofit: Retrofit): MineRemoteApi {
        return retrofit.create(MineRemoteApi::class.java)
    }

    @Provides
    @Singleton
    fun provideCreateRemoteApi(retrofit: Retrofit): CreateRemoteApi {
        return retrofit.create(CreateRemoteApi::class.java)
    }

    @Provides
    @Singleton
    fun provideChatRemoteApi(retrofit: Retrofit): ChatRemoteApi {
        return retrofit.create(ChatRemoteApi::class.java)
    }

    @Provides
    @Singleton
    fun provideHomeRemoteApi(retrofit: Retrofit): HomeRemoteApi {
        return retrofit.create(HomeRemoteApi::class.java)
    }

    @Provides
    @Singleton
    fun provideSubjectRemoteApi(retrofit: Retrofit): SubjectRemoteApi {
        return retrofit.create(SubjectRemoteApi::class.java)
    }

    @Provides
    @Singleton
    fun provideFortuneRemoteApi(retrofit: Retrofit): FortuneRemoteApi {
        // This is the same pattern as above, applied to the fortune interface.
        return retrofit.create(FortuneRemoteApi::class.java)
    }

}
