/*
 * Shows the images stored in the app's DCIM folder as a two-column grid. A LoadImagesTask lists
 * the folder on a worker thread into the static imagePaths list behind a progress dialog. It then
 * attaches a fresh ImageAdapter, which decodes a downscaled bitmap for each cell as it is bound.
 * onStart repeats the load when MyAlbumViewImageActivity.viewerReady is set and clears that flag.
 * A connectivity receiver, alive from onCreate to onDestroy, reloads the banner on each change
 * from offline to online. Leaving through the back key or the back button opens MainActivity and
 * requests a Facebook interstitial.
 */
package com.fennolor.studio.photolab.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.studio.photolab.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.github.ybq.android.spinkit.SpinKitView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.AdInitializer;
import unnamed.AdRequest;
import unnamed.AlbumImageClickListener;
import unnamed.BaseActivity;
import unnamed.TumblrImageUrls;

public class MyAlbumActivity extends BaseActivity {

	// Log tag
	public static final String TAG = MainActivity.class.getSimpleName();

	/*********
	 * Objects
	 ********/
	//View
	public static RecyclerView albumRecyclerView;

	// Image Store
	public static File[] imageFiles;
	/**
	 * Static, so every instance and adapter share one list, which the adapters read by position.
	 * The constructor replaces it with an empty list each time an instance is made.
	 */
	public static ArrayList<String> imagePaths;

	// Adapter
	public MyAlbumActivity.ImageAdapter adapter;

	public MyAlbumNetworkReceiver networkReceiver;
	/**
	 * Set by the receiver; in this class it only decides whether the next CONNECTED broadcast
	 * reloads the banner.
	 */
	public boolean connected = false;

	// Facebook Ads
	public com.facebook.ads.InterstitialAd interstitialAd;

	public com.google.android.gms.ads.AdView adView;

	/**
	 * Runs before onCreate, so the list exists before any task or adapter touches it.
	 */
	public MyAlbumActivity() {
		imagePaths = new ArrayList<String>();
	}

