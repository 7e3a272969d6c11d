/*
 * Static test helpers that set up what the device would provide: files on disk, a granted document
 * tree with its storage volume, installed packages, and a polling wait. Every method acts on the
 * Robolectric application or the file system, so its effects last for the rest of the test.
 * grantTree has to run before app code resolves tree Uris.
 */
package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.StorageVolumeBuilder;

import storage.LocalStorageProvider;

/** The host's side in tests: storage, the folder picker's grant, installed packages, waiting. */
public final class Host {
    private Host() {
    }

    /** Registers the storage stand-in over root and the primary volume, and grants the tree at relative as the picker would. */
    public static Uri grantTree(File root, String relative) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowContentResolver.registerProviderInternal(LocalStorageProvider.AUTHORITY, LocalStorageProvider.attach(app, root));
        // The tree id is primary: followed by the relative path, for example
        // primary:Android/media/.../.Statuses for the status folder.
        Uri tree = DocumentsContract.buildTreeDocumentUri(LocalStorageProvider.AUTHORITY, "primary:" + relative);
        // Grants the app's own package access to the tree Uri, as a picker result would.
        app.grantUriPermission(app.getPackageName(), tree, 3);
        // Adds a mounted, primary, emulated volume with id primary over external storage, so
        // StorageManager can find a volume for primary: document ids.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "Internal", Process.myUserHandle(), "mounted").setIsPrimary(true).setIsEmulated(true).build());
        return tree;
    }

    public static File write(File folder, String name, String text) throws IOException {
        // Creates missing folders first. An existing file with the same name is overwritten, and
        // the text is encoded with the platform default charset.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes());
        }
        return file;
    }

    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Lets background work and the main looper run until done holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so one that already holds returns at once.
        // Otherwise there are up to 200 rounds of 20 ms real sleep plus 200 ms of looper time,
        // about 4 s of wall time and 40 s of looper time, before the final assertTrue fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(done.getAsBoolean());
    }
}
