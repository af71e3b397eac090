package unnamed;

import com.google.gson.Gson;

import java.util.Map;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server's clients: one OkHttp client whose requests carry the stored token and user headers, and the Retrofit
 * APIs on it (their methods take full URLs, so the base URL below is never requested). The realtime client,
 * MqttClient, is built by its own constructor.
 */
@Module
public abstract class ApiModule {
    @Provides
    @Singleton
    static OkHttpClient httpClient(AppDataManager session) {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            for (Map.Entry<String, String> header : session.getUserMap().entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            String token = session.getAuthToken();
            if (token != null) {
                String type = session.getAuthKey();
                request.header("Authorization", (type != null ? type : "Bearer") + " " + token);
            }
            return chain.proceed(request.build());
        }).build();
    }

    @Provides
    @Singleton
    static Retrofit retrofit(OkHttpClient client, Gson gson) {
        return new Retrofit.Builder().baseUrl("http://localhost/").client(client)
                .addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Provides
    @Singleton
    static ApiService apiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    @Provides
    @Singleton
    static MerchantApi merchantApi(Retrofit retrofit) {
        return retrofit.create(MerchantApi.class);
    }
}
