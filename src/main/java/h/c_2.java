package h;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** ActionBarDrawerToggle.Delegate under its short name: the drawer toggle's hold on the action bar. */
public interface c_2 {
    void a(Drawable drawable, int contentDescription);

    boolean e();

    Drawable g();

    void i(int contentDescription);

    Context k();
}
