/*
 * Sticker picker fragment with five tab images above a three-column grid, whose item count is the
 * mode field. Each tab click sets mode, builds a fresh FrameAdapter and tints the chosen tab
 * #3D3D3D while the others turn white. A connectivity receiver, registered in onCreateView and
 * unregistered in onDestroyView, switches between the tab bar and symbolText600. When no network
 * is found it forces mode 83, and only bundled resource images are shown. Picking an item adds a
 * sticker to EditActivity.stickerView, downloading remote images first in BitmapLoadTask, then
 * removes this fragment and makes EditActivity.filterFragmentLayout unclickable.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.studio.photolab.R;
import com.fennolor.studio.photolab.activity.EditActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class SymbolFragment extends BaseFragment {

    /**
     * Both layouts are used only through click listeners. moreLayout switches back to the 83-item
     * bundled set, and cancelLayout removes this fragment.
     */
    public RelativeLayout moreLayout;
    public RelativeLayout cancelLayout;

    /**
     * symbolText gets TumblrImageUrls.currentTypeface in onCreateView. symbolText600 is shown
     * instead of symbolLayout whenever no connected network is found, and tapping it checks
     * connectivity again.
     */
    public TextView symbolText;
    public TextView symbolText600;

    /**
     * symbolLayout holds the five tab images. Each symbolImageN selects one mode value and is
     * tinted #3D3D3D while selected and white otherwise.
     */
    public RecyclerView symbolRecyclerView;
    public LinearLayout symbolLayout;
    public ImageView symbolImage1;
    public ImageView symbolImage2;
    public ImageView symbolImage3;
    public ImageView symbolImage4;
    public ImageView symbolImage5;

    /**
     * Values in use: 83 selects the bundled exampleImageIds, while 134, 68, 40 and 74 select
     * extraImageUrls2, 3, 1 and 4. The field is 0 until onCreateView sets 83, so no items are
     * bound before then.
     */
    public int mode; // number of grid items; also picks the image set that is shown
    /**
     * Set only by the receiver and the symbolText600 click. It lives on the fragment instance, so
     * a recreated view starts from the last known value.
     */
    public boolean connected = false;

    /**
     * Reassigned on every onCreateView, so onDestroyView always unregisters the receiver of the
     * current view.
     */
    public NetworkStatusReceiver networkReceiver;

    /**
     * Scans every network the ConnectivityManager reports, and the first one in CONNECTED state
     * decides the outcome.
     */
    public class NetworkStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v("CheckNetworkStatus", "Receieved notification about network status");

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm != null) {
                NetworkInfo[] netInfoArray = cm.getAllNetworkInfo();
                if (netInfoArray != null) {
                    for (int i = 0; i < netInfoArray.length; i++) {
                        // The loop returns on the first connected network. The offline branch
                        // below therefore runs only when none is connected or when the manager or
                        // the array is null.
                        if (netInfoArray[i].getState() == NetworkInfo.State.CONNECTED) {

                            if (!connected) {
                                connected = true;
                            }

                            // Online: the tab bar is shown and the grid is rebuilt with the
                            // current mode, which this branch does not change.
                            symbolLayout.setVisibility(View.VISIBLE);
                            symbolText600.setVisibility(View.GONE);

                            symbolRecyclerView.setAdapter(new FrameAdapter(getActivity()));
                            symbolRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
                            return;
                        }
                    }
                }
            }

            // Offline fallback: symbolText600 replaces the tab bar and mode is forced to 83, so
            // the grid has exactly 83 bundled items.
            connected = false;

            symbolText600.setVisibility(View.VISIBLE);
            symbolLayout.setVisibility(View.GONE);
            mode = 83;

            // A fresh adapter makes the grid redraw with the new count and image source.
            symbolRecyclerView.setAdapter(new FrameAdapter(getActivity()));
            symbolRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public SymbolFragment() {
    }

    @Override
    @SuppressLint("WrongConstant")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; container only supplies layout parameters.
        View v = inflater.inflate(R.layout.symbole_fragment, container, false);

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkStatusReceiver();
        // One receiver is registered per created view. It must be paired with the
        // unregisterReceiver call in onDestroyView.
        getActivity().registerReceiver(networkReceiver, filter);

        moreLayout = v.findViewById(R.id.symbol_more);
        cancelLayout = v.findViewById(R.id.symbol_cancel);

        symbolText = v.findViewById(R.id.symbol_text);
        symbolText600 = v.findViewById(R.id.symbol_text_600);

        symbolRecyclerView = v.findViewById(R.id.symbole_recyclerview);
        symbolLayout =  v.findViewById(R.id.symbole_layout);
        symbolImage1 =  v.findViewById(R.id.symbole_s1);
        symbolImage2 =  v.findViewById(R.id.symbole_s2);
        symbolImage3 =  v.findViewById(R.id.symbole_s3);
        symbolImage4 =  v.findViewById(R.id.symbole_s4);
        symbolImage5 =  v.findViewById(R.id.symbole_s5);

        // All five tab icons start white. Tab 1 is darkened below once the grid is set up.
        symbolImage1.setImageResource(R.drawable.st_sticker);
        symbolImage1.setColorFilter(Color.parseColor("#FFFFFFFF"));

        symbolImage2.setImageResource(R.drawable.st_couple);
        symbolImage2.setColorFilter(Color.parseColor("#FFFFFFFF"));

        symbolImage3.setImageResource(R.drawable.st_heart);
        symbolImage3.setColorFilter(Color.parseColor("#FFFFFFFF"));

        symbolImage4.setImageResource(R.drawable.st_emoji);
        symbolImage4.setColorFilter(Color.parseColor("#FFFFFFFF"));

        symbolImage5.setImageResource(R.drawable.st_feather);
        symbolImage5.setColorFilter(Color.parseColor("#FFFFFFFF"));

        symbolText.setTypeface(TumblrImageUrls.currentTypeface);

        // If an earlier view of this instance saw a network, the tab bar is restored at once.
        // Otherwise the visibilities stay as inflated until a broadcast arrives.
        if (connected) {
            symbolLayout.setVisibility(View.VISIBLE);
            symbolText600.setVisibility(View.GONE);
        }

        // Initial state: bundled set, tab 1 highlighted. The adapter reads mode at each
        // getItemCount call, so setting 83 after creating it still takes effect.
        try {
            symbolRecyclerView.setAdapter(new FrameAdapter(getActivity()));
            // Three columns, vertical, not reversed.
            symbolRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
            symbolImage1.setColorFilter(Color.parseColor("#3D3D3D"));
            mode = 83;
        } catch (InflateException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }

        // BACK BUTTON
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing takes three steps: remove this fragment, commit, and disable clicks on
                // EditActivity.filterFragmentLayout. The same steps follow a chosen sticker.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.remove(SymbolFragment.this);
                transaction.commit();
                EditActivity.filterFragmentLayout.setClickable(false);
            }
        });

        // Returns to the 83-item set but, unlike the tab 1 listener, does not change any tab
        // tints.
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Already on the bundled set, so nothing is rebuilt.
                if (mode == 83) {

                } else {
                    mode = 83;
                    try {
                        symbolRecyclerView.setAdapter(new FrameAdapter(getActivity()));
                        symbolRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
                    } catch (InflateException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The five tab listeners share one pattern. Clicking the active tab does nothing;
        // otherwise the listener sets mode, builds a new adapter, darkens its own tab and whitens
        // the rest.
        symbolImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == 83) {

                } else {
                    // mode is set before the try, so an exception below still leaves the new mode
                    // in place.
                    mode = 83;
                    try {
                        symbolRecyclerView.setAdapter(new FrameAdapter(getActivity()));
                        symbolRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));

                        symbolImage2.setColorFilter(Color.parseColor("#FFFFFFFF"));
                        // symbolImage3 is only retinted while connected.
                        if (connected) {
                            symbolImage3.setColorFilter(Color.parseColor("#FFFFFFFF"));
                        }
                        symbolImage4.setColorFilter(Color.parseColor("#FFFFFFFF"));
                        symbolImage5.setColorFilter(Color.parseColor("#FFFFFFFF"));
                        symbolImage1.setColorFilter(Color.parseColor("#3D3D3D"));
                    } catch (InflateException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Tab 2 selects mode 134, so the grid shows 134 items loaded from extraImageUrls2.
        symbolImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == 134) {

                } else {
                    mode = 134;
                    try {
                        symbolRecyclerView.setAdapter(new FrameAdapter(getActivity()));
                        symbolRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));

                        symbolImage2.setColorFilter(Color.parseColor("#3D3D3D"));
                        if (connected) {
                            symbolImage3.setColorFilter(Color.parseColor("#FFFFFFFF"));
                        }
                        symbolImage4.setColorFilter(Color.parseColor("#FFFFFFFF"));
                        symbolImage5.setColorFilter(Color.parseColor("#FFFFFFFF"));
                        symbolImage1.setColorFilter(Color.parseColor("#FFFFFFFF"));
                    } catch (InflateException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Tab 3 selects mode 68 from extraImageUrls3. Its own dark tint is applied only while
        // connected.
        symbolImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == 68) {

                } else {
                    mode = 68;
                    try {
                        symbolRecyclerView.setAdapter(new FrameAdapter(getActivity()));
                        symbolRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));

                        symbolImage2.setColorFilter(Color.parseColor("#FFFFFFFF"));
                        if (connected) {
                            symbolImage3.setColorFilter(Color.parseColor("#3D3D3D"));
                        }
                        symbolImage4.setColorFilter(Color.parseColor("#FFFFFFFF"));
                        symbolImage5.setColorFilter(Color.parseColor("#FFFFFFFF"));
                        symbolImage1.setColorFilter(Color.parseColor("#FFFFFFFF"));
                    } catch (InflateException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Tab 4 selects mode 40, so the grid shows 40 items from extraImageUrls1.
        symbolImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == 40) {

                } else {
                    mode = 40;
                    try {
                        symbolRecyclerView.setAdapter(new FrameAdapter(getActivity()));
                        symbolRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));

                        symbolImage2.setColorFilter(Color.parseColor("#FFFFFFFF"));
                        if (connected) {
                            symbolImage3.setColorFilter(Color.parseColor("#FFFFFFFF"));
                        }
                        symbolImage4.setColorFilter(Color.parseColor("#3D3D3D"));
                        symbolImage5.setColorFilter(Color.parseColor("#FFFFFFFF"));
                        symbolImage1.setColorFilter(Color.parseColor("#FFFFFFFF"));
                    } catch (InflateException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Tab 5 selects mode 74, so the grid shows 74 items from extraImageUrls4.
        symbolImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == 74) {

                } else {
                    mode = 74;
                    try {
                        symbolRecyclerView.setAdapter(new FrameAdapter(getActivity()));
                        symbolRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));

                        symbolImage2.setColorFilter(Color.parseColor("#FFFFFFFF"));
                        if (connected) {
                            symbolImage3.setColorFilter(Color.parseColor("#FFFFFFFF"));
                        }
                        symbolImage4.setColorFilter(Color.parseColor("#FFFFFFFF"));
                        symbolImage5.setColorFilter(Color.parseColor("#3D3D3D"));
                        symbolImage1.setColorFilter(Color.parseColor("#FFFFFFFF"));
                    } catch (InflateException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Checks the network on demand. If no connected network is found, nothing changes.
        symbolText600.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

                if (cm != null) {
                    NetworkInfo[] netInfoArray = cm.getAllNetworkInfo();
                    if (netInfoArray != null) {
                        for (int i = 0; i < netInfoArray.length; i++) {
                            if (netInfoArray[i].getState() == NetworkInfo.State.CONNECTED) {

                                // Unlike the receiver, this path whitens symbolImage3 and keeps
                                // the current mode.
                                connected = true;

                                symbolImage3.setColorFilter(Color.parseColor("#FFFFFFFF"));

                                symbolLayout.setVisibility(View.VISIBLE);
                                symbolText600.setVisibility(View.GONE);

                                try {
                                    symbolRecyclerView.setAdapter(new FrameAdapter(getActivity()));
                                    symbolRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
                                } catch (InflateException e) {
                                    e.printStackTrace();
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The first connected network ends the scan, so the grid is
                                // rebuilt only once.
                                return;
                            }
                        }
                    }
                }
            }
        });

        return v;
    }

    /**
     * The receiver registered in onCreateView goes with the view, so a closed picker gets no more
     * broadcasts.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the receiver stored by the latest onCreateView. unregisterReceiver throws for a
        // receiver that is not registered, so registration and removal must stay one to one.
        getActivity().unregisterReceiver(networkReceiver);
    }

    /**
     * Holds the item image and its spinner. The spinner is hidden at creation, and only the
     * bundled-image binding hides it again.
     */
    class FrameViewHolder extends RecyclerView.ViewHolder {

        public ImageView frameImage;
        public SpinKitView spinner;

        public FrameViewHolder(View itemView) {
            super(itemView);

            frameImage = itemView.findViewById(R.id.frame_image);
            spinner = itemView.findViewById(R.id.frame_spinkitview);

            spinner.setVisibility(View.GONE);
        }
    }

    /**
     * Supplies grid items for the current mode. Its context is what Picasso loads with.
     */
    public class FrameAdapter extends RecyclerView.Adapter {
        public Context context;

        public FrameAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // Read on each call, so the grid length follows the active tab. For example, tab 2
            // gives 134 items and tab 4 gives 40.
            return mode;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Each cell is inflated from frame_item without attaching to the parent.
            int layoutId = R.layout.frame_item;
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(layoutId, viewGroup, false);

            return new FrameViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            FrameViewHolder viewHolder = (FrameViewHolder) holder;

            // The source depends on state. Offline, or in mode 83, a bundled resource is used by
            // position. Otherwise Picasso loads the URL at that position, and the callback
            // receives this adapter and the holder.
            if (connected) {
                if (mode == 83) {
                    try {
                        viewHolder.spinner.setVisibility(View.GONE);
                        // exampleImageIds must have at least 83 entries, because position runs
                        // from 0 to mode - 1.
                        viewHolder.frameImage.setImageResource(TumblrImageUrls.exampleImageIds[position]);
                    } catch (InflateException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (mode == 68) {
                    try {
                        // Example: in mode 68, position 5 loads extraImageUrls3[5]. Each URL array
                        // must be at least as long as its mode value.
                        Picasso.with(context).load(TumblrImageUrls.extraImageUrls3[position]).into(viewHolder.frameImage, new StickerLoadCallbackA(this, viewHolder));
                    } catch (InflateException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (mode == 134) {
                    try {
                        Picasso.with(context).load(TumblrImageUrls.extraImageUrls2[position]).into(viewHolder.frameImage, new StickerLoadCallbackB(this, viewHolder));
                    } catch (InflateException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (mode == 40) {
                    try {
                        Picasso.with(context).load(TumblrImageUrls.extraImageUrls1[position]).into(viewHolder.frameImage, new StickerLoadCallbackC(this, viewHolder));
                    } catch (InflateException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (mode == 74) {
                    try {
                        Picasso.with(context).load(TumblrImageUrls.extraImageUrls4[position]).into(viewHolder.frameImage, new StickerLoadCallbackD(this, viewHolder));
                    } catch (InflateException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Offline binding ignores mode and always uses the bundled images.
                try {
                    viewHolder.spinner.setVisibility(View.GONE);
                    viewHolder.frameImage.setImageResource(TumblrImageUrls.exampleImageIds[position]);
                } catch (InflateException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A new listener is attached on every bind and captures this position.
            viewHolder.frameImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // bundled images are added directly, the others are downloaded first
                        if (!connected || mode == 83) {
                            // Bundled images are decoded from resources and added straight away,
                            // then the picker closes the same way as on cancel.
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), TumblrImageUrls.exampleImageIds[position]);
                            EditActivity.stickerView.addSticker(new DrawableWrapper(new BitmapDrawable(getResources(), bitmap)));

                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.remove(SymbolFragment.this);
                            transaction.commit();

                            EditActivity.filterFragmentLayout.setClickable(false);
                            return;
                        }

                        // The URL is chosen from the current mode. For any other mode add stays
                        // null and nothing is downloaded.
                        String add = null;

                        if (mode == 68) {
                            add = TumblrImageUrls.extraImageUrls3[position];
                        } else if (mode == 134) {
                            add = TumblrImageUrls.extraImageUrls2[position];
                        } else if (mode == 40) {
                            add = TumblrImageUrls.extraImageUrls1[position];
                        } else if (mode == 74) {
                            add = TumblrImageUrls.extraImageUrls4[position];
                        }

                        if (add != null) {
                            // The download runs in the background and the sticker is added in
                            // onPostExecute. Each tap starts its own task.
                            new BitmapLoadTask().execute(add);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Downloads one image URL and adds it as a sticker on completion.
     */
    class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(String... strings) {
            // Only the result for the last URL is returned; the caller passes exactly one.
            Bitmap bitmap = null;
            for (String url : strings) {
                URL newurl = null;
                Bitmap mBitmap;
                try {
                    mBitmap = null;
                    newurl = new URL(url);
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    // inSampleSize 1 decodes at full resolution.
                    opt.inSampleSize = 1;

                    URLConnection conn = newurl.openConnection();
                    InputStream inputStream = null;

                    try {
                        // A URL that is not HTTP fails this cast. The catch below swallows the
                        // failure and leaves inputStream null.
                        HttpURLConnection httpConn = (HttpURLConnection) conn;
                        httpConn.setRequestMethod("GET");
                        httpConn.connect();

                        // Any response other than 200 leaves inputStream null.
                        if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            inputStream = httpConn.getInputStream();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // decodeStream returns null for a null stream, so any failed request ends with
                    // a null bitmap.
                    mBitmap = BitmapFactory.decodeStream(inputStream, null, opt);
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    bitmap = mBitmap;
                } catch (IOException e) {
                    e.printStackTrace();
                    bitmap = null;
                }
            }
            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // A failed download adds no sticker and leaves the picker open. A picker closed in the
            // meantime (cancel, or another sticker's download) adds none either.
            if (bitmap == null || !isAdded()) {
                return;
            }
            // Wrapped the same way as bundled images before being added.
            DrawableWrapper wrapper = new DrawableWrapper(new BitmapDrawable(getResources(), bitmap));

            EditActivity.stickerView.addSticker(wrapper);

            // The picker closes only after a successful add, in the same three steps as cancel.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(SymbolFragment.this);
            transaction.commit();

            EditActivity.filterFragmentLayout.setClickable(false);
        }
    }
}
