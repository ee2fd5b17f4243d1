/*
 * Stand-in for the support library's AppCompatActivity: a FragmentActivity whose toolbar becomes
 * the framework action bar; getDelegate() is its delegate.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {
    private AppCompatDelegate delegate;

    // The framework's toolbar action bar sends the navigation click to onOptionsItemSelected as
    // android.R.id.home.
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegate(this);
        }
        return delegate;
    }
}
