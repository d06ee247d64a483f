package io.privkey.keep;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowContentResolver;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in Robolectric the way Android does. The Application named in the
 * manifest is created first; then the intent given as -Dstart.uri (default: the launcher) goes
 * to the Activity the manifest routes it to, or a content:// URI is queried on its provider.
 * Run it with ./start.sh [URI]. -Dstart.seconds sets how long the main looper runs, -Dstart.caller
 * the calling app's package (installed with one signing certificate), -Dstart.steps what then
 * happens, in order and separated by '|': a text to click, label=value to type value into the field
 * labelled label, open URI (or open main) to send an intent in the same app, query URI with an
 * optional projection after a space (its columns separated by tabs), or pick path to answer the
 * document picker the app started with that file. After each step it opens each Activity of the app
 * that the step started, prints each other intent (a shared content:// stream with the text the app's
 * provider reads from it) and the clipboard's text when the step changed it. At its end it prints the
 * texts shown.
 * The device has no biometric sensor: Robolectric can't show the system's biometric prompt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class Start {

    /** The calling app's package (-Dstart.caller), as Android reports it to the Activity or provider. */
    private static final String CALLER = System.getProperty("start.caller", "");

    /** What the user does once the Activity shows (-Dstart.steps). */
    private static final String STEPS = System.getProperty("start.steps", "");

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        ShadowBiometricManager biometric = Shadow.extract(app.getSystemService(BiometricManager.class));
        biometric.setCanAuthenticate(false);
        if (!CALLER.isEmpty()) {
            ScreenTexts.installCaller(app, CALLER);
        }
        String uri = System.getProperty("start.uri", "");
        int seconds = Integer.getInteger("start.seconds", 4);
        List<String> steps = new ArrayList<>(List.of(uri.startsWith("content://") ? "query " + uri : "open " + (uri.isEmpty() ? "main" : uri)));
        steps.addAll(STEPS.isEmpty() ? List.of() : Arrays.asList(STEPS.split("\\|")));
        Activity activity = null;
        Activity finished = null;
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        for (String step : steps) {
            String clip = clip(app, clipboard);
            if (step.startsWith("open ")) {
                if (activity != null && activity != finished) {
                    shown(activity);
                }
                activity = launch(app, step.substring(5), seconds);
            } else if (step.startsWith("query ")) {
                String[] parts = step.substring(6).split(" ", 2);
                query(app, Uri.parse(parts[0]), parts.length < 2 ? null : parts[1].split("\t", -1), seconds);
            } else {
                int eq = step.indexOf('=');
                boolean done = activity != null && (step.startsWith("pick ") ? pick(activity, new File(step.substring(5)))
                        : eq < 0 ? ScreenTexts.clickStep(activity, step)
                        : ScreenTexts.typeInto(activity.getWindow().getDecorView(), step.substring(0, eq), step.substring(eq + 1)));
                System.out.println((done ? "did: " : "not found: ") + step);
                run(seconds);
                activity = started(app, activity, seconds);
            }
            if (!Objects.equals(clip, clip(app, clipboard))) {
                System.out.println("clipboard: " + clip(app, clipboard));
            }
            services(app, seconds);
            if (activity != null && activity != finished && activity.isFinishing()) {
                shown(activity);
                finished = activity;
            }
        }
        if (activity != null) {
            if (activity != finished) {
                shown(activity);
            }
            System.out.println("texts: " + ScreenTexts.allTexts(activity));
            screenshot(activity.getWindow().getDecorView());
        }
        report(app);
    }

    /** Opens the Activity the manifest routes the intent URI (main: the launcher) to, and those it starts. */
    private static Activity launch(Application app, String uri, int seconds) throws Exception {
        Intent intent = uri.equals("main")
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName())
                : Intent.parseUri(uri, Intent.URI_INTENT_SCHEME).setAction(Intent.ACTION_VIEW);
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            System.out.println("no activity for " + intent);
            return null;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("activity " + info.activityInfo.name + " is not in the build");
            return null;
        }
        intent.setClassName(app, type.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        if (!CALLER.isEmpty()) {
            shadowOf(controller.get()).setCallingPackage(CALLER);
        }
        Activity activity = controller.setup().get();
        run(seconds);
        return started(app, activity, seconds);
    }

    /**
     * Opens each Activity of the app that was started, as launch does, and prints each other intent
     * (a chooser's: the intent it wraps) with the text of each content:// stream it shares that the
     * app's provider reads. Gives the Activity shown last.
     */
    private static Activity started(Application app, Activity activity, int seconds) throws Exception {
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("started: " + next.getComponent().getClassName());
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                run(seconds);
                continue;
            }
            Intent sent = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class) : next;
            Bundle extras = sent.getExtras();
            StringBuilder line = new StringBuilder("intent: " + sent.getAction() + (sent.getType() == null ? "" : " " + sent.getType())
                    + (sent.getData() == null ? "" : " " + sent.getData()));
            for (String key : extras == null ? List.<String>of() : extras.keySet()) {
                line.append(' ').append(key).append('=').append(extras.get(key));
            }
            System.out.println(line);
            Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
            if (stream != null && "content".equals(stream.getScheme()) && provider(app, stream) != null) {
                try (InputStream in = app.getContentResolver().openInputStream(stream)) {
                    System.out.println(stream + ":\n" + new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        }
        return activity;
    }

    /** The clipboard's text, or null. */
    private static String clip(Application app, ClipboardManager clipboard) {
        ClipData data = clipboard.getPrimaryClip();
        return data == null || data.getItemCount() == 0 ? null : String.valueOf(data.getItemAt(0).coerceToText(app));
    }

    /** Prints the Activity and, once it finished, its result. */
    private static void shown(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        System.out.println("activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        if (activity.isFinishing()) {
            Intent result = shadow.getResultIntent();
            System.out.println("result: " + shadow.getResultCode() + (result == null ? "" : " " + result + " " + result.getExtras()));
        }
    }

    /**
     * Answers the document picker the Activity started with a content:// URI whose stream is the
     * file: written for a create, read for an open. False if no picker was started.
     */
    private static boolean pick(Activity activity, File file) throws Exception {
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        if (picker == null) {
            return false;
        }
        Uri uri = Uri.parse("content://start/" + file.getName());
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        if (Intent.ACTION_CREATE_DOCUMENT.equals(picker.intent.getAction())) {
            resolver.registerOutputStream(uri, new FileOutputStream(file));
        } else {
            resolver.registerInputStream(uri, new FileInputStream(file));
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        return true;
    }

    /** The services the app started, by class name, while they run. */
    private static final Map<String, ServiceController<? extends Service>> SERVICES = new HashMap<>();

    /**
     * Creates and starts each service the app started, and destroys each it stopped (Robolectric
     * only records both), printing the started one's notification.
     */
    private static void services(Application app, int seconds) throws Exception {
        for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
            ServiceController<? extends Service> controller = Robolectric.buildService(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Service.class), next).create().startCommand(0, 1);
            SERVICES.put(next.getComponent().getClassName(), controller);
            Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
            System.out.println("service: " + next.getComponent().getClassName()
                    + (notification == null ? "" : ", notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
            run(seconds);
        }
        for (Intent next = shadowOf(app).getNextStoppedService(); next != null; next = shadowOf(app).getNextStoppedService()) {
            ServiceController<? extends Service> controller = SERVICES.remove(next.getComponent().getClassName());
            if (controller != null) {
                controller.destroy();
                System.out.println("stopped: " + next.getComponent().getClassName());
                run(seconds);
            }
        }
    }

    /** Creates the app's provider for the URI's authority, as Android does on first use; null if the app has none. */
    private static android.content.ContentProvider provider(Application app, Uri uri) throws Exception {
        ProviderInfo info = app.getPackageManager().resolveContentProvider(uri.getAuthority(), 0);
        return info == null ? null : Robolectric.buildContentProvider(
                Class.forName(info.name).asSubclass(android.content.ContentProvider.class)).create(info).get();
    }

    private static void query(Application app, Uri uri, String[] projection, int seconds) throws Exception {
        android.content.ContentProvider provider = provider(app, uri);
        if (provider == null) {
            System.out.println("no provider for " + uri);
            return;
        }
        if (!CALLER.isEmpty()) {
            shadowOf(provider).setCallingPackage(CALLER);
        }
        try (Cursor cursor = app.getContentResolver().query(uri, projection, null, null, null)) {
            run(seconds);
            if (cursor == null) {
                System.out.println("provider " + provider.getClass().getName() + ": no rows");
                return;
            }
            System.out.println("provider " + provider.getClass().getName() + ": " + cursor.getCount() + " row(s)");
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.append(i == 0 ? "" : ", ").append(cursor.getColumnName(i)).append('=').append(cursor.getString(i));
                }
                System.out.println("  " + row);
            }
        }
    }

    private static void run(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private static void report(Application app) {
        for (String name : new String[] {"startupError", "initError"}) {
            Object value = field(app, name);
            if (value != null) {
                System.out.println(name + ": " + value);
            }
        }
    }

    private static Object field(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (ReflectiveOperationException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private static void screenshot(View view) throws Exception {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("start.png", "target/start.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
