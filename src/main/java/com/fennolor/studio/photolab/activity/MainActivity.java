/*
 * Runs the home screen. On creation it asks for storage write access so a DCIM folder for the app
 * can be made, may show a one-off rate dialog, starts banner and interstitial ads, and fills a
 * three-column grid of app entries from the static arrays in TumblrImageUrls. A connectivity
 * receiver, registered in onCreate and removed in onDestroy, keeps the connected flag and reloads
 * the ads each time the device goes from no connected network to one. That flag also decides
 * whether the rate button opens the store link. The buttons lead to the frame screen, the album
 * screen and the store page, and the back key asks for confirmation before finishing.
 */
package com.fennolor.studio.photolab.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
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

import java.io.File;

import unnamed.AdInitializer;
import unnamed.AdRequest;
import unnamed.AdsInitializer;
import unnamed.AppItemClickListener;
import unnamed.BaseActivity;
import unnamed.InterstitialAdManager;
import unnamed.TumblrImageUrls;
import unnamed.ToastHelper;

public class MainActivity extends BaseActivity {

	// Log tag
	public static final String TAG = MainActivity.class.getSimpleName();

	/*********
	 * Objects
	 ********/

	public RecyclerView appRecyclerView;
	public TextView startText, myAlbumText, rateText;

	/**
	 * Registered in onCreate and unregistered in onDestroy, and both calls use this same instance.
	 */
	public MainNetworkReceiver networkReceiver;
	/**
	 * Starts false and is set only by the receiver, so MainRate1 refuses to open the store until a
	 * broadcast reports a connection. A later disconnect resets it, which lets the next connection
	 * reload the ads.
	 */
	public boolean connected = false;

	// Facebook Ads
	public com.facebook.ads.InterstitialAd interstitialAd;

	// admob
	public InterstitialAdManager interstitialHelper;
	public com.google.android.gms.ads.AdView adView;

	/*********************
	 * Activity Life Cycle
	 ********************/

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// ask permissions if api > 23
		String[] appPermissions = {
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
		};
		// hasPermissions is true only when every listed permission is granted, and then the folder
		// is made at once; otherwise it is made in onRequestPermissionsResult after the user
		// answers.
		if (hasPermissions(this, appPermissions)) {
			createAppFolder();
		} else {
			// Runtime requests exist only from API 23, so below that no request is made and the
			// folder is not created here.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
				requestPermissions(appPermissions, 123);
		}

		IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		networkReceiver = new MainNetworkReceiver();
		// The receiver uses adView and interstitialHelper, which are assigned further down. This
		// works because onReceive is delivered on the main thread and so cannot run before
		// onCreate returns.
		this.registerReceiver(networkReceiver, intentFilter);

