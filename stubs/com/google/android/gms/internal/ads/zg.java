/*
 * Holds one ad request's values as the caller built them. The constructor stores each argument in
 * its matching final field without checking or copying it, so the Bundles and Lists stay shared
 * with the caller.
 */
package com.google.android.gms.internal.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.List;

/** Stand-in for Google Mobile Ads' ad request parcel: the values r0_2.b builds it from. */
public final class zg {
    public final int versionCode;
    public final long birthday;
    public final Bundle extras;
    public final int gender;
    public final List keywords;
    public final boolean isTestDevice;
    public final int childDirected;
    public final boolean manualImpressions;
    public final String publisherId;
    public final Object searchAd;
    public final Location location;
    public final String contentUrl;
    public final Bundle networkExtras;
    public final Bundle customTargeting;
    public final List categoryExclusions;
    public final String requestAgent;
    public final String requestPackage;
    public final boolean designMode;
    public final Object adInfo;
    public final int underAge;
    public final String maxAdContentRating;
    public final List neighboringContentUrls;
    public final boolean flag;
    public final String adString;

    public zg(int versionCode, long birthday, Bundle extras, int gender, List keywords, boolean isTestDevice, int childDirected, boolean manualImpressions, String publisherId, Object searchAd, Location location, String contentUrl, Bundle networkExtras, Bundle customTargeting, List categoryExclusions, String requestAgent, String requestPackage, boolean designMode, Object adInfo, int underAge, String maxAdContentRating, List neighboringContentUrls, boolean flag, String adString) {
        this.versionCode = versionCode;
        this.birthday = birthday;
        this.extras = extras;
        this.gender = gender;
        this.keywords = keywords;
        this.isTestDevice = isTestDevice;
        this.childDirected = childDirected;
        this.manualImpressions = manualImpressions;
        this.publisherId = publisherId;
        this.searchAd = searchAd;
        this.location = location;
        this.contentUrl = contentUrl;
        this.networkExtras = networkExtras;
        this.customTargeting = customTargeting;
        this.categoryExclusions = categoryExclusions;
        this.requestAgent = requestAgent;
        this.requestPackage = requestPackage;
        this.designMode = designMode;
        this.adInfo = adInfo;
        this.underAge = underAge;
        this.maxAdContentRating = maxAdContentRating;
        this.neighboringContentUrls = neighboringContentUrls;
        this.flag = flag;
        this.adString = adString;
    }
}
