// Stand-in for the Gravity R&D (Yusp) recommendation client's GravityClient, which Maven Central
// does not serve. It speaks JSON over HTTP to the stand-in backend (stubs/backend), which records
// the events and computes the recommendations. The engine's own address is not reachable from
// here: the host comes from the "recommendations.host" setting (default http://localhost:8095/),
// and only the path of the remote URL the app sets is kept.
package com.gravityrd.recengclient.webshop;

import com.google.gson.Gson;
import com.gravityrd.receng.web.webshop.jsondto.GravityEvent;
import com.gravityrd.receng.web.webshop.jsondto.GravityItemRecommendation;
import java.io.IOException;
import java.net.URI;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class GravityClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final OkHttpClient http = new OkHttpClient();
    private final Gson gson = new Gson();
    private String remoteUrl;
    private String userName;
    private String password;

    public void setRemoteUrl(String remoteUrl) {
        String host = System.getProperty("recommendations.host", "http://localhost:8095/");
        this.remoteUrl = host.replaceAll("/+$", "") + URI.create(remoteUrl).getPath();
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void addEvents(GravityEvent[] events, boolean async) {
        post(remoteUrl + "/addEvents?async=" + async, gson.toJson(events));
    }

    public GravityItemRecommendation getItemRecommendation(String userId, String cookieId,
            GravityRecommendationContext context) {
        HttpUrl.Builder url = HttpUrl.get(remoteUrl + "/getItemRecommendation").newBuilder()
                .addQueryParameter("cookieId", cookieId);
        if (userId != null) url.addQueryParameter("userId", userId);
        return gson.fromJson(post(url.build().toString(), gson.toJson(context)), GravityItemRecommendation.class);
    }

    private String post(String url, String json) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(json, JSON))
                .header("Authorization", okhttp3.Credentials.basic(String.valueOf(userName), String.valueOf(password)))
                .build();
        try (Response response = http.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IllegalStateException("recommendation engine answered " + response.code());
            return response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
