// Stand-in for the Localytics SDK's PlacesCampaign (com.localytics.androidx, not on Maven Central).
package com.localytics.androidx;

public class PlacesCampaign extends Campaign {
}
