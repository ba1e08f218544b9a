/*
 * Shows the album's image files as swipeable pages and offers back, delete, share, rate and
 * per-app share actions on the page in view. onCreate decodes every path in
 * MyAlbumActivity.imagePaths into a downsampled bitmap, one page per path in list order. The share
 * handlers map viewPager.getCurrentItem() back to the same index in imagePaths, so the pages and
 * the path list must keep the same order and size. A nested receiver, registered in onCreate and
 * unregistered in onDestroy, keeps isConnected current for ViewImageRate7 and reloads both ads
 * when a connection appears.
 */
package com.fennolor.studio.photolab.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.fennolor.studio.photolab.R;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdInitializer;
import unnamed.AdRequest;
import unnamed.AdsInitializer;
import unnamed.BaseActivity;
import unnamed.ImagePagerAdapter;
import unnamed.InterstitialAdManager;
import unnamed.NoClickListener;
import unnamed.TumblrImageUrls;
import unnamed.ToastHelper;
import unnamed.YesClickListener;

public class MyAlbumViewImageActivity extends BaseActivity {

	/**
	 * Overwritten on every loop pass in onCreate, so afterwards it holds the last path's bitmap,
	 * or null if that file failed to decode.
	 */
	public Bitmap currentBitmap;
	public ImageView imgDisplay;
	/**
	 * Not read or written anywhere in this class.
	 */
	public static boolean viewerReady = false;
    public ViewPager viewPager;
    public List<ImageView> imageViews = new ArrayList<>();
    public NetworkStatusReceiver networkReceiver;
    public InterstitialAdManager interstitialAd;
    public AdView adView;
    /**
     * Starts false and is set only by NetworkStatusReceiver, so ViewImageRate7 reports no
     * connection until a broadcast marks the network as connected.
     */
    public boolean isConnected = false;

	public static void start(Context context) {
		context.startActivity(new Intent(context, MyAlbumViewImageActivity.class));
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myalbum_viewimage);

		// The receiver must be unregistered in onDestroy; registering here without that pairing
		// would leak it past the activity.
		IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		networkReceiver = new NetworkStatusReceiver();
		registerReceiver(networkReceiver, filter);

		AdsInitializer.initialize(this, TumblrImageUrls.admobAppId);

		interstitialAd = new InterstitialAdManager(this);
		interstitialAd.setAdUnitId(TumblrImageUrls.adUnitId);
		interstitialAd.delegate.loadAd(new AdRequest.Builder().build().request);

		TumblrImageUrls.helper = new AdInitializer(this);
		TumblrImageUrls.helper.initialize();

		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		viewPager = findViewById(R.id.viewimage_viewpager7);

		TumblrImageUrls.currentTypeface = Typeface.createFromAsset(getAssets(), TumblrImageUrls.defaultFontFile);
		TextView txt = findViewById(R.id.viewimage_text7);
		txt.setTypeface(TumblrImageUrls.currentTypeface);

		// Builds one ImageView per path in list order, so page i always shows imagePaths.get(i).
		for (int i = 0; i<MyAlbumActivity.imagePaths.size(); i++) {

			imgDisplay = new ImageView(this);
			File filepath = new File(MyAlbumActivity.imagePaths.get(i));
			Bitmap bitmap = null;
			try {
				// decode image size
				BitmapFactory.Options o = new BitmapFactory.Options();
				// With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
				// allocated; the stream is consumed, so a second stream is opened for the real
				// decode.
				o.inJustDecodeBounds = true;
				try (FileInputStream in = new FileInputStream(filepath)) {
					BitmapFactory.decodeStream(in, null, o);
				}

				// Find the correct scale value. It should be the power of 2.
				final int REQUIRED_SIZE = 300;
				int width_tmp = o.outWidth, height_tmp = o.outHeight;
				int scale = 1;
				// Doubles scale while both dimensions, divided by the next scale, stay at least
				// 300. For a 4000x3000 image: scale 2 gives 2000x1500, 4 gives 1000x750 and 8
				// gives 500x375, then 250 falls below 300, so the loop stops at 8. A side under
				// 600 keeps scale at 1.
				while (true) {

					if (width_tmp / scale / 2 < REQUIRED_SIZE || height_tmp / scale / 2 < REQUIRED_SIZE) {
						break;
					}
					scale *= 2;
				}
				// decode with inSampleSize
				BitmapFactory.Options o2 = new BitmapFactory.Options();
				// inSampleSize skips pixels by this factor, so the 4000x3000 example decodes to
				// about 500x375.
				o2.inSampleSize = scale;
				try (FileInputStream in = new FileInputStream(filepath)) {
					bitmap = BitmapFactory.decodeStream(in, null, o2);
				}

			} catch (IOException e) {
				// a missing file leaves its page without an image
			}

			currentBitmap = bitmap;
			imgDisplay.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// A null bitmap from a failed read leaves the page blank rather than stopping the
			// loop.
			imgDisplay.setImageBitmap(currentBitmap);
			imageViews.add(imgDisplay);
        }

