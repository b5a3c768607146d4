package com.valmevel.modify;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valmevel.modify.faceswap.SaveActivity;

/**
 * An editor of the picked photo: showPhoto makes its picture in the frame, and Save hands what the
 * frame shows to the save screen.
 */
public abstract class PhotoEditorActivity extends android.support.v7.app.AppCompatActivity
        implements View.OnClickListener
{
    protected FrameLayout frame;

    @Override
    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_editor);
        frame = findViewById(R.id.frame);
        findViewById(R.id.save_btn).setOnClickListener(this);
        ImageLoader.getInstance().loadImage(photoUri(), new PhotoLoadListener(this));
    }

    /** The picked photo: MainActivity hands it on as the "Uri" extra. */
    protected String photoUri()
    {
        return getIntent().getStringExtra("Uri");
    }

    protected abstract void showPhoto(Bitmap paramBitmap);

    @Override
    public void onClick(View paramView)
    {
        frame.setDrawingCacheEnabled(true);
        MyApplication.sharedBitmap = Bitmap.createBitmap(frame.getDrawingCache());
        startActivity(new Intent(this, SaveActivity.class));
        finish();
    }
}
