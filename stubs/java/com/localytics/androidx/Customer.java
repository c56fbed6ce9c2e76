// Stand-in for the Localytics SDK's Customer (com.localytics.androidx, not on Maven Central).
package com.localytics.androidx;

public class Customer {

    private final String customerId;

    private Customer(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public static class Builder {

        private String customerId;

        public Builder setCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public Customer build() {
            return new Customer(customerId);
        }
    }
}
