package h;

import android.content.Context;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/** AppCompatActivity under its short name: E sets up the action bar into K, z is its themed context. */
public class o0_2 extends AppCompatActivity {
    public ActionBar K;

    public void E() { K = getSupportActionBar(); }

    public Context z() { return getSupportActionBar() != null ? getSupportActionBar().getThemedContext() : this; }
}
