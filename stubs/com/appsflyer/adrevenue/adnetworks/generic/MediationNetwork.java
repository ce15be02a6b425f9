/*
 * Stand-in for AppsFlyer's ad-revenue module, which no registry serves.
 */
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork {
    googleadmob
}
