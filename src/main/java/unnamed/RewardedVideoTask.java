package unnamed;

import android.content.Context;

/**
 * Task that creates the rewarded video object.
 */
public final class RewardedVideoTask extends AsyncLoaderBase {
  public final AdLoaderFactory loaderFactory;
  public final Context context;
  public final AdRequestParams requestParams;

  public RewardedVideoTask(AdLoaderFactory loaderFactory, Context context, AdRequestParams requestParams) {
    this.loaderFactory = loaderFactory;
    this.context = context;
    this.requestParams = requestParams;
  }

  @Override
  public final Object a() {
    // Passes the context and "rewarded_video" to AdLoaderFactory.a, then returns a new
    // RewardedVideoResult.
    AdLoaderFactory.a(this.context, "rewarded_video");
    return new RewardedVideoResult();
  }

  @Override
  public final Object b() {
    return this.loaderFactory.d.a(this.context, this.requestParams);
  }

  @Override
  public final Object a(ioa client) {
    Context context = this.context;
    // The context is wrapped in Pm before being handed to the client, along with the request
    // parameters.
    return client.a(new Pm(context), this.requestParams, 15000000);
  }
}
