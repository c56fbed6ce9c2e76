// Stand-in for the Gravity R&D (Yusp) recommendation client's GravityNameValue, which Maven Central
// does not serve: a name-value pair attached to events, items and recommendation requests.
package com.gravityrd.receng.web.webshop.jsondto;

public class GravityNameValue {
    public String name;
    public String value;

    public GravityNameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
