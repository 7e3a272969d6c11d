/*
 * Runs the app's launch path under Robolectric with native graphics on a 360x640 dp xhdpi screen,
 * backing document storage with a folder on the host. start() registers the storage provider over
 * that folder before any activity exists. It then shows the splash activity, sleeps 2500 ms, idles
 * the main looper and reads the intent the splash started, and builds MainActivity from that
 * intent. show() idles the looper so pending layout and posted work run, then draws the window's
 * decor view into an ARGB bitmap for the PNG.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.fensator.StatusSaver.MainActivity;
import com.fensator.StatusSaver.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import storage.LocalStorageProvider;

/**
 * Starts the app in its host from the launcher (not part of the test run):
 * mvn -q test -Dtest=StartApp -Dstorage=FOLDER. It prints each screen that shows and saves it as
 * target/screen-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The storage system property picks the folder. Without it, target/storage relative to the
        // working directory is used, and the folder is created either way.
        File folder = new File(System.getProperty("storage", "target/storage"));
        folder.mkdirs();
        System.out.println("Storage documents over " + folder.getAbsolutePath());
        // Registered before the splash is built, so content queries made during the activities'
        // start reach this provider.
        ShadowContentResolver.registerProviderInternal(LocalStorageProvider.AUTHORITY,
                LocalStorageProvider.attach(RuntimeEnvironment.getApplication(), folder));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        // The splash's next intent is used as given, so MainActivity receives whatever extras the
        // splash put on it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        show(Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }

    private static void show(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Showing " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        // The decor view's size is read after the idle; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen-" + activity.getClass().getSimpleName() + ".png")) {
            // PNG is lossless, so the quality argument does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
