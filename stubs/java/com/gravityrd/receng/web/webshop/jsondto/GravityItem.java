// Stand-in for the Gravity R&D (Yusp) recommendation client's GravityItem, which Maven Central
// does not serve: one recommended item with its requested name-values.
package com.gravityrd.receng.web.webshop.jsondto;

public class GravityItem {
    public String itemId;
    public String title;
    public GravityNameValue[] nameValues = new GravityNameValue[0];
}
