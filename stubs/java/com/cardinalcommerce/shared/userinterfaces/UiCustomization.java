// Stand-in for com.cardinalcommerce.shared.userinterfaces.UiCustomization (Cardinal Mobile SDK, which
// Braintree's 3-D Secure uses; not served by Maven Central): the look of the verification challenge
// screens, which Braintree's ThreeDSecureRequest creates and parcels. No challenge is shown here.
package com.cardinalcommerce.shared.userinterfaces;

import java.io.Serializable;

/**
 * Empty here; the Cardinal class holds toolbar, label, text box and button styles.
 */
public class UiCustomization implements Serializable {
}
