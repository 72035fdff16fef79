// Stand-in for the WindMill mediation SDK's BidPrice: the price an adapter bids.
package com.windmill.sdk.models;

public class BidPrice {
    private final String price;

    public BidPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
