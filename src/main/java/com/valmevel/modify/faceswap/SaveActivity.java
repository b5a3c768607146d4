package com.valmevel.modify.faceswap;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.valmevel.modify.AppUtils;
import com.valmevel.modify.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the picture an editor made and saves it as a new file in the app's picture folder.
 */
public class SaveActivity extends android.support.v7.app.AppCompatActivity
{
    @Override
    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(MyApplication.sharedBitmap);
        setContentView(imageView);
        // Saved once, not again when the screen is recreated.
        if (paramBundle != null)
            return;
        // AppUtils.listValmeVelFiles sorts by the time in the name.
        File file = new File(AppUtils.pictureFolder(), "ValmeVel_" + System.currentTimeMillis() + ".jpg");
        try {
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            MyApplication.sharedBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            out.close();
            Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, "Unable to save the picture", Toast.LENGTH_LONG).show();
        }
    }
}
