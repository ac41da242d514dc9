// Stand-in for appcompat-v7's AppCompatActivity, which no registry here serves: only the members
// that the app calls, working on the framework's own android.app.Activity.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
