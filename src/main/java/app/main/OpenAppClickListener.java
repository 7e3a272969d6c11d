/*
 * Launches one of two installed apps from the main activity's popup, chosen by appIndex: 0
 * launches the first package and any other value a second one. A failed launch shows a matching
 * install message, and the popup is dismissed either way.
 */
package app.main;

import android.view.View;
import android.widget.Toast;

import com.fensator.StatusSaver.MainActivity;
import com.fensator.StatusSaver.R;

import java.util.Objects;

public final class OpenAppClickListener implements View.OnClickListener {
    public final int appIndex;
    public final MainActivity activity;

    public OpenAppClickListener(MainActivity activity, int appIndex){
        this.appIndex = appIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (appIndex){
            case 0:    // launch whatsapp messanger
                try {
                    // For a package that is not installed the launch intent is null. requireNonNull
                    // throws for it, and the catch shows the install message.
                    activity.startActivity(Objects.requireNonNull(activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp")));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, R.string.PleaseInstall, Toast.LENGTH_SHORT).show();
                }

                // Placed after the try, so the popup closes whether the launch ran or the toast
                // was shown; popupDialog must already be set.
                activity.popupDialog.dismiss();
                break;
            default:    // whatsapp business
                try {
                    activity.startActivity(Objects.requireNonNull(activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b")));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, R.string.pleaseInstallBus, Toast.LENGTH_SHORT).show();
                }

                activity.popupDialog.dismiss();
                break;
        }
    }
}
