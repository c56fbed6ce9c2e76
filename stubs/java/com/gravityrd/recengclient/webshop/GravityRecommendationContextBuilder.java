// Stand-in for the Gravity R&D (Yusp) recommendation client's GravityRecommendationContextBuilder,
// which Maven Central does not serve: collects the name-values of a recommendation request.
package com.gravityrd.recengclient.webshop;

import com.gravityrd.receng.web.webshop.jsondto.GravityNameValue;
import java.util.ArrayList;
import java.util.List;

public class GravityRecommendationContextBuilder {
    private final String scenarioId;
    private final int numberLimit;
    private final List<GravityNameValue> nameValues = new ArrayList<>();
    private final List<String> resultNameValues = new ArrayList<>();

    public GravityRecommendationContextBuilder(String scenarioId, int numberLimit) {
        this.scenarioId = scenarioId;
        this.numberLimit = numberLimit;
    }

    public GravityRecommendationContextBuilder addNameValue(String name, String value) {
        nameValues.add(new GravityNameValue(name, value));
        return this;
    }

    public GravityRecommendationContextBuilder addResultNameValues(List<String> names) {
        resultNameValues.addAll(names);
        return this;
    }

    public GravityRecommendationContext build() {
        return new GravityRecommendationContext(scenarioId, numberLimit,
                new ArrayList<>(nameValues), new ArrayList<>(resultNameValues));
    }
}
