// Stand-in for the Localytics SDK's Campaign (com.localytics.androidx, not on Maven Central).
package com.localytics.androidx;

public class Campaign {
}
