// Stand-in for Google Mobile Ads, which no registry here serves: it shows no ads.
package com.google.android.gms.ads;

public class AdError {
}
