// Stand-in for the velrilio mediation SDK's BidPrice: the price an adapter bids.
package com.velrilio.sdk.models;

public class BidPrice {
    private final String price;

    public BidPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
