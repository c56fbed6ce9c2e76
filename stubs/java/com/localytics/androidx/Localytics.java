// Stand-in for the Localytics SDK (com.localytics.androidx, not on Maven Central): nothing is sent;
// listeners, the push registration id and the customer are only kept in memory.
package com.localytics.androidx;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import java.util.Map;

public final class Localytics {

    private static MessagingListenerV2 messagingListener;
    private static CallToActionListener callToActionListener;
    private static String pushRegistrationId;
    private static Customer customer;

    private Localytics() {
    }

    public static void autoIntegrate(Application application) {
    }

    public static void setMessagingListener(MessagingListenerV2 listener) {
        messagingListener = listener;
    }

    public static void setCallToActionListener(CallToActionListener listener) {
        callToActionListener = listener;
    }

    /**
     * Nothing is shown here, while Localytics builds and posts a notification from the push data.
     */
    public static void displayPushNotification(Bundle data) {
    }

    public static void setPushRegistrationId(String registrationId) {
        pushRegistrationId = registrationId;
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static void tagCustomerLoggedIn(Customer loggedInCustomer, String methodName, Map<String, String> attributes) {
        customer = loggedInCustomer;
    }

    public static void tagCustomerLoggedOut(Map<String, String> attributes) {
        customer = null;
    }

    public static void triggerInAppMessagesForSessionStart() {
    }

    public static void tagEvent(String eventName, Map<String, String> attributes) {
    }

    public static void tagScreen(String screen) {
    }
}
