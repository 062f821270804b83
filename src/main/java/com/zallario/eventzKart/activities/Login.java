/*
 * Handles login: it reads a mobile number and password, checks them, posts them to LOGIN_URL
 * through Volley and reacts to the JSON reply. A click first copies both fields into username and
 * password. The login button then runs validateData and checkLogin, while the sign-up link opens
 * Register. checkLogin shows a progress dialog and queues a StringRequest whose getParams reads
 * those same two fields. Each listener dismisses the dialog and shows a toast, and onDestroy stops
 * the queue.
 */
package com.zallario.eventzKart.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zallario.eventzKart.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import static com.zallario.eventzKart.utils.Constants.LOGIN_URL;

public class Login extends AppCompatActivity implements View.OnClickListener {
    TextView signuplink;
    Button loginbtn;
    EditText etname,etpass;
    ProgressDialog progressDialog;
    RequestQueue requestQueue;
    /**
     * Reused by every attempt; getParams overwrites the same two keys each time, so it never holds
     * more than two entries.
     */
    HashMap<String,String> parameters=new HashMap<String,String>();
    /**
     * Snapshot taken by typeConversion; getParams reads it only when Volley builds the body, so it
     * must be filled before checkLogin.
     */
    String username,password;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._login);

        signuplink=(TextView)findViewById(R.id.signuplink);
        loginbtn=(Button)findViewById(R.id.logintoacc);
        etname=(EditText)findViewById(R.id.username);
        etpass=(EditText)findViewById(R.id.password);

        loginbtn.setOnClickListener(this);
        signuplink.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Runs for every click, the sign-up link included, so validation always sees the current
        // field text.
        typeConversion();
        switch (view.getId()){
            case R.id.logintoacc:
                if(validateData()){
                   // A valid form is sent to the backend; checkLogin closes this screen on success.
                   checkLogin();
                }
                else{
                    // An invalid form only shows this message; no request is made.
                    Snackbar.make(view,getResources().getString(R.string.usernamepasswordmandatory),Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.signuplink:
                startActivity(new Intent(this,Register.class));
                break;
        }
    }

    /**
     * Passes only when the username is exactly 10 characters and the password is non-empty.
     * "98765" fails on length, and "9876543210" with password "x" passes. The zero-length test is
     * already covered by the under-10 test.
     */
    public boolean validateData(){
        return (username.length()==0||username.length()>10||username.length()<10||password.length()==0)?false:true;
    }
    public void typeConversion(){
        username=etname.getText().toString();
        password=etpass.getText().toString();
    }


    public void checkLogin(){
        // A new dialog per attempt replaces the field, so the listeners dismiss the latest one.
        // Being non-cancelable, back or an outside touch cannot close it.
        progressDialog=new ProgressDialog(Login.this);
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Logs the endpoint only, under the same tag used for the parameter keys.
        Log.d("LoginParams", LOGIN_URL);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                LOGIN_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // The server reports success as the string "FALSE" in "error"; either
                            // way its "msg" is shown. A missing key or non-JSON body lands in the
                            // catch, which tells the user that the login failed.
                            if(object.getString("error").equals("FALSE")){
                                Toast.makeText(Login.this,object.getString("msg"),Toast.LENGTH_SHORT).show();
                                finish();
                            }
                            else{
                                Toast.makeText(Login.this,object.getString("msg"),Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(Login.this,getResources().getString(R.string.loginfailed),Toast.LENGTH_SHORT).show();
                        }
                      // Reached after either branch and after the catch, so the dialog closes for
                      // every parsed or unparsed reply.
                      progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Called for network failures and error HTTP statuses, where no body is
                        // parsed.
                        progressDialog.dismiss();
                        Toast.makeText(Login.this,getResources().getString(R.string.loginfailed),Toast.LENGTH_SHORT).show();
                    }
                }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                parameters.put("mobile",username);
                parameters.put("password",password);
                // Only the key names are logged, never the values.
                Log.d("LoginParams", parameters.keySet().toString());
                return parameters;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return super.getHeaders();
            }};
        // One queue serves every attempt from this screen and is stopped with it.
        if(requestQueue==null) requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatch threads once the screen goes away.
        if(requestQueue!=null) requestQueue.stop();
        super.onDestroy();
    }


}
