// Stand-in for the Localytics SDK's InAppConfiguration (com.localytics.androidx, not on Maven Central).
package com.localytics.androidx;

public class InAppConfiguration {
}
