/*
 * Loads the theme list off the main thread for FunThemesActivity and fills its gallery.
 * onPreExecute shows a progress dialog, and doInBackground calls the activity's fetchThemes on a
 * worker thread. onPostExecute runs back on the main thread: it dismisses the dialog and rebuilds
 * the activity's celebs list, adapter and gallery binding, writing those activity fields directly.
 */
package com.valmevel.modify;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.valmevel.modify.adapters.CelebAdapter;
import com.valmevel.modify.sketch.models.celeb;

import java.util.ArrayList;

class CelebLoadTask
        extends AsyncTask<String, Integer, String>
{
    final FunThemesActivity activity;

    ProgressDialog progressDialog;

    CelebLoadTask(FunThemesActivity paramFunThemesActivity) {
        activity = paramFunThemesActivity;
        progressDialog = new ProgressDialog(paramFunThemesActivity);
    }


    protected String fetchThemes(String... paramVarArgs)
    {
        return activity.fetchThemes();
    }

    protected void applyThemes(String paramString)
    {
        if(progressDialog != null)
            progressDialog.dismiss();
        // The bundled local theme always comes first
        celeb localcel = new celeb();
        localcel.image = String.valueOf(R.drawable.flag);
        localcel.name = "India";
        localcel.islocal = true;
        activity.celebs = new ArrayList<>();
        activity.celebs.add(localcel);
        // fetchThemes returns "" on any failure, so an empty string leaves only the local entry.
        // Other text is parsed by Gson as a JSON list of celeb, and text that isn't such a list
        // makes Gson throw here.
        if (!paramString.equals(""))
        {
            activity.celebs.addAll(new com.google.gson.Gson().fromJson(paramString, new CelebTypeToken(this).getType()));
        }
        activity.adapter = new CelebAdapter(activity.celebs);
        // galleryView is assigned in onCreate right after this task is started, and onPostExecute
        // can only run on the main thread once onCreate has returned, so it is set by now.
        activity.galleryView.setAdapter(activity.adapter);
    }

    @Override
    protected String doInBackground(String... paramVarArgs)
    {
        return fetchThemes(paramVarArgs);
    }

    @Override
    protected void onPostExecute(String paramString)
    {
        applyThemes(paramString);
    }

    @Override
    protected void onPreExecute()
    {
        progressDialog.setMessage("loading...");
        progressDialog.show();
        super.onPreExecute();
    }
}
