// Stand-in for the Facebook Audience Network ad error (com.facebook.ads.AdError); here every
// load ends with "no fill".
package com.facebook.ads;

/**
 * Holds no code or message, unlike the SDK's AdError.
 */
public class AdError {
}
