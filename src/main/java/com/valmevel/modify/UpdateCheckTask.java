package com.valmevel.modify;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server off the main thread whether a newer version exists. It answers
 * {"version": its latest, "update": whether that is newer than the one the URL sends}.
 */
class UpdateCheckTask
        extends AsyncTask<String, Integer, String>
{
    final MainActivity activity;

    UpdateCheckTask(MainActivity paramMainActivity) {
        activity = paramMainActivity;
    }

    @Override
    protected String doInBackground(String... paramVarArgs)
    {
        return activity.fetchUpdateInfo();
    }

    @Override
    protected void onPostExecute(String paramString)
    {
        // "" means the server did not answer, which leaves the app as it is.
        if (paramString.equals(""))
            return;
        try {
            JSONObject answer = new JSONObject(paramString);
            if (answer.getBoolean("update"))
                activity.showForceUpdateDialog(activity, answer.getInt("version"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