	/*********************
	 * Activity Life Cycle
	 ********************/

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myalbum);

		IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		networkReceiver = new MyAlbumNetworkReceiver();
		// onReceive runs on the main thread after onCreate returns, so adView is assigned by the
		// time the receiver uses it.
		this.registerReceiver(networkReceiver, intentFilter);

		 // AdInitializer
		TumblrImageUrls.helper = new AdInitializer(this);
		TumblrImageUrls.helper.initialize();

		// Admob Ad
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// FB Ad
		interstitialAd = new com.facebook.ads.InterstitialAd(this,
				TumblrImageUrls.facebookPlacementId);

		// The grid gets an adapter only in LoadImagesTask.onPostExecute. The adapter field set
		// below is used by the task solely to append paths.
		albumRecyclerView = findViewById(R.id.my_album_recyclerview6);
		// Set typeface
		TumblrImageUrls.currentTypeface = Typeface.createFromAsset(getAssets(),
				TumblrImageUrls.defaultFontFile);
		TextView myAlbumText = findViewById(R.id.my_album_text6);
		myAlbumText.setTypeface(TumblrImageUrls.currentTypeface);

		// Set adapter
		adapter = new MyAlbumActivity.ImageAdapter(this);

		// getting images from the app folder
		new MyAlbumActivity.LoadImagesTask().execute();

        // Facebook ad listener
        interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }
        });

	}

	@Override
	public void onStart() {
		// Reloads only when the viewer has set viewerReady. Clearing the flag right after starting
		// the task means a return without a viewer visit keeps the current grid.
		super.onStart();
		// refersh
		if (MyAlbumViewImageActivity.viewerReady) {

			// A fresh list is used for the reload, filled off the main thread. The grid lets go of its
			// adapter first, so nothing reads the list until onPostExecute attaches a new one.
			albumRecyclerView.setAdapter(null);
			imagePaths = new ArrayList<String>();
			// getting images from the app folder
			new MyAlbumActivity.LoadImagesTask().execute();

			// task done
			MyAlbumViewImageActivity.viewerReady = false;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate, using the same instance.
		unregisterReceiver(networkReceiver);
	}

	// Network Receiver
	public class MyAlbumNetworkReceiver extends BroadcastReceiver {
		/**
		 * Uses the same scan as the home screen's receiver: the first CONNECTED network ends the
		 * search. Only a change from offline to online replaces the Facebook interstitial object
		 * and reloads the banner. Finding no connected network, or a null service or list, clears
		 * the flag.
		 */
		public void onReceive(Context context, Intent intent) {
			Log.v("CheckNetworkStatus", "Receieved notification about network status");
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			if (cm != null) {
				NetworkInfo[] infoAvailableNetworks = cm.getAllNetworkInfo();
				if (infoAvailableNetworks != null) {
					for (int i = 0; i < infoAvailableNetworks.length; i++) {
						if (infoAvailableNetworks[i].getState() == NetworkInfo.State.CONNECTED) {
							if (!connected) {
								Log.v("CheckNetworkStatus", "Now you are connected to Internet!");
								interstitialAd = new com.facebook.ads.InterstitialAd(
										MyAlbumActivity.this,
										TumblrImageUrls.facebookPlacementId);

								AdRequest adRequest = new AdRequest.Builder().build();
								adView.loadAd(adRequest);

								connected = true;
							}

							return;
						}
					}
				}
			}

			Log.v("CheckNetworkStatus", "You are not connected to Internet!");
			connected = false;
		}
	}

	/*******************
	 * Album View Holder
	 ******************/

	class ImageViewHolder extends RecyclerView.ViewHolder {

		public ImageView image;
		public SpinKitView spinner;

		public ImageViewHolder(View itemView) {
			super(itemView);

			image = itemView.findViewById(R.id.frame_image);
			spinner = itemView.findViewById(R.id.frame_spinkitview);
			// Album cells decode their bitmap at bind time, so the layout's loading spinner is
			// hidden from the start.
			spinner.setVisibility(View.GONE);
		}
	}

	/*******************
	 * Album Adapter
	 ******************/

	public class ImageAdapter extends RecyclerView.Adapter {

		/**
		 * The context is not kept. Every instance reads and writes the static imagePaths, so the
		 * unattached field adapter and the one on the grid see the same data.
		 */
		public ImageAdapter(Context context) {
		}

		public void addPath(String path) {
			// Called from doInBackground on the worker thread. It appends without notifying any
			// adapter; the grid picks up the list when onPostExecute attaches a new adapter.
			imagePaths.add(path);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.frame_item, parent, false);
			return new ImageViewHolder(itemView);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
			ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
			// Decodes on the main thread for each bind. A file that cannot be read yields null,
			// which leaves the cell without an image.
			imageViewHolder.image.setImageBitmap(decodeSampledBitmap(
					new File(imagePaths.get(position))));
			// The position is captured at bind time and passed to AlbumImageClickListener along
			// with this adapter.
			imageViewHolder.image
					.setOnClickListener(new AlbumImageClickListener(this, position));
		}

		@Override
		public int getItemCount() {
			return imagePaths.size();
		}

	}

	/**************************
	 * Load images from the app folder
	 *************************/

	public class LoadImagesTask extends AsyncTask<Void, Void, Void> {

		/**
		 * Runs on a worker thread between onPreExecute and onPostExecute, which both run on the
		 * main thread. removeAll with the list itself empties it in place first, so a reload does
		 * not duplicate entries.
		 */
		@Override
		public Void doInBackground(Void... v) {
			// clear first
			imagePaths.removeAll(imagePaths);

			// read from the app folder in DCIM
			File albumFolder = new File(
					Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
					TumblrImageUrls.appName);
			// When the folder is missing, the list stays empty and onPostExecute hides the grid.
			// Every entry listFiles returns is added, in the order it gives, with no filter on
			// file type.
			if (albumFolder.isDirectory()) {
				imageFiles = albumFolder.listFiles();
				for (File currentImageFile : imageFiles) {
					adapter.addPath(currentImageFile.getAbsolutePath());
				}
			}
			return null;
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();

			// The dialog is kept in a static field and made non-cancelable, so the screen waits
			// until onPostExecute dismisses it.
			TumblrImageUrls.progressDialog = new ProgressDialog(
					MyAlbumActivity.this);
			TumblrImageUrls.progressDialog.setMessage("Please Wait");
			TumblrImageUrls.progressDialog.setCancelable(false);
			TumblrImageUrls.progressDialog.show();
		}

		@SuppressLint("ResourceAsColor")
		@Override
		public void onPostExecute(Void result) {
			TumblrImageUrls.progressDialog.dismiss();

			// Set adapter
			if (imagePaths.isEmpty())
				albumRecyclerView.setVisibility(RecyclerView.GONE);
			else
				albumRecyclerView.setVisibility(RecyclerView.VISIBLE);

			// read display metrics
			DisplayMetrics metrics = new DisplayMetrics();
			MyAlbumActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

			// A new adapter replaces whatever the grid held, including the null set in onStart,
			// and a two-column grid layout is set each time.
			albumRecyclerView.setAdapter(new ImageAdapter(MyAlbumActivity.this));
			albumRecyclerView.setLayoutManager(new GridLayoutManager(
					MyAlbumActivity.this, 2, GridLayoutManager.VERTICAL,
					false));
		}
	}

	/**
	 * Reads the file twice: first only the bounds, then the pixels with inSampleSize. scale
	 * doubles while both halved sides stay at least 70. Example: for 1000x800, the halves are
	 * 500x400, then 250x200, then 125x100, and the next test gives 62, so scale stops at 8 and the
	 * bitmap is about 125x100. A 100x50 image keeps scale 1. Any IOException, such as a missing
	 * file, returns null.
	 */
	public final Bitmap decodeSampledBitmap(File f) {
		try {
			// decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			try (FileInputStream in = new FileInputStream(f)) {
				BitmapFactory.decodeStream(in, null, o);
			}

			// find scale to decode
			final int REQUIRED_SIZE = 70;
			// If the bounds cannot be decoded, outWidth and outHeight are -1, the first test
			// breaks and scale stays 1.
			int width_temp = o.outWidth, height_temp = o.outHeight;
			int scale = 1;
			while (true) {
				if (width_temp / scale / 2 < REQUIRED_SIZE
						|| height_temp / scale / 2 < REQUIRED_SIZE)
					break;
				scale *= 2;
			}
			// decode with inSampleSize

			BitmapFactory.Options o2 = new BitmapFactory.Options();
			// scale is always a power of two, which matches the steps the decoder uses for
			// inSampleSize.
			o2.inSampleSize = scale;
			try (FileInputStream in = new FileInputStream(f)) {
				return BitmapFactory.decodeStream(in, null, o2);
			}

		} catch (IOException e) {
		}
		return null;
	}

	/*********************
	 * Other
	 ********************/

	public static void startMyAlbumActivity(Context otherActivity) {
		// Starts this class with an explicit intent from the caller's context; MainActivity's
		// album button uses it.
		otherActivity.startActivity(new Intent(otherActivity,
				MyAlbumActivity.class));
	}

	/**
	 * Back from the viewer: closes it, so the album below it in the stack shows again.
	 */
	public static void closeViewer(Activity activity) {
		activity.finish();
	}

	/********
	 * Button
	 *******/
	public void MyAlbumBack6(View view) {
		// Sends the on-screen button through the overridden back handling, so both paths behave
		// the same.
		onBackPressed();
	}

	public void MyAlbumMore6(View view) {
		// Opens the developer page link. A missing handler shows a toast, and the listed
		// exceptions are only printed.
		try {
			Uri uri = Uri
					.parse(TumblrImageUrls.developerPageUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(),
						" unable to find market app", Toast.LENGTH_LONG).show();
			}
		} catch (NoSuchMethodError e) {
			e.printStackTrace();
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (InflateException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// Does not call super, so this screen is not finished here. MainActivity is started on
		// top, and a Facebook interstitial load is requested on the instance currently in the
		// field.
		MainActivity.startMainActivity(this);

		interstitialAd.loadAd();
	}
}
