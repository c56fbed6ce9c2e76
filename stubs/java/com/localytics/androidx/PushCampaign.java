// Stand-in for the Localytics SDK's PushCampaign (com.localytics.androidx, not on Maven Central).
package com.localytics.androidx;

public class PushCampaign extends Campaign {
}
