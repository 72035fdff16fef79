/*
 * Dagger module providing one OkHttpClient and one Retrofit per component, both built from
 * NetworkCommunicationConfig. The client sets the configured timeouts and runs
 * CommonParamsInterceptor before the config's own interceptors. Retrofit wraps that client with
 * only the scalars converter, so service methods exchange strings and primitives.
 */
package com.common.core.module;

import com.common.core.module.config.NetworkCommunicationConfig;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** Provides the app's Retrofit from the NetworkCommunicationConfig the app module supplies. */
@Module
public final class NetworkModule {

    @Provides
    @Singleton
    static OkHttpClient provideOkHttpClient(NetworkCommunicationConfig config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(config.getConnectTimeoutSeconds(), TimeUnit.SECONDS)
                .readTimeout(config.getReadTimeoutSeconds(), TimeUnit.SECONDS)
                .writeTimeout(config.getWriteTimeoutSeconds(), TimeUnit.SECONDS)
                .addInterceptor(new CommonParamsInterceptor(config.getCommonRequestParams()));
        // These are added after the common-params interceptor, so they see requests that already
        // carry the common params.
        for (Interceptor interceptor : config.getInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    @Provides
    @Singleton
    static Retrofit provideRetrofit(NetworkCommunicationConfig config, OkHttpClient client) {
        String domain = config.getDomain();
        // Retrofit requires a base URL that ends in a slash, so a domain of host/api becomes
        // host/api/.
        return new Retrofit.Builder()
                .baseUrl(domain.endsWith("/") ? domain : domain + "/")
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    /** Adds the common params to every form POST; a POST without a body gets a form of them. */
    static final class CommonParamsInterceptor implements Interceptor {
        private final Map<String, String> params;

        CommonParamsInterceptor(Map<String, String> params) {
            this.params = params;
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            RequestBody body = request.body();
            // Empty means there is no body, or a body that is not a form and reports length 0; a
            // body of unknown length, reported as -1, does not count as empty.
            boolean emptyBody = body == null || (!(body instanceof FormBody) && body.contentLength() == 0);
            // Only POSTs with no body or a form body are rewritten; other methods, other body
            // types and an empty params map pass through unchanged.
            if (!"POST".equals(request.method()) || params.isEmpty() || !(emptyBody || body instanceof FormBody)) {
                return chain.proceed(request);
            }
            FormBody.Builder form = new FormBody.Builder();
            if (body instanceof FormBody) {
                FormBody old = (FormBody) body;
                for (int i = 0; i < old.size(); i++) {
                    // Existing fields are copied already encoded, so they are not encoded twice.
                    // The common params go after them, and a name found in both is sent twice.
                    form.addEncoded(old.encodedName(i), old.encodedValue(i));
                }
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            return chain.proceed(request.newBuilder().method("POST", form.build()).build());
        }
    }
}