        ImagePagerAdapter adapter = new ImagePagerAdapter(imageViews);
        viewPager.setAdapter(adapter);
        // Opens on the page whose index is held in TumblrImageUrls.height; that value must be
        // within 0 to imagePaths.size() - 1 for the intended page to show.
        viewPager.setCurrentItem(TumblrImageUrls.height);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(networkReceiver);
	}

	/**
	 * Routes through onBackPressed, so the back button and this handler both end in
	 * MyAlbumActivity.closeViewer.
	 */
	public void ViewImageBack7(View v)
	{
		onBackPressed();
	}

	@SuppressLint("ResourceType")
	public void ViewImageDelete7(View v)
	{
		Dialog imageDialog = new Dialog(MyAlbumViewImageActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
		imageDialog.setCancelable(true);
		imageDialog.setContentView(R.layout.delete_alert_dialog);
		TextView TvYes = imageDialog.findViewById(R.id.delete_dialog_yes);
		TextView TvNo = imageDialog.findViewById(R.id.delete_dialog_no);

		TvYes.setOnClickListener(new YesClickListener(this));

		TvNo.setOnClickListener(new NoClickListener(this, imageDialog));

		LayoutParams wmlp = imageDialog.getWindow().getAttributes();
		// Changing the returned attributes before show() applies the animation to the dialog's
		// window.
		wmlp.windowAnimations = R.style.Dialog_Animation;
		imageDialog.show();

	}

	public void ViewImageFacebook7(View v)
	{
		PackageManager pm = getPackageManager();
		try {
			Intent f = new Intent();
			f.setAction(Intent.ACTION_SEND);
			// Throws NameNotFoundException when that package is absent, which skips the whole
			// share and shows the toast instead.
			pm.getPackageInfo("com.facebook.katana",PackageManager.GET_META_DATA);
			f.setPackage("com.facebook.katana");
			// If the content URI cannot be built the error is only printed and the intent is still
			// sent with its text but no image stream.
			try {
				// The path for the current page is turned into a content URI through the
				// FileProvider authority, so the receiving app is not handed a raw file path.
				Uri fbBitmapUri = FileProvider.getUriForFile(this, TumblrImageUrls.fileProviderAuthority, new File(MyAlbumActivity.imagePaths.get(viewPager.getCurrentItem())));
				f.putExtra(Intent.EXTRA_STREAM, fbBitmapUri);
			}
			catch(NullPointerException e)
			{
				e.printStackTrace();
			}
			catch(OutOfMemoryError e)
			{
				e.printStackTrace();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			f.setType("image/jpeg");
			f.putExtra(Intent.EXTRA_TEXT, TumblrImageUrls.appName + " Create By : " + TumblrImageUrls.appStoreUrl);
			startActivity(Intent.createChooser(f,"Share"));

		}
		catch(PackageManager.NameNotFoundException nnf)
		{
			ToastHelper.show(this, "FaceBook have not been installed", Toast.LENGTH_SHORT);
		}
	}


	public void ViewImageRate7(View v)
	{
		// Uses the cached flag instead of querying the network on each tap.
		if(isConnected) {
			Uri Url = Uri.parse(TumblrImageUrls.appStoreUrl);
			Intent rateapp = new Intent(Intent.ACTION_VIEW, Url);
			try {
				// ACTION_VIEW on the store URL needs an app that handles it; without one the catch
				// shows a toast.
				startActivity(rateapp);
			} catch (ActivityNotFoundException e) {
				ToastHelper.show(this, "App Not Found", Toast.LENGTH_LONG);
			}
		}
		else {
			ToastHelper.show(this,"You don't have Internet connection",Toast.LENGTH_LONG);
		}
	}

	public void ViewImageShare7(View v)
	{
		try {
			// No target package is set, so the chooser lists every app that accepts an image/jpeg
			// ACTION_SEND.
			Intent s = new Intent();
			s.setAction(Intent.ACTION_SEND);
			try {
				Uri bmpUri = FileProvider.getUriForFile(this, TumblrImageUrls.fileProviderAuthority, new File(MyAlbumActivity.imagePaths.get(viewPager.getCurrentItem())));
				s.putExtra(Intent.EXTRA_STREAM, bmpUri);
			}
			catch(NullPointerException e)
			{
				e.printStackTrace();
			}
			catch(OutOfMemoryError e)
			{
				e.printStackTrace();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			s.setType("image/jpeg");
			s.putExtra(Intent.EXTRA_TEXT, TumblrImageUrls.appName + " Create By : " + TumblrImageUrls.appStoreUrl);
			startActivity(Intent.createChooser(s,"Share"));

			// The interstitial is shown after the chooser has been started, and only if it
			// finished loading; otherwise the tap just logs.
			if (interstitialAd.isLoaded()) {
				interstitialAd.delegate.show();
			} else {
				Log.d("TAG", "The interstitial wasn't loaded yet.");
			}
		}
		catch(Resources.NotFoundException nf)
		{
			nf.printStackTrace();
		}

	}

	public void ViewImageTwitter7(View v)
	{
		PackageManager pm = getPackageManager();
		try {
			Intent t = new Intent();
			t.setAction(Intent.ACTION_SEND);
			// Same install check as the other per-app handlers: a missing package ends in the
			// toast below.
			pm.getPackageInfo("com.twitter.android",PackageManager.GET_META_DATA);
			t.setPackage("com.twitter.android");
			try {
				Uri twitterBitmapUri = FileProvider.getUriForFile(this, TumblrImageUrls.fileProviderAuthority, new File(MyAlbumActivity.imagePaths.get(viewPager.getCurrentItem())));
				t.putExtra(Intent.EXTRA_STREAM, twitterBitmapUri);
			}
			catch(NullPointerException e)
			{
				e.printStackTrace();
			}
			catch(OutOfMemoryError e)
			{
				e.printStackTrace();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			t.setType("image/jpeg");
			t.putExtra(Intent.EXTRA_TEXT, TumblrImageUrls.appName + " Create By : " + TumblrImageUrls.appStoreUrl);
			startActivity(Intent.createChooser(t,"Share"));

		}
		catch(PackageManager.NameNotFoundException nnf)
		{
			ToastHelper.show(this, "Twitter have not been installed", Toast.LENGTH_SHORT);
		}
	}

	public void ViewImageWhatsapp7(View v)
	{
		PackageManager pm = getPackageManager();
		try {
			Intent w = new Intent();
			w.setAction(Intent.ACTION_SEND);
			// A missing package throws here, before the intent is started, so no chooser appears.
			pm.getPackageInfo("com.whatsapp",PackageManager.GET_META_DATA);
			w.setPackage("com.whatsapp");
			try {
				Uri whatsapp = FileProvider.getUriForFile(this, TumblrImageUrls.fileProviderAuthority, new File(MyAlbumActivity.imagePaths.get(viewPager.getCurrentItem())));
				w.putExtra(Intent.EXTRA_STREAM, whatsapp);
			}
			catch(NullPointerException e)
			{
				e.printStackTrace();
			}
			catch(OutOfMemoryError e)
			{
				e.printStackTrace();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			w.setType("image/jpeg");
			w.putExtra(Intent.EXTRA_TEXT, TumblrImageUrls.appName + " Create By : " + TumblrImageUrls.appStoreUrl);
			startActivity(Intent.createChooser(w,"Share"));

		}
		catch(PackageManager.NameNotFoundException nnf)
		{
			ToastHelper.show(this, "Whatsapp have not been installed", Toast.LENGTH_SHORT);
		}
	}

    /**
     * Does not call the superclass, so leaving this screen depends on
     * MyAlbumActivity.closeViewer.
     */
    @Override
	public void onBackPressed() {
		MyAlbumActivity.closeViewer(MyAlbumViewImageActivity.this);
	}

	/**
	 * Inner class so it can update isConnected and reload the activity's ad views directly.
	 */
	public class NetworkStatusReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			Log.v("CheckNetworkStatus", "Receieved notification about network status");
			ConnectivityManager manager =
					(ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
			if (manager != null) {
				NetworkInfo[] networkInfo = manager.getAllNetworkInfo();
				if (networkInfo != null) {
					// Stops at the first CONNECTED network; any one connected network counts as
					// online.
					for (int i = 0; i < networkInfo.length; i++) {
						if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
							// Ads reload only on a change from offline to online, so repeated
							// broadcasts while already connected do nothing.
							if (!isConnected) {
								Log.v("CheckNetworkStatus", "Now you are connected to Internet!");
								interstitialAd.delegate.loadAd(new AdRequest.Builder().build().request);
								AdRequest adRequest = new AdRequest.Builder().build();
								adView.loadAd(adRequest);
								isConnected = true;
							}
							return;
						}
					}
				}
			}
			// Reached when the manager or the network list is null or no network is connected, and
			// always clears the flag.
			Log.v("CheckNetworkStatus", "You are not connected to Internet!");
			isConnected = false;
		}
	}
}
