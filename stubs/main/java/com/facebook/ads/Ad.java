// Stand-in for the Facebook Audience Network ad interface (com.facebook.ads.Ad).
package com.facebook.ads;

public interface Ad {
}
