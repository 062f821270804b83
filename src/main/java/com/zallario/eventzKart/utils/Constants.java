package com.zallario.eventzKart.utils;

/**
 * Values shared across the app's screens.
 */
public class Constants {
    /** The dashboard tab that is selected: 0 home, 1 tickets, 2 notifications, 3 profile. */
    public static int SELECTED_MENU_ITEM = 0;
    /** Where Login posts the mobile number and password; a run or a test may point it elsewhere. */
    public static String LOGIN_URL = "https://backend.example/eventzapp/api.php?url=user_login";
}
