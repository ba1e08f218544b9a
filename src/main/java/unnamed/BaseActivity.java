package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of every screen of the app.
 */
public class BaseActivity extends FragmentActivity {
}
