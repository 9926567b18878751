package green.djnamemixer.mynamesongdjmaker.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import green.djnamemixer.mynamesongdjmaker.studio.activities.StartActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The launch: the launcher opens Splash, which after its 10 s opens the start screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherReachesStartScreen() {
        // A device creates the manifest's providers before any activity; Robolectric only on demand.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "green.djnamemixer.mynamesongdjmaker.studio.lifecycle-process");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Splash splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
        // 9 s is just short of the splash's 10 s, so nothing may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        // The app-open manager fetched on ON_START and got no fill. Robolectric's instrumented copy
        // of onStart keeps its annotation, so lifecycle calls it twice here: compare distinct lines.
        assertEquals(Arrays.asList("Can not show ad.", "onStart", "error in loading"),
                ShadowLog.getLogsForTag("AppOpenManager").stream().map(log -> log.msg).distinct()
                        .collect(Collectors.toList()));
        // peek leaves the intent queued, so getNextStartedActivity below still finds it.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());

        // The last second reaches 10 s and runs the splash's delayed step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // The splash must be finishing, so back does not return to it.
        assertTrue(splash.isFinishing());

        // The start screen is built from the very intent the splash sent.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        assertTrue(start.startButton.isShown() && start.creationButton.isShown() && start.privacyPolicyView.isShown());
        System.out.println("Launch reached " + start.getLocalClassName() + " with Start, My creations and Privacy policy shown");
    }
}
