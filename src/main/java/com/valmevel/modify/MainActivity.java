/*
 * Home screen: a two-column feature grid backed by DashboardAdapter, banner ads, a preview image,
 * and an update check started through UpdateCheckTask. requestImagePick remembers a request code,
 * asks for storage permission where needed and opens the system image picker. onActivityResult
 * then routes the chosen image by that code to cropping, face editing, sketch editing or
 * FunThemesActivity. pendingRequestCode is the state shared by the picker launch, the permission
 * callback and the result routing.
 */
package com.valmevel.modify;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.valmevel.modify.adapters.DashboardAdapter;
import com.valmevel.modify.facechange.EditActivity;
import com.valmevel.modify.faceswap.cropimage.CropImage;
import com.valmevel.modify.sketch.ImageEditingActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.analytics.Tracker;
import com.tappx.TAPPXAdBanner;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class MainActivity extends android.support.v7.app.AppCompatActivity
        implements View.OnClickListener
{

    Tracker tracker;
    private GridLayoutManager layoutManager;
    RecyclerView gridView;

    public Integer[] featureIcons = {R.drawable.sktchnew, R.drawable.changer, R.drawable.masks_one, R.drawable.theme};

    /**
     * Saved by requestImagePick so that onRequestPermissionsResult can start the picker with it
     * once permission is granted; onActivityResult then switches on the same code.
     */
    private int pendingRequestCode;
    private PublisherAdView bannerAd = null;
    private final String adUnitId = "YOUR_TAPPX_KEY";
    private ImageView previewImage;

    /**
     * On API 23 and above every branch requests READ_EXTERNAL_STORAGE with code 200, granted or
     * not, and the picker opens only from onRequestPermissionsResult. Below 23 the picker opens at
     * once. Example: requestImagePick(4) on API 26 stores 4 and asks for permission. On grant,
     * ACTION_PICK starts with code 4, and onActivityResult sends the image to FunThemesActivity.
     */
    void requestImagePick(int requestCode)
    {
        pendingRequestCode = requestCode;
        if(Build.VERSION.SDK_INT>=23){

            if(android.support.v4.content.ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ){
                if(!ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.READ_EXTERNAL_STORAGE)){
                    ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},200);
                } else {
                    ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},200);
                }
            }
            else {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},200);
            }

        }

        else{
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent,requestCode);
        }
    }

    /**
     * Shows an untitled dialog with a transparent window background and the force_update_dialog
     * layout. Because it is not cancelable, back presses and outside taps cannot close it; the
     * update button, handled by UpdateClickListener, is the way out.
     */
    public void showForceUpdateDialog(Context context, int version){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.force_update_dialog);
        dialog.setCancelable(false);
        dialog.show();
        Button updateButton = dialog.findViewById(R.id.update);
        updateButton.setOnClickListener(new UpdateClickListener(this, context));
    }

    /**
     * Uses the same read-all-lines pattern as FunThemesActivity.fetchThemes against the update
     * endpoint, with version=3 in the query. It returns the body joined without line breaks, or ""
     * on any exception. The network I/O blocks, so callers must keep it off the main thread.
     */
    public String fetchUpdateInfo() {
        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(System.getProperty("valmevel.server", "https://server.example") + "/service/facechanger/update.php?version=3");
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent;
        // A cancelled pick, or any code other than 1 to 4, does nothing.
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                // Code 1 passes the Uri object itself, with image-path set to null and scaling on.
                // Codes 2 to 4 pass the Uri as a string in the "Uri" extra, which the target
                // parses back.
                case 1:
                    intent = new Intent(this, CropImage.class);
                    intent.putExtra("image-path", (String)null);
                    intent.putExtra("image-uri", data.getData());
                    intent.putExtra("scale", true);
                    startActivity(intent);
                    return;
                case 2:
                    intent = new Intent(this, EditActivity.class);
                    intent.putExtra("Uri", data.getData().toString());
                    startActivity(intent);
                    return;
                case 3:
                    intent = new Intent(this, ImageEditingActivity.class);
                    intent.putExtra("Uri", data.getData().toString());
                    startActivity(intent);
                    return;
                case 4:
                    intent = new Intent(this, FunThemesActivity.class);
                    intent.putExtra("Uri", data.getData().toString());
                    startActivity(intent);
                    return;
            }

        }
    }

    @Override
    public void onClick(View paramView)
    {
        switch (paramView.getId())
        {
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);

        setContentView(R.layout.activity_main);

        new UpdateCheckTask(this).execute();

        layoutManager = new GridLayoutManager(this,2);
        // The returned banner view is kept in bannerAd because onPause, onResume and onDestroy
        // forward their lifecycle calls to it.
        this.bannerAd = TAPPXAdBanner.ConfigureAndShowInRelativeLayout(this, R.id.image_layout, this.bannerAd, adUnitId, TAPPXAdBanner.AdPosition.POSITION_BOTTOM, true, null);
        this.gridView = findViewById(R.id.gridview);
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        this.gridView.setHasFixedSize(true);
        this.gridView.setLayoutManager(layoutManager);
        this.gridView.setAdapter(new DashboardAdapter(this));
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

        this.tracker = ((MyApplication)getApplication()).getTracker();

        previewImage = findViewById(R.id.viewPager);

        findViewById(R.id.feedback_btn).setOnClickListener(new ConnectivityClickListener(this));
        findViewById(R.id.share_btn).setOnClickListener(new ShareClickListener(this));
        // Grid taps reach DashboardItemListener through RecyclerTouchListener.
        this.gridView.addOnItemTouchListener(new RecyclerTouchListener(this, this.gridView, new DashboardItemListener(this)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu)
    {
        getMenuInflater().inflate(R.menu.menu_main, paramMenu);
        return true;
    }

    @Override
    protected void onDestroy()
    {
        TAPPXAdBanner.Destroy(this.bannerAd);
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem)
    {
        // The settings item is consumed without any action; other items get the default handling.
        if (paramMenuItem.getItemId() == R.id.action_settings)
            return true;
        return super.onOptionsItemSelected(paramMenuItem);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        TAPPXAdBanner.Pause(this.bannerAd);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions,  int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 200:

                // An empty result array, which Android delivers when the request is interrupted,
                // is ignored. A denial is ignored too, so nothing opens and the user stays on this
                // screen.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        // Uses the code stored by requestImagePick, since this callback only
                        // carries 200.
                        startActivityForResult(intent,pendingRequestCode);
                    }

                }
                break;

        }
    }

    @Override
    protected void onResume()
    {
        // Preview uses the last entry from listValmeVelFiles. Any failure in listing or decoding
        // falls back to img1. An empty list leaves the current image as it is.
        TAPPXAdBanner.Resume(this.bannerAd);

        try {
            ArrayList<String> list = AppUtils.listValmeVelFiles();
            if (list.size() > 0) {
                try {
                    Bitmap bm = BitmapFactory.decodeFile(list.get(list.size() - 1));
                    // Set the Bitmap into the ImageView
                    if (bm != null) previewImage.setImageBitmap(bm); else previewImage.setImageResource(R.drawable.img1);
                } catch (Exception e) {
                    previewImage.setImageResource(R.drawable.img1);
                    e.printStackTrace();
                }

            }
        }
        catch (Exception e){
            previewImage.setImageResource(R.drawable.img1);
        }


        super.onResume();
    }
}
