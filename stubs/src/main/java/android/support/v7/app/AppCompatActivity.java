package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for appcompat-v7's AppCompatActivity, which no registry serves: the app's BaseActivity
 * only needs a support-v4 FragmentActivity underneath, so this adds nothing to it.
 */
public class AppCompatActivity extends FragmentActivity {
}
