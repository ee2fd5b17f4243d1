/*
 * Keys the tracker cache in AnalyticsTrackers; APP is its only constant.
 */
package com.albelio.utility;

public enum AnalyticsTarget {
    APP;
}
