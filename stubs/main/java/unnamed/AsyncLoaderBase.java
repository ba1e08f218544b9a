// Plain stand-in for the ads library's loader task: a local object, a remote object, or one made by a client.
package unnamed;

public abstract class AsyncLoaderBase {
    public abstract Object createLocal();

    public abstract Object createRemote();

    public abstract Object createWithClient(AdClient client);
}
