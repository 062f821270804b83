/*
 * Shows a registration form with name, email, mobile, password and confirmation fields and a
 * register button. The action bar's up arrow is routed through back navigation, and button clicks
 * arrive in onClick.
 */
package com.zallario.eventzKart.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zallario.eventzKart.R;

public class Register extends AppCompatActivity implements View.OnClickListener{

    EditText ename,eemail,emobile,epassword,econfirmpassword;
    Button registerBtn;
    String name,email,mobile,password,confirmpassword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._register);
        // Shows the up arrow, whose presses reach onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        registerBtn=(Button)findViewById(R.id.registerBtn);
        ename=(EditText)findViewById(R.id.sname);
        eemail=(EditText)findViewById(R.id.semail);
        emobile=(EditText)findViewById(R.id.sphone);
        epassword=(EditText)findViewById(R.id.spassword);
        econfirmpassword=(EditText)findViewById(R.id.scpassword);

        registerBtn.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves exactly like back and closes this screen, returning to the one that
        // opened it.
        if(item.getItemId()==android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only the register button is handled; clicks from any other view return at once.
        if(view.getId()!=R.id.registerBtn){
            return;
        }
        Toast.makeText(this,"We are facing a small issue...,We'll come back soon",Toast.LENGTH_SHORT).show();
    }

    public void typeConversion(){
    }
}
