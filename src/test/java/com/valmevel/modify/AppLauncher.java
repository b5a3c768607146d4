/*
 * Starts the app under Robolectric against the AppServer and saves a drawing of the home screen to
 * target/main-screen.png.
 */
package com.valmevel.modify;

import static com.valmevel.modify.HostSupport.*;

import android.graphics.*;
import android.view.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.io.*;

import standin.AppServer;

/** Not a test: the README's start of the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // 3 is passed as the server's latest version.
        AppServer server = serve(3);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Four grid children means every feature icon is laid out before drawing.
        waitFor(() -> activity.gridView.getChildCount() == 4);
        View root = activity.getWindow().getDecorView();
        // The decor view is drawn into a bitmap of its own size; native graphics give real pixels.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        stop(server);
    }
}
