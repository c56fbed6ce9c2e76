// Stand-in for the Gravity R&D (Yusp) recommendation client's GravityClient, which Maven Central
// does not serve. No recommendation engine can be reached from here: events are not delivered and
// every recommendation request answers with no items.
package com.gravityrd.recengclient.webshop;

import com.gravityrd.receng.web.webshop.jsondto.GravityEvent;
import com.gravityrd.receng.web.webshop.jsondto.GravityItemRecommendation;

public class GravityClient {
    private String remoteUrl;
    private String userName;
    private String password;

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void addEvents(GravityEvent[] events, boolean async) {
    }

    public GravityItemRecommendation getItemRecommendation(String userId, String cookieId,
            GravityRecommendationContext context) {
        GravityItemRecommendation recommendation = new GravityItemRecommendation();
        recommendation.recommendationId = "";
        return recommendation;
    }
}
