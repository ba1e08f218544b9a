// Plain stand-in for the ads library's task that the ad manager posts after a refused load; nothing listens here.
package unnamed;

public final class LoadRefusedTask implements Runnable {
    public final AdManager manager;

    public LoadRefusedTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
    }
}
