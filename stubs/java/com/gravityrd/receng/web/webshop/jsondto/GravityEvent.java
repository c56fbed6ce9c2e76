// Stand-in for the Gravity R&D (Yusp) recommendation client's GravityEvent, which Maven Central
// does not serve: one tracking event sent to the recommendation engine.
package com.gravityrd.receng.web.webshop.jsondto;

public class GravityEvent {
    public String eventType;
    public String cookieId;
    public String userId;
    public int time;
    public String itemId;
    public String recommendationId;
    public GravityNameValue[] nameValues = new GravityNameValue[0];
}
