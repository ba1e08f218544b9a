package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

public final class DispatcherHandler extends Handler {
    public DispatcherHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        int size;
        int i;
        List<ipa> actions;
        // Only what values 3, 8 and 13 are handled. Any other throws AssertionError on the looper
        // thread.
        switch (msg.what) {
            case 3:
                ipa action = (ipa) msg.obj;
                // Logs only; the action is still passed to Lpa.a below.
                if (action.a.o) {
                    aqa.a("Main", "canceled", action.b.b(), "target got garbage collected");
                }

                Lpa.a(action.a, action.a());
                return;
            case 8:
                // msg.obj must be a List of qpa. Each entry is passed to its own f.
                List<qpa> hunters = (List) msg.obj;
                size = hunters.size();

                for (i = 0; i < size; ++i) {
                    qpa hunter = hunters.get(i);
                    hunter.f.a(hunter);
                }
                return;
            case 13:
                // msg.obj must be a List of ipa. Each action is handed back through its own a.
                actions = (List) msg.obj;
                size = actions.size();

                for (i = 0; i < size; ++i) {
                    ipa batchedAction = actions.get(i);
                    batchedAction.a.b(batchedAction);
                }
                return;
            default:
                throw new AssertionError(ToastHelper.a("Unknown handler message received: ").append(msg.what).toString());
        }
    }
}
