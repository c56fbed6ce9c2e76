// Stand-in for the Gravity R&D (Yusp) recommendation client's GravityRecommendationContext, which
// Maven Central does not serve: what a recommendation request asks for.
package com.gravityrd.recengclient.webshop;

import com.gravityrd.receng.web.webshop.jsondto.GravityNameValue;
import java.util.List;

public class GravityRecommendationContext {
    public final String scenarioId;
    public final int numberLimit;
    public final List<GravityNameValue> nameValues;
    public final List<String> resultNameValues;

    GravityRecommendationContext(String scenarioId, int numberLimit,
            List<GravityNameValue> nameValues, List<String> resultNameValues) {
        this.scenarioId = scenarioId;
        this.numberLimit = numberLimit;
        this.nameValues = nameValues;
        this.resultNameValues = resultNameValues;
    }
}
