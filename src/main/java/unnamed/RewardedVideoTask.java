package unnamed;

import android.content.Context;

import com.google.android.gms.dynamic.ObjectWrapper;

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
  public final Object createLocal() {
    // Passes the context and "rewarded_video" to AdLoaderFactory.noteLocalObject, then returns a
    // new RewardedVideoResult.
    AdLoaderFactory.noteLocalObject(this.context, "rewarded_video");
    return new RewardedVideoResult();
  }

  @Override
  public final Object createRemote() {
    return this.loaderFactory.loader.create(this.context, this.requestParams);
  }

  @Override
  public final Object createWithClient(AdClient client) {
    // The context is wrapped in an ObjectWrapper before being handed to the client, along with the
    // request parameters.
    return client.create(ObjectWrapper.wrap(this.context), this.requestParams, 15000000);
  }
}
