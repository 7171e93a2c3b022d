package com.peltatec.privatevpn.view.screens;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main screen that the splash opens once the introduction has been seen.
 */
public class ControllerActivity extends AppCompatActivity {
}
