/*
 * Stand-in for the TradPlus ad SDK, which no registry serves: no network, ads are ready once
 * loaded.
 */
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    public String amount;
    public String currencyName;
    /** A numeric string. */
    public String ecpm;
}
