package unnamed;

import android.os.Bundle;

/**
 * Methods do nothing or return null, false or an empty Bundle. Only the listener passed to
 * setAdListener is kept.
 */
public final class EmptyAdManager extends AdManager {

  public AdListener adListener;

  @Override
  public Bundle I() {
    return new Bundle();
  }

  @Override
  public String B() {
    return null;
  }

  @Override
  public boolean N() {
    return false;
  }

  @Override
  public void pause() {
  }

  @Override
  public void v() {
  }

  @Override
  public void destroy() {
  }

  @Override
  public void c(boolean flag) {
  }

  @Override
  public boolean q() {
    return false;
  }

  @Override
  public void setAdListener(AdListener listener) {
    // Stored only. getAdListener() does not read this field.
    this.adListener = listener;
  }

  @Override
  public void a(loa value) {
  }

  @Override
  public void a(doa value) {
  }

  @Override
  public void h(String str) {
  }

  @Override
  public void na() {
  }

  @Override
  public void showInterstitial() {
  }

  @Override
  public void c(String str) {

  }

  @Override
  public void a(zo value) {
  }

  @Override
  public void a(Mna value) {
  }

  @Override
  public void a(wv value) {
  }

  @Override
  public void a(sn value) {
  }

  @Override
  public void a(Sn value) {

  }

  @Override
  public void a(ru value) {
  }

  @Override
  public void a(vu value, String str) {
  }

  @Override
  public void a(boolean flag) {
  }

  @Override
  public void a(goa value) {
  }

  @Override
  public goa va() {
    return null;
  }

  @Override
  public AdListener getAdListener() {
    return null;
  }

  @Override
  public void a(yna value) {
  }

  @Override
  public yna Ga() {
    return null;
  }

  @Override
  public void Oa() {
  }

  @Override
  public String K() {
    return null;
  }

  @Override
  public Om T() {
    return null;
  }

  @Override
  public VideoController getVideoController() {
    return null;
  }

  @Override
  public String Ma() {
    return null;
  }

  @Override
  public boolean loadAd(AdRequestParcel request) {
    // Every load request logs this message, posts a LoadRefusedTask built from this instance, and
    // returns false without loading anything.
    AdsLog.warn("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
    MainThread.handler.post(new LoadRefusedTask(this));
    return false;
  }
}
