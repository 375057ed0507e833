/*
 * Builds StartActivity under Robolectric with a launcher intent. If it finishes at once after
 * starting another activity, it also builds that activity from the intent it was handed. It then
 * prints the simple name of the activity on screen and walks its view tree depth-first, printing
 * the non-empty text of each visible view. Only one hand-over is followed.
 */
package ru.obvevex.registraturealania;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.obvevex.registraturealania.business.activities.StartActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the app's start in its host (README). Launches StartActivity as the launcher does, follows
 * the activity it hands over to, and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The next activity is followed only when StartActivity both finished and started one;
        // otherwise StartActivity's own screen is printed.
        if (activity.isFinishing() && next != null) {
            // Loads the class by name from the intent's component; asSubclass throws
            // ClassCastException if that class is not an Activity.
            Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(nextClass, next).setup().get();
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with its whole subtree, even if its children
        // are marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels are printed as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
