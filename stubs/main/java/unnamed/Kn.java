// Plain stand-in for the ads library's task that the ad manager posts after a refused load; nothing listens here.
package unnamed;

public final class Kn implements Runnable {
    public final _na a;

    public Kn(_na manager) {
        a = manager;
    }

    @Override
    public void run() {
    }
}
