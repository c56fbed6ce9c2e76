// Stand-in for the Localytics SDK's InAppCampaign (com.localytics.androidx, not on Maven Central).
package com.localytics.androidx;

public class InAppCampaign extends Campaign {
}