		// start rate dialog 
		if (TumblrImageUrls.enabled) {
			// The static flag is cleared before the dialog is built, so a later onCreate in the
			// same process skips the dialog unless something sets the flag again.
			TumblrImageUrls.enabled = false;

			final Dialog dialog = new Dialog(this,
					android.R.style.Theme_Translucent_NoTitleBar);
			dialog.setCancelable(true);

			dialog.setContentView(R.layout.rate_alery_dialog);

			TextView rate = dialog.findViewById(R.id.rate_dialog_rate);
			TextView later = dialog.findViewById(R.id.rate_dailog_later);
			TextView no = dialog.findViewById(R.id.rate_dialog_no);

			rate.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The dialog is cancelled before the store link is opened. If no app can
					// handle the link, a toast is shown instead of the exception escaping.
					dialog.cancel();
					Uri uri = Uri
							.parse(TumblrImageUrls.appStoreUrl);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(getApplicationContext(), " unable to find market app",
								Toast.LENGTH_LONG).show();
					}
				}
			});

			dialog.getWindow().getAttributes().windowAnimations = R.style.Dialog_Animation;

			later.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.cancel();


				}
			});

			no.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.cancel();
				}
			});

			dialog.show();
		}

		// AdInitializer
		TumblrImageUrls.helper = new AdInitializer(this);
		TumblrImageUrls.helper.initialize();

		// Admob Ad
		adView = findViewById(R.id.adView);
		// The banner load does not wait for connectivity; the receiver issues a new load on every
		// change from offline to online.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// FB Ad
		interstitialAd = new com.facebook.ads.InterstitialAd(this,
				TumblrImageUrls.facebookPlacementId);

		// Admob interstitial Ad
		AdsInitializer.initialize(this, TumblrImageUrls.admobAppId);

		// Create the interstitialHelper and set its ad unit
		interstitialHelper = new InterstitialAdManager(this);
		interstitialHelper.setAdUnitId(TumblrImageUrls.adUnitId);

		// sending request
		AdRequest adRequestInterstitial = new AdRequest.Builder().build();
		// The first interstitial load is sent right away, and MainStart1 shows the ad only when
		// isLoaded reports it is ready.
		interstitialHelper.delegate.loadAd(adRequestInterstitial.request);

		appRecyclerView = findViewById(R.id.main_apprecyclerview1);
		startText = findViewById(R.id.main_start_text1);
		myAlbumText = findViewById(R.id.main_my_album_text1);
		rateText = findViewById(R.id.main_rate_text1);

		// Set typeface
		TumblrImageUrls.currentTypeface = Typeface.createFromAsset(getAssets(),
				TumblrImageUrls.defaultFontFile);
		// The typeface is kept in a shared static field, and MyAlbumActivity sets that field again
		// from the same asset.
		startText.setTypeface(TumblrImageUrls.currentTypeface);
		myAlbumText.setTypeface(TumblrImageUrls.currentTypeface);
		rateText.setTypeface(TumblrImageUrls.currentTypeface);

		// load app list
		try {
			// The grid has three columns, and its item count and content come from
			// TumblrImageUrls, so nothing is read from disk here. Any exception or listed error
			// raised while attaching is only printed, and the screen carries on.
			appRecyclerView.setAdapter(new AppListAdapter(this));
			appRecyclerView.setLayoutManager(new GridLayoutManager(this, 3,
							GridLayoutManager.VERTICAL, false)
			);
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} catch (NoSuchMethodError e) {
			e.printStackTrace();
		}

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
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate; without it the receiver tied to this
		// activity would leak.
		unregisterReceiver(networkReceiver);
	}

	// Network Receiver
	public class MainNetworkReceiver extends BroadcastReceiver {
		/**
		 * Scans every network the system reports and stops at the first one in CONNECTED state.
		 * Example: the device is offline, then Wi-Fi connects while connected is false. The admob
		 * interstitial and the banner are reloaded, the Facebook interstitial field gets a new
		 * object, and the flag becomes true. A further broadcast while still connected returns
		 * without reloading. If no network is connected, or the service or its list is null, the
		 * method falls through and clears the flag.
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

								// admob
								// sending request
								AdRequest adRequestInterstitial = new AdRequest.Builder().build();
								// After this, MainMyAlbum1 loads on the freshly created Facebook
								// object rather than the one built in onCreate.
								interstitialHelper.delegate.loadAd(adRequestInterstitial.request);

								//facebook
								interstitialAd = new com.facebook.ads.InterstitialAd(
										MainActivity.this, TumblrImageUrls.facebookPlacementId);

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

	/************
	 * App Button
	 ************/
	public void MainStart1(View view) {
		// Starts the frame screen first, then shows the interstitial over it if one is ready. When
		// none is loaded nothing is retried here; the next load comes only when the receiver sees
		// a reconnection.
		FrameActivity.startFrameActivity(this);

		// Show admob interstitial if it's loaded
		if (interstitialHelper.isLoaded()
				) {
			interstitialHelper.delegate.show();
		}
		else {
			Log.d("TAG", "The interstitial wasn't loaded yet.");
		}
	}

	public void MainMyAlbum1(View view) {
		MyAlbumActivity.startMyAlbumActivity(this);

		// Requests a load on the Facebook interstitial instance currently held in the field, after
		// the album screen has been started.
		interstitialAd.loadAd();
	}

	public void MainRate1(View view) {
		// Uses the receiver's flag instead of checking the network now, so until the first
		// connected broadcast arrives this shows the no-connection toast.
		if (connected) {
			Uri uri = Uri
					.parse(TumblrImageUrls.appStoreUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				ToastHelper.show(MainActivity.this, "App Not Found",
						Toast.LENGTH_LONG);
			}
		} else
			ToastHelper.show(MainActivity.this,
					"You don't have Internet connection", Toast.LENGTH_LONG);
	}

	/*********************
	 * Other
	 ********************/

	public static void startMainActivity(Context otherActivity) {
		// Starts this class with an explicit intent from the caller's context; MyAlbumActivity's
		// back handling uses it.
		otherActivity.startActivity(new Intent(otherActivity,
				MainActivity.class));
	}

	// true when every permission is already granted
	private static boolean hasPermissions(Context context, String... permissions) {
		// With an empty list the loop never runs and the result is true; the first permission not
		// granted returns false straight away.
		for (String permission : permissions) {
			if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Replaces the default back behaviour: the activity finishes only through the Yes button,
	 * while No or another back press just cancels the dialog, since it is cancelable.
	 */
	@Override
	public void onBackPressed() {
		// creating Dialog
		final Dialog dialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setCancelable(true);

		dialog.setContentView(R.layout.exit_alert_dialog);

		TextView rate = dialog.findViewById(R.id.exit_dialog_rate);
		TextView yes = dialog.findViewById(R.id.exit_dialog_yes);
		TextView no = dialog.findViewById(R.id.exit_dialog_no);

		rate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.cancel();
				Uri uri = Uri
						.parse(TumblrImageUrls.appStoreUrl);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(MainActivity.this,
							" unable to find market app", Toast.LENGTH_LONG)
							.show();
				}
			}
		});

		yes.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dialog.dismiss();
				// The dialog is dismissed before finish so its window is closed while the activity
				// is still alive.
				finish();
			}
		});

		no.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.cancel();

			}
		});

		// displaying dialog
		dialog.getWindow().getAttributes().windowAnimations = R.style.Dialog_Animation;
		dialog.show();
	}

	//Updated internal Storage
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		// Runs for any request code, whether or not access was granted, and createAppFolder simply
		// tries to make the folder.
		createAppFolder();
	}

	public final void createAppFolder() {
		File folder = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
				TumblrImageUrls.appName);
		if (!folder.exists()) {
			// mkdir creates only the last directory, so this depends on the public DCIM directory
			// already existing.
			folder.mkdir();
		}
	}

	/******************
	 * App Recycler list
	 *****************/

	public class AppListAdapter extends RecyclerView.Adapter {

		/**
		 * The context argument is not kept, and all data is read from TumblrImageUrls.
		 */
		public AppListAdapter(Context context) {
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.applist_item, parent, false);
			return new AppViewHolder(itemView);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			AppViewHolder appViewHolder = (AppViewHolder) holder;
			// position indexes both arrays, so appTitles needs at least as many entries as
			// appIconIds, whose length sets getItemCount.
			appViewHolder.icon.setImageResource(TumblrImageUrls.appIconIds[position]);
			appViewHolder.label.setText(TumblrImageUrls.appTitles[position]);
			// A new listener holding this adapter and the holder is made on every bind. It
			// replaces the one from the previous binding of a recycled view.
			appViewHolder.icon
					.setOnClickListener(new AppItemClickListener(this,
							appViewHolder));
		}

		@Override
		public int getItemCount() {
			return TumblrImageUrls.appIconIds.length;
		}

	}

	public class AppViewHolder extends RecyclerView.ViewHolder {
		public ImageView icon;
		public TextView label;

		public AppViewHolder(View itemView) {
			super(itemView);

			icon = itemView.findViewById(R.id.dailog_applist_image1);
			label = itemView.findViewById(R.id.dailog_applist_text1);

			// setup scroll
			label.setSelected(true);
		}
	}
}
