/*
 * Lets the user lay a theme image, such as a flag, over a picked photo and save the combined
 * picture. onCreate loads the photo named by the "Uri" extra into imageOverlay through
 * ImageLoadListener. It fills the horizontal theme gallery with one bundled entry when offline, or
 * through CelebLoadTask, which calls fetchThemes on a worker thread. Gallery taps go to
 * ThemeItemListener, which creates or updates flagOverlay, and ThemeRadioListener brings either
 * overlay to the front. Saving snapshots the container into MyApplication.sharedBitmap and opens
 * SaveActivity.
 */
package com.valmevel.modify;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valmevel.modify.adapters.CelebAdapter;
import com.valmevel.modify.facechange.views.FaceOverlayView;
import com.valmevel.modify.faceswap.SaveActivity;
import com.valmevel.modify.sketch.models.celeb;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.Tracker;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class FunThemesActivity extends android.support.v7.app.AppCompatActivity
        implements View.OnClickListener
{

    /**
     * Backs the gallery. Index 0 is the bundled local entry both offline and when CelebLoadTask
     * builds the list, and ThemeItemListener relies on that.
     */
    ArrayList<celeb> celebs;
    RecyclerView galleryView;
    CelebAdapter adapter;
    FaceOverlayView imageOverlay;
    ImageLoader imageLoader;
    RelativeLayout tutorialOverlay;
    FrameLayout container;
    private RadioGroup modeGroup;
    Tracker tracker;
    /**
     * Null until the user picks a theme; the save button refuses to continue while it is null.
     */
    FaceOverlayView flagOverlay;
    private TextView saveButton;

    private InterstitialAd interstitialAd;
    
    /**
     * Shows the interstitial only if one has finished loading; otherwise the call does nothing, so
     * saving never waits for an ad.
     */
    private void showInterstitial()
    {
        if (interstitialAd != null && interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
    }

    private void requestAd()
    {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed()
    {
        // Back press asks for confirmation instead of closing: FinishListener finishes the
        // activity and DismissListener only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Alert")
                .setMessage("Are you sure you want to exit?")

                .setPositiveButton("Yes", new FinishListener(this))
                .setNeutralButton("No", new DismissListener(this))
                .show();
    }

    @Override
    public void onClick(View paramView)
    {
        switch (paramView.getId())
        {
            case R.id.save_btn:
                AppUtils.sendEvent(this.tracker, "Save", "click", "Theme");
                if (flagOverlay == null)
                {
                    Snackbar.make(container, "Please select the Theme", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                showInterstitial();
                // With the drawing cache enabled, getDrawingCache returns the container as drawn,
                // with photo and overlay. That bitmap is scaled to the container's measured size
                // and handed to SaveActivity through the static MyApplication.sharedBitmap rather
                // than the intent.
                container.setDrawingCacheEnabled(true);
                MyApplication.sharedBitmap = Bitmap.createScaledBitmap(container.getDrawingCache(), container.getMeasuredWidth(), container.getMeasuredHeight(), true);
                startActivityForResult(new Intent(this, SaveActivity.class), 1);
                // Finishing here removes this screen from the back stack, so leaving SaveActivity
                // does not come back to it.
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_theme);
        tracker = ((MyApplication) getApplication()).getTracker();
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        this.tutorialOverlay = findViewById(R.id.overlay);
        // The flag is stored before the tutorial is shown, so the overlay appears on the first
        // visit only, even if the user never taps its button.
        if (!PrefsHelper.getPrefBoolean(this, "first_time_theme"))
        {
            PrefsHelper.setPrefBoolean(this, "first_time_theme", true);
            this.tutorialOverlay.setVisibility(View.VISIBLE);
            findViewById(R.id.gotit).setOnClickListener(new GotItListener(this));

        } else
            this.tutorialOverlay.setVisibility(View.GONE);

        container = findViewById(R.id.rel);

        // The interstitial starts loading now so it may be ready by the time the user saves.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.themes_insterstilal_ad));
        requestAd();

        // Offline, the gallery gets just the bundled flag entry, built the same way as in
        // CelebLoadTask's applyThemes. Online, the task replaces celebs and the adapter once
        // fetchThemes returns.
        if(!AppUtils.isNetworkConnected(this)){
            Snackbar.make(container, "Unable to connect. Please check your internet connection", Snackbar.LENGTH_SHORT).show();
            // Offline: only the bundled local theme is offered
            celeb celeb1 = new celeb();
            celeb1.image = String.valueOf(R.drawable.flag);
            celeb1.name = "India";
            celeb1.islocal = true;
            celebs = new ArrayList<>();
            celebs.add(celeb1);
            adapter = new CelebAdapter(celebs);
            galleryView = findViewById(R.id.gallryview);
            galleryView.setAdapter(adapter);
        }
        else{
            new CelebLoadTask(this).execute();
        }

        this.imageLoader = ImageLoader.getInstance();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        // The "Uri" extra is the picked image's Uri as a string, put there by MainActivity's
        // onActivityResult for request code 4.
        Uri localUri = Uri.parse(getIntent().getStringExtra("Uri"));
        this.galleryView = findViewById(R.id.gallryview);
        this.galleryView.setLayoutManager(layoutManager);
        this.modeGroup = findViewById(R.id.radioGroup);
        this.saveButton = findViewById(R.id.save_btn);
        this.saveButton.setOnClickListener(this);
        this.modeGroup.setOnCheckedChangeListener(new ThemeRadioListener(this));
        this.imageLoader.loadImage(localUri.toString(), new ImageLoadListener(this));

        // Gallery taps reach ThemeItemListener through RecyclerTouchListener, with the tapped
        // position.
        this.galleryView.addOnItemTouchListener(new RecyclerTouchListener(this, this.galleryView, new ThemeItemListener(this)));
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }


    /**
     * Reads the whole response line by line and joins the lines without separators. The base
     * address comes from the valmevel.server system property, with a default. Any exception,
     * including a failed connection or an error status that makes getInputStream throw, is printed
     * and turned into "", which applyThemes treats as no remote themes. The finally block closes
     * the reader and disconnects in both cases. This is blocking network I/O, so it runs from
     * CelebLoadTask's doInBackground.
     */
    public String fetchThemes() {
        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(System.getProperty("valmevel.server", "https://server.example") + "/service/facechanger/imagelist.php?filter=1");
            urlConnection = (HttpURLConnection) url.openConnection();
            InputStream inputStream = urlConnection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer buffer = new StringBuffer();
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try { if (reader != null) reader.close(); } catch (Exception e) { e.printStackTrace(); }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return "";
    }
}
