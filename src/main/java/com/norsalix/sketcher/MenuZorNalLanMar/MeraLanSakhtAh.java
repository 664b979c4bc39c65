/*
 * Downloads a settings list when the service is created and mirrors it into the AppMaster table of
 * the app database. onCreate builds the preference helper, the database helper and a Volley queue,
 * then issues one GET request. The response is kept in responseAppData and checked by
 * startDecodingAppSettingData. That method hands the data array to a background task only when its
 * length differs from the current AppMaster row count. The task rebuilds the table in one
 * transaction and stores the last row's application_id in preferences. The error listener, the
 * decode checks and the task's completion each call stopSelf, and onDestroy stops the queue.
 */
package com.norsalix.sketcher.MenuZorNalLanMar;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.norsalix.sketcher.Bondu.Bund;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaTheFudi;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaaDaiCcholay;
import com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar.TeriMaanDeeFuddiMari;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

/**
 * Started service that fetches the app settings list once, on creation, copies it into the
 * AppMaster table, and stops itself once that is done or has failed.
 */
public class MeraLanSakhtAh extends Service {

    //Volley Tag
    private static final String TAG_REQUEST = "MY_TAG";
    /**
     * Created in onCreate and stopped in onDestroy; it carries the single settings request.
     */
    private RequestQueue mVolleyQueue;
    TeriMaanDeeFuddiMari objPref;
    Bund objDb;
    SQLiteDatabase myDatabase;
    JsonObjectRequest jsonObjRequest;
    JSONArray jsonTrandingData, jsonArrayDirectories,jsonArrayStickers,jsonAppData;
    public String CurveMastersuccess = "1";
    String TodayTrandingSuccess, AppDataSuccess;
    AsyncTask<Void, Void, Void> mRegisterTask;
    TeriMaaDaiCcholay cd;

    public static String name = "";
    public static String email = "";

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("Service", "Created");
        objPref = new TeriMaanDeeFuddiMari(this);
        objDb = new Bund(this);
        mVolleyQueue = Volley.newRequestQueue(this);

        getAppSettingData();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.e("Service", "Bind");
        return null;
    }

    @Override
    public void onDestroy() {
        Log.e("Service", "Destroyed");
        // Stopping the queue ends its dispatcher threads once the service goes away.
        mVolleyQueue.stop();
        super.onDestroy();
        stopSelf();
    }

    //_________________________________________Get App Setting Data from Web Service Code Start___________________________________________________________//

    JSONObject responseAppData;

    private void getAppSettingData() {
        String settingUrl = TeriMaTheFudi.SettingUrl;
        //Creating a Uri from the base URL
        Uri.Builder builder = Uri.parse(settingUrl).buildUpon();

        Log.e("URl ", settingUrl);

        // A null body makes this a plain GET, and Volley delivers both listeners on the main
        // thread.
        jsonObjRequest = new JsonObjectRequest(Request.Method.GET, builder.toString(), null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The response is kept in a field because startDecodingAppSettingData reads it
                    // from there, not from a parameter.
                    responseAppData = response;
                    //Start Decoding JSONResponse
                    startDecodingAppSettingData("AppMaster");

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Whatever the error type, control falls through to stopSelf, so a failed fetch
                // leaves AppMaster as it was.
                if (error instanceof NetworkError) {

                } else if (error instanceof ServerError) {

                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof ParseError) {

                } else if (error instanceof NoConnectionError) {

                } else if (error instanceof TimeoutError) {

                }
                stopSelf();

            }
        });

        //Adding JsonObject request to RequestQueue
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // With the retry policy above, the first attempt times out after 30 seconds and the single
        // retry gets 60 seconds under the default backoff multiplier of 1. About 90 seconds can
        // pass before the error listener runs.
        jsonObjRequest.setTag(TAG_REQUEST);
        mVolleyQueue.add(jsonObjRequest);

    }

    public void startDecodingAppSettingData(String type) {
        try {
            // A missing data key throws a JSONException, which is caught below so the service
            // still stops. For example, if the server sends 12 items and the table already has 12
            // rows, nothing is imported; with 11 rows the whole table is rebuilt.
            if(responseAppData.getJSONArray("data").length()>0) {
                jsonAppData = responseAppData.getJSONArray("data");
                // Only re-import when the local table size differs from the server list
                if (jsonAppData.length() != objDb.getAppMasterSize())
                    new DecodeAppSettingData(jsonAppData, type).execute();
                else
                    stopSelf();
            }else{
                stopSelf();
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }
    }

    /**
     * Runs the table rebuild off the main thread, then ends the service from onPostExecute on the
     * main thread.
     */
    public class DecodeAppSettingData extends AsyncTask<Object, Integer, String> {

        JSONArray jsonArr;
        String type;

        public DecodeAppSettingData(JSONArray jsonArr, String type) {
            this.jsonArr = jsonArr;
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object... params) {

            try {
                // Opens its own handle to the database file by name instead of going through
                // objDb; the finally block closes it.
                myDatabase = openOrCreateDatabase(Bund.DATABASE_NAME, Context.MODE_PRIVATE, null);
                // The statement is compiled once and rebound for each row, so every insert reuses
                // the same plan.
                SQLiteStatement stmt = myDatabase.compileStatement("INSERT INTO AppMaster(AMID, DAID, PackageName, AppName, IconPath, FullScreenPath) VALUES (?,?,?,?,?,?);");
                myDatabase.beginTransaction();
                // The old rows go first, so the table holds the server's list alone.
                myDatabase.delete("AppMaster", null, null);

                // If a row fails, the loop ends here and the transaction is still marked
                // successful below. The delete and any rows inserted before the failure are then
                // committed.
                try {
                    for (int i = 0; i < jsonArr.length(); i++) {
                        JSONObject json = jsonArr.getJSONObject(i);

                        stmt.clearBindings();
                        // application_id is read as an int and then bound as text, so a
                        // non-numeric value throws and ends the loop.
                        stmt.bindString(1, String.valueOf(json.getInt("application_id")));
                        stmt.bindString(2, json.getString("account_id"));
                        stmt.bindString(3, json.getString("package_name"));
                        stmt.bindString(4, json.getString("application_name"));
                        stmt.bindString(5, json.getString("logo"));
                        stmt.bindString(6, json.getString("promo"));
                        stmt.execute();
                    }
                    // The non-empty check in startDecodingAppSettingData means index length minus
                    // one exists here.
                    JSONObject json = jsonArr.getJSONObject(jsonArr.length()-1);
                    objPref.setLastAMID(json.getString("application_id"));
                    Log.e("application_id ",  " :: "+objPref.getLastAMID());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                myDatabase.setTransactionSuccessful();
                myDatabase.endTransaction();

            } catch (Exception e) {
                e.printStackTrace();
                System.gc();
            } finally {
                Log.e("Insert ", "Success");

                myDatabase.close();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final String success) {
            super.onPostExecute(success);
            // Stopping here completes the successful path, and onDestroy follows.
            stopSelf();
        }
    }

    //_________________________________________Get App Setting Data from Web Service Code End___________________________________________________________//

}
