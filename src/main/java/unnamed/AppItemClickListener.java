/*
 * The holder's position is read at tap time, not at bind time, so the link matches the row the
 * holder shows now. That position indexes TumblrImageUrls.appStoreUrls, and the address is opened
 * with a view intent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.fennolor.studio.photolab.activity.MainActivity;

/**
 * Opens the store address of the tapped promoted app.
 */
public class AppItemClickListener implements View.OnClickListener {

    public final MainActivity.AppListAdapter adapter;
    public final MainActivity.AppViewHolder holder;

    public AppItemClickListener(MainActivity.AppListAdapter adapter,
            MainActivity.AppViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        Uri uri = Uri.parse(TumblrImageUrls.appStoreUrls[holder.getAdapterPosition()]);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.show(context, "App Not Found", Toast.LENGTH_LONG);
        }
    }
}
