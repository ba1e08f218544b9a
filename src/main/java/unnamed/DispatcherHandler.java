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
        List<Action> actions;
        // Only what values 3, 8 and 13 are handled. Any other throws AssertionError on the looper
        // thread.
        switch (msg.what) {
            case 3:
                Action action = (Action) msg.obj;
                // Logs only; the request is still cancelled below.
                if (action.loader.loggingEnabled) {
                    Utils.log("Main", "canceled", action.request.logId(), "target got garbage collected");
                }

                ImageLoader.cancelExistingRequest(action.loader, action.getTarget());
                return;
            case 8:
                // msg.obj must be a List of BitmapHunter. Each one is completed by its own loader.
                List<BitmapHunter> hunters = (List) msg.obj;
                size = hunters.size();

                for (i = 0; i < size; ++i) {
                    BitmapHunter hunter = hunters.get(i);
                    hunter.loader.complete(hunter);
                }
                return;
            case 13:
                // msg.obj must be a List of Action. Each action is resumed by its own loader.
                actions = (List) msg.obj;
                size = actions.size();

                for (i = 0; i < size; ++i) {
                    Action batchedAction = actions.get(i);
                    batchedAction.loader.resumeAction(batchedAction);
                }
                return;
            default:
                throw new AssertionError(new StringBuilder("Unknown handler message received: ").append(msg.what).toString());
        }
    }
}
