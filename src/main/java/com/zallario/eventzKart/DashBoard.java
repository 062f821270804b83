/*
 * Runs the main screen: a bottom bar of four tabs (home, tickets, notifications, profile) above a
 * container whose fragment is swapped as tabs are chosen. The chosen tab lives in the static
 * SELECTED_MENU_ITEM from Constants, where 0 is home, 1 tickets, 2 notifications and 3 profile.
 * onCreate, onClick and onBackPressed each write that index and then pass it to
 * setRelevantIconAndText to restyle the bar. Where a tab has content, they then call setFragment
 * with a new fragment. Both helpers touch views or the container that only exist after onCreate
 * has inflated the layout.
 */
package com.zallario.eventzKart;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallario.eventzKart.fragments.Home;
import com.zallario.eventzKart.fragments.MyTickets;
import com.zallario.eventzKart.fragments.Profile;

import static com.zallario.eventzKart.utils.Constants.SELECTED_MENU_ITEM;

public class DashBoard extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tab rows act as click targets; the icons and labels below are restyled on every selection.
     */
    LinearLayout ticketsLayout,notificationsLayout,profileLayout,homeLayout;
    ImageView ticketIcon,notificationIcon,profileIcon,homeIcon;
    TextView ticketText,notificationText,profileText,homeText;
    /**
     * Held as the Context passed to ContextCompat.getColor when tab label colours are resolved.
     */
    Context context=this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, which would otherwise return null and make
        // the first restyle fail.
        setContentView(R.layout._dashboard);

        homeLayout=(LinearLayout)findViewById(R.id.HomeLayout);
        ticketsLayout=(LinearLayout)findViewById(R.id.ticketLayout);
        notificationsLayout=(LinearLayout)findViewById(R.id.notificationsLayout);
        profileLayout=(LinearLayout)findViewById(R.id.profileLayout);

        homeIcon=(ImageView)findViewById(R.id.homeIcon);
        ticketIcon=(ImageView)findViewById(R.id.ticketIcon);
        notificationIcon=(ImageView)findViewById(R.id.notificationsIcon);
        profileIcon=(ImageView)findViewById(R.id.profileIcon);

        homeText=(TextView)findViewById(R.id.homeText);
        ticketText=(TextView)findViewById(R.id.ticketText);
        notificationText=(TextView)findViewById(R.id.notificationsText);
        profileText=(TextView)findViewById(R.id.profileText);

        // Always starts on the home tab, overwriting whatever the static held from an earlier
        // instance, and shows Home in the container.
        SELECTED_MENU_ITEM=0;
        setRelevantIconAndText(SELECTED_MENU_ITEM);
        setFragment(new Home());

        // All four rows share this activity as listener, so onClick tells them apart only by view
        // id.
        homeLayout.setOnClickListener(this);
        ticketsLayout.setOnClickListener(this);
        notificationsLayout.setOnClickListener(this);
        profileLayout.setOnClickListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.eventz, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first returns to the home tab and its Home content; only a second back from home
        // leaves the activity.
        if(SELECTED_MENU_ITEM!=0){
            SELECTED_MENU_ITEM=0;
            setRelevantIconAndText(SELECTED_MENU_ITEM);
            setFragment(new Home());
        }
        else super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Each case stores the tab's index first, so a later back press knows whether home is
        // already showing.
        switch (view.getId()){
            case R.id.HomeLayout:
                SELECTED_MENU_ITEM=0;
                setRelevantIconAndText(SELECTED_MENU_ITEM);
                setFragment(new Home());
                break;
            case R.id.ticketLayout:
                SELECTED_MENU_ITEM=1;
                setRelevantIconAndText(SELECTED_MENU_ITEM);
                setFragment(new MyTickets());
                break;
            case R.id.notificationsLayout:
                SELECTED_MENU_ITEM=2;
                setRelevantIconAndText(SELECTED_MENU_ITEM);
                break;
            case R.id.profileLayout:
                SELECTED_MENU_ITEM=3;
                setRelevantIconAndText(SELECTED_MENU_ITEM);
                setFragment(new Profile());
                break;
            // Clicks from any other id change neither the index nor the bar.
            default:
        }
    }

    /**
     * Every branch sets all four icons and all four label colours, so the chosen tab is the only
     * one showing its selected drawable and overImage colour; the rest get plain drawables and
     * black. For example, 1 gives ticketselected and an overImage label on tickets, and home,
     * notification and avatar in black. Values outside 0 to 3 match no branch and leave the bar as
     * it was.
     */
    public void setRelevantIconAndText(int selectedItem){
        if(selectedItem==0){
            homeIcon.setImageResource(R.drawable.homeselected);
            homeText.setTextColor(ContextCompat.getColor(context, R.color.overImage));
            ticketIcon.setImageResource(R.drawable.ticket);
            ticketText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            notificationIcon.setImageResource(R.drawable.notification);
            notificationText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            profileIcon.setImageResource(R.drawable.avatar);
            profileText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        }
        else if(selectedItem==1){
            homeIcon.setImageResource(R.drawable.home);
            homeText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            ticketIcon.setImageResource(R.drawable.ticketselected);
            ticketText.setTextColor(ContextCompat.getColor(context, R.color.overImage));
            notificationIcon.setImageResource(R.drawable.notification);
            notificationText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            profileIcon.setImageResource(R.drawable.avatar);
            profileText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        }
        else if(selectedItem==2){
            homeIcon.setImageResource(R.drawable.home);
            homeText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            ticketIcon.setImageResource(R.drawable.ticket);
            ticketText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            notificationIcon.setImageResource(R.drawable.notificationselected);
            notificationText.setTextColor(ContextCompat.getColor(context, R.color.overImage));
            profileIcon.setImageResource(R.drawable.avatar);
            profileText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        }
        else if(selectedItem==3){
            homeIcon.setImageResource(R.drawable.home);
            homeText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            ticketIcon.setImageResource(R.drawable.ticket);
            ticketText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            notificationIcon.setImageResource(R.drawable.notification);
            notificationText.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            profileIcon.setImageResource(R.drawable.avatarselected);
            profileText.setTextColor(ContextCompat.getColor(context, R.color.overImage));
        }
    }

    /**
     * replace drops whatever fragment the container holds and adds the new one; nothing goes on
     * the back stack, so back never pops tabs and onBackPressed alone decides navigation.
     */
    public void setFragment(Fragment fragment) {
      FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_Dashboard, fragment);
        // commit schedules the transaction rather than running it at once, so the new fragment
        // appears after this method returns.
        fragmentTransaction.commit();
    }
}
