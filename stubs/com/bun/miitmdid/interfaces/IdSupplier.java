// Stand-in for the MSA device-id SDK's IdSupplier.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
