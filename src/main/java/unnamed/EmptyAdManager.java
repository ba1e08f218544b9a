package unnamed;

import android.os.Bundle;

/**
 * Methods do nothing or return null, false or an empty Bundle. Only the listener passed to a(Ona)
 * is kept.
 */
public final class EmptyAdManager extends _na {

  public Ona adListener;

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
  public void a(Ona listener) {
    // Stored only. Fa() does not read this field.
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
  public Ona Fa() {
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
  public mn getVideoController() {
    return null;
  }

  @Override
  public String Ma() {
    return null;
  }

  @Override
  public boolean b(una value) {
    // Every load request logs this message, posts a Kn built from this instance, and returns false
    // without loading anything.
    km.p("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
    oy.a.post(new Kn(this));
    return false;
  }
}
