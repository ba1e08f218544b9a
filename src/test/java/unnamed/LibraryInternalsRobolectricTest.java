/*
 * Drives five library classes on Robolectric's main looper, binder, parcel, activity and surface.
 * Each test wires the class to hand-made collaborators (anonymous subclasses, a local Binder,
 * lambdas, method references) that record what they receive in a list, then compares that list
 * with the expected values. The tests share no state, so they can run in any order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Binder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.view.Surface;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The copied library internals that need the Android runtime (looper, binder, parcel, activity, surface).
@RunWith(RobolectricTestRunner.class)
public class LibraryInternalsRobolectricTest {

    @Test
    public void dispatcherHandlerCompletesEachHunterOfABatchAndThrowsOnAnUnknownMessage() {
        // Hunters are recorded in the order the handler hands them on, so the assertion checks
        // order as well as membership.
        List<BitmapHunter> completed = new ArrayList<>();
        ImageLoader loader = new ImageLoader() {
            @Override
            public void complete(BitmapHunter hunter) {
                completed.add(hunter);
            }
        };
        BitmapHunter first = new BitmapHunter();
        BitmapHunter second = new BitmapHunter();
        first.loader = loader;
        second.loader = loader;
        // handleMessage is called directly rather than through the queue, so the main looper never
        // has to be idled here.
        DispatcherHandler handler = new DispatcherHandler(Looper.getMainLooper());
        // A message with what 8 carrying a list makes the handler call complete on each hunter's
        // own loader, in list order.
        handler.handleMessage(Message.obtain(handler, 8, Arrays.asList(first, second)));
        assertEquals(Arrays.asList(first, second), completed);
        // If no exception comes, fail() throws an AssertionError with a null message; the catch
        // then compares that null with the expected text, so the test still fails.
        try {
            handler.handleMessage(Message.obtain(handler, 99));
            fail();
        } catch (AssertionError e) {
            assertEquals("Unknown handler message received: 99", e.getMessage());
        }
    }

    @Test
    public void emptyAdManagerRefusesEveryLoadAndPostsItsNotice() {
        // Running everything already queued on the main looper first means the isIdle check below
        // sees only what loadAd posts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new EmptyAdManager().loadAd(null));
        // The looper is not idle, so loadAd posted at least one message (the notice) to the main
        // looper without running it.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void loadAdTransactionSendsTransaction15WithActivityNamesAndTime() throws Exception {
        // Holds the transaction code followed by each parcel value, in the order they are read.
        List<Object> sent = new ArrayList<>();
        ServiceBase service = new ServiceBase();
        // A local Binder gets transact as a direct in-process call to onTransact, so the parcel is
        // read back in the order the transaction wrote it: the wrapped activity, two strings, then
        // a long.
        service.remoteService = new RemoteServiceProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Unwrapping gives back the wrapped object itself, so it can be compared with the
                // activity below.
                Object wrapped = ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                sent.addAll(Arrays.asList(code, wrapped, data.readString(), data.readString(), data.readLong()));
                return true;
            }
        });
        // get() returns the activity without driving it through its lifecycle; the test needs only
        // an instance to wrap.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        LoadAdTransaction transaction = new LoadAdTransaction(service, activity, "name", "value");
        transaction.run();
        // timestamp is read after run(), so the long the transaction sent must equal the value the
        // field holds.
        assertEquals(Arrays.asList(15, activity, "name", "value", transaction.timestamp), sent);
    }

    @Test
    public void rewardedVideoTaskHandsTheClientTheWrappedContext() {
        Context context = RuntimeEnvironment.getApplication();
        AdRequestParams params = new AdRequestParams();
        // The lambda stands in for the client and returns its three arguments as a list: the
        // unwrapped context, the params and the version number the task passes.
        Object made = new RewardedVideoTask(new AdLoaderFactory(), context, params)
                .createWithClient((wrapped, p, version) -> Arrays.asList(ObjectWrapper.unwrap(wrapped), p, version));
        assertEquals(Arrays.asList(context, params, 15000000), made);
    }

    @Test
    public void surfaceCallbackTaskHandsTheSurfaceOn() {
        List<Surface> got = new ArrayList<>();
        SurfaceHolderWrapper wrapper = new SurfaceHolderWrapper();
        // Every surface the wrapper hands to its listener is appended to got.
        wrapper.listener = got::add;
        // The SurfaceTexture only gives the Surface something to be built on; texture name 0 is
        // not otherwise used.
        Surface surface = new Surface(new SurfaceTexture(0));
        new SurfaceCallbackTask(wrapper, surface).run();
        assertEquals(Arrays.asList(surface), got);
    }
}
