// Plain stand-in for the ads library's ad manager interface that EmptyAdManager fills in.
package unnamed;

import android.os.Bundle;

public abstract class AdManager {
    public abstract Bundle I();

    public abstract String B();

    public abstract boolean N();

    public abstract void pause();

    public abstract void v();

    public abstract void destroy();

    public abstract void c(boolean flag);

    public abstract boolean q();

    public abstract void setAdListener(AdListener listener);

    public abstract void a(loa value);

    public abstract void a(doa value);

    public abstract void h(String str);

    public abstract void na();

    public abstract void showInterstitial();

    public abstract void c(String str);

    public abstract void a(zo value);

    public abstract void a(Mna value);

    public abstract void a(wv value);

    public abstract void a(sn value);

    public abstract void a(Sn value);

    public abstract void a(ru value);

    public abstract void a(vu value, String str);

    public abstract void a(boolean flag);

    public abstract void a(goa value);

    public abstract goa va();

    public abstract AdListener getAdListener();

    public abstract void a(yna value);

    public abstract yna Ga();

    public abstract void Oa();

    public abstract String K();

    public abstract Om T();

    public abstract VideoController getVideoController();

    public abstract String Ma();

    public abstract boolean loadAd(AdRequestParcel request);
}
