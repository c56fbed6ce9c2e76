// Stand-in for the Gravity R&D (Yusp) recommendation client's GravityItemRecommendation, which
// Maven Central does not serve: the items of one recommendation answer and its id.
package com.gravityrd.receng.web.webshop.jsondto;

public class GravityItemRecommendation {
    public String recommendationId;
    public GravityItem[] items = new GravityItem[0];
}
